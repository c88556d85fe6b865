/*
 * Deletes a car by itemId through the authenticated API and shows the result in a toast. On
 * success it also sets deletedState to false and calls onSuccess.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.SessionManager

internal suspend fun DeleteItemTask(
    itemId: Int,
    context: Context,
    onSuccess: () -> Unit,
    deletedState: MutableState<Boolean>,
    statusState: MutableState<Boolean>
) {
    try {
        val resp = SessionManager.getAuthApi().deleteCar(itemId)
        if (resp.success) {
            Toast.makeText(context, "已删除", Toast.LENGTH_SHORT).show()
            deletedState.value = false
            onSuccess()
        } else {
            Toast.makeText(context, resp.message ?: "删除失败", Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        Toast.makeText(context, e.message ?: "删除失败", Toast.LENGTH_SHORT).show()
    }
    // This line runs after success, refusal or a caught exception, so statusState is reset on each
    // of those paths.
    statusState.value = false
}
