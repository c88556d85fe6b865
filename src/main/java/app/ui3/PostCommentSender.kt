/*
 * Posts the text in contentState as a comment on video id. On success it clears the text,
 * increments the comment count and reloads the comment list in a separate coroutine on scope.
 * sendingState is reset to false on every path, so a caller can set it true before calling send.
 */
package app.ui3

import app.api.SessionManager
import app.snapshot.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PostCommentSender(
    private val id: Int,
    private val contentState: MutableState<String>,
    private val countState: MutableState<Int>,
    private val scope: CoroutineScope,
    private val listState: MutableState<List<com.belleno.app.data.model.VideoComment>>,
    private val sendingState: MutableState<Boolean>
) {
    suspend fun send() {
        try {
            val api = SessionManager.getAuthApi()
            api.commentVideo(id, mapOf("content" to contentState.value))
        } catch (e: Exception) {
            // A failed post leaves the typed text and the count untouched.
            sendingState.value = false
            return
        }
        try {
            contentState.value = ""
            countState.value = countState.value + 1
            // The reload is launched rather than awaited, so send returns before the list
            // refreshes.
            scope.launch {
                VideoCommentsLoader(id, listState).load()
            }
        } catch (e: Exception) {
        }
        sendingState.value = false
    }
}
