package app.common

import androidx.compose.runtime.MutableState

/** A confirmation checkbox's change (BookingFormContent's confirm card), in no file: sets the [index]-th of the three boxes. */
class ConfirmCheckHandler(
    private val index: Int,
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    private val third: MutableState<*>,
) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(checked: Boolean) {
        ((when (index) { 0 -> first; 1 -> second; else -> third }) as MutableState<Boolean>).value = checked
    }
}
