/*
 * Sends the chat in messages to the backend AI call and appends its reply or an error notice as an
 * assistant message, setting isLoading around the request and scrolling the list to the end before
 * and after.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.AIChatMessage
import com.belleno.app.data.model.AIChatRequest
import kotlin.coroutines.cancellation.CancellationException

class ChatSendCoroutine(
    private val repository: LazyListState,
    private val isLoading: MutableState<Boolean>,
    private val messages: MutableState<List<ChatMessage>>
) {
    /**
     * Clears the loading flag after success, failure and cancellation; cancellation is passed on
     * and every other exception from the request is caught below.
     */
    suspend fun send() {
        isLoading.value = true
        try {
            // Keep the list scrolled to the latest message
            repository.animateScrollToItem(messages.value.size)
            val chatHistory = messages.value.map { AIChatMessage(it.role, it.content) }
            // The newest message is the request text and the earlier ones are the history; for
            // example, three messages send the third as text and the first two as history, while
            // an empty list sends an empty string.
            val responseRaw = SessionManager.getAuthApi().chatWithAi(
                AIChatRequest(chatHistory.lastOrNull()?.content ?: "", chatHistory.dropLast(1))
            )
            // Falls back from content to message to a fixed apology text, so the appended reply is
            // never null.
            val text = responseRaw.content ?: responseRaw.message ?: "抱歉，我暂时无法回答这个问题。"
            messages.value = messages.value + ChatMessage("assistant", text)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            messages.value = messages.value +
                ChatMessage(
                    role = "assistant",
                    content = "网络请求失败，请检查网络连接后重试。\n\n错误: ${e.message?.take(100) ?: "未知错误"}"
                )
        } finally {
            isLoading.value = false
        }
        // Runs after isLoading is cleared and targets the grown list size; scroll failures are
        // swallowed so they cannot escape send.
        try {
            repository.animateScrollToItem(messages.value.size)
        } catch (_: Exception) { }
    }
}
