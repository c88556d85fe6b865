/*
 * Calls the shop-points sign-in endpoint and shows a toast for success, failure or an exception.
 * On success it sets checkedIn and launches awardCheckInPoints in the given scope. Exceptions are
 * caught, so loading is cleared after every outcome.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CheckInTask(
    private val checkedIn: MutableState<Boolean>,
    private val pointsState: MutableState<Any?>,
    private val messageState: MutableState<Any?>,
    private val loading: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val context: Context
) :
        SuspendFunction() {
    override suspend fun execute() {
        try {
            val resp = SessionManager.authApi.signInShopPoints()
            if (resp.success) {
                Toast.makeText(context, "签到成功 +5", Toast.LENGTH_SHORT).show()
                checkedIn.value = true
                // Launched separately so that execute clears loading right away instead of waiting
                // for the points award to finish.
                scope.launch {
                    awardCheckInPoints(pointsState, messageState, checkedIn)
                }
            } else {
                Toast.makeText(context, resp.message ?: "签到失败", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(context, "签到失败：" + e.message, Toast.LENGTH_SHORT).show()
        }
        loading.value = false
    }
}
