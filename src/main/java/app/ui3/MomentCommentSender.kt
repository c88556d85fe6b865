/*
 * Posts the trimmed draft as a comment on the moment, then clears the draft and runs the success
 * and completion callbacks.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.Moment

class MomentCommentSender(
    private val moment: Moment,
    private val onSuccess: () -> Unit,
    private val onDone: () -> Unit,
    private val contentState: androidx.compose.runtime.MutableState<String>,
    private val sendingState: androidx.compose.runtime.MutableState<Boolean>
) {
    suspend fun send() {
        try {
            SessionManager.getAuthApi().commentMoment(
                moment.id,
                mapOf("content" to contentState.value.trim())
            )
            // Reached only when the call returns, so a failed send keeps the draft text for a
            // retry and skips both callbacks.
            contentState.value = ""
            onSuccess()
            onDone()
        } catch (_: Exception) {
            // ignore
        }
        // The catch above takes any Exception, cancellation included, so the sending flag clears
        // after success or such a failure.
        sendingState.value = false
    }
}
