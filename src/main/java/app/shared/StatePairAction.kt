package app.shared

import androidx.compose.runtime.MutableState

/**
 * The custom tag editor's 取消 (BookingFormContent 3, kind 17), in no file; written from its call: the editor is
 * hidden ([visible] false) and the typed text cleared.
 */
class StatePairAction(
    private val visible: MutableState<*>,
    private val input: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (visible as MutableState<Boolean>).value = false
        (input as MutableState<String>).value = ""
    }
}
