/*
 * Builds a refund request from the order id and the current form state, sends it, and reports the
 * outcome with a toast. onSubmitted runs only when the server reports success, and the submitting
 * flag is cleared after success, failure or a caught Exception.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.api.SessionManager

suspend fun SubmitRefundCoroutine(
    orderId: Int,
    images: SnapshotStateList<String>,
    videos: SnapshotStateList<String>,
    context: Context,
    onSubmitted: () -> Unit,
    type: MutableState<String>,
    reason: MutableState<String>,
    description: MutableState<String>,
    chatEvidence: MutableState<String>,
    submitting: MutableState<Boolean>
) {
    try {
        // toList copies the observable image and video lists, so the request holds plain lists.
        val request = mutableMapOf<String, Any>(
            "orderId" to orderId,
            "type" to type.value,
            "reason" to reason.value,
            "description" to description.value,
            "images" to images.toList(),
            "videos" to videos.toList()
        )
        // Chat evidence is optional.
        if (!chatEvidence.value.isBlank()) {
            request["chatEvidence"] = chatEvidence.value
        }
        val response = SessionManager.api().applyShopRefund(request)
        if (response.success) {
            Toast.makeText(context, "\u5df2\u63d0\u4ea4\uff0c\u7b49\u5f85\u5546\u5bb6\u5ba1\u6838", Toast.LENGTH_SHORT).show()
            onSubmitted()
        } else {
            // A fixed message is shown when the server gives none.
            Toast.makeText(context, response.message ?: "\u63d0\u4ea4\u5931\u8d25", Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        Toast.makeText(context, "\u63d0\u4ea4\u5931\u8d25\uff1a" + e.message, Toast.LENGTH_SHORT).show()
    }
    submitting.value = false
}
