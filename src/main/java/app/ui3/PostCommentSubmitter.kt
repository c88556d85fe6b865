/*
 * Sends the trimmed comment text for the post through the authenticated API. If the reply succeeds
 * with data, it puts the new comment first in the list, clears the input and calls onSuccess. An
 * Exception is swallowed, and submittingState is reset to false afterwards in either case.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.MusicPost

suspend fun postComment(
    post: MusicPost,
    onSuccess: () -> Unit,
    contentState: MutableState<String>,
    commentsState: MutableState<List<Any?>>,
    submittingState: MutableState<Boolean>
) {
    try {
        val api = SessionManager.getAuthApi()
        val resp = api.commentMusic(
            post.id,
            mapOf("content" to contentState.value.trim()),
        )
        if (resp.success && resp.data != null) {
            commentsState.value = listOf(resp.data) + commentsState.value
            contentState.value = ""
            onSuccess()
        }
    } catch (_: Exception) {
        // ignore
    }
    submittingState.value = false
}
