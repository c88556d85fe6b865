package app.ui3

import androidx.compose.runtime.MutableState

/**
 * The custom tag editor's 添加 (BookingFormContent 3, kind 10), in no file; written from its call: the typed tag,
 * trimmed, joins the selected tags unless already there or five are chosen (the card's limit), then the input
 * is cleared and the editor hidden.
 */
class TagEditorAction(
    private val kind: Int,
    private val input: MutableState<*>,
    private val tags: MutableState<*>,
    private val visible: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val tag = (input.value as String).trim()
        val chosen = tags.value as List<String>
        if (tag.isNotEmpty() && tag !in chosen && chosen.size < 5) (tags as MutableState<List<String>>).value = chosen + tag
        (input as MutableState<String>).value = ""
        (visible as MutableState<Boolean>).value = false
    }
}
