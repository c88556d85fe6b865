/*
 * Posts a review for one order item with its rating, text and optional image paths. The result is
 * shown as a toast, and onSubmitted runs only when the server reports success. submitting stays
 * true for the request and is reset after success, failure or an exception.
 */
package app.address

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.api.SessionManager

suspend fun SubmitReview(
    orderItemId: Int,
    imagePaths: SnapshotStateList<String>,
    context: Context,
    onSubmitted: () -> Unit,
    submitting: MutableState<Boolean>,
    rating: MutableIntState,
    content: MutableState<String>
) {
    submitting.value = true
    try {
        val submitReview = mutableMapOf<String, Any?>(
            "orderItemId" to orderItemId,
            "rating" to rating.intValue,
            "content" to content.value
        )
        // When no images are chosen, the images key is left out of the body rather than sent as an
        // empty list.
        if (!imagePaths.isEmpty()) {
            // Converts the observable state list into a plain List for the request body.
            submitReview["images"] = imagePaths.toList()
        }
        val response = SessionManager.getAuthApi().createShopReview(submitReview)
        if (response.success) {
            Toast.makeText(context, "评价已提交，感谢分享～", 0).show()
            // Runs before submitting is reset, so the callback still sees submitting as true.
            onSubmitted()
        } else {
            Toast.makeText(context, response.message ?: "提交失败", 0).show()
        }
    } catch (e: Exception) {
        Toast.makeText(context, e.message ?: "网络异常", 0).show()
    }
    submitting.value = false
}
