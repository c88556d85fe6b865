package app.ui3

import androidx.compose.runtime.MutableState
import app.chat2.ChatViewModel

/**
 * The chat input's text change (ChatInputBar): keeps the text; in a group chat an "@" just typed
 * opens the member picker.
 */
class InputChangeHandler(
    private val chatType: String,
    private val viewModel: ChatViewModel,
    private val groupId: Int,
    private val inputText: MutableState<String>,
    private val showMentions: MutableState<Boolean>,
    private val emojiVisible: MutableState<*>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        val typedAt = text.length > inputText.value.length && text.endsWith("@")
        inputText.value = text
        if (chatType == "group" && typedAt) showMentions.value = true
    }
}
