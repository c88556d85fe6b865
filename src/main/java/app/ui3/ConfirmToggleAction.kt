package app.ui3

import androidx.compose.runtime.MutableState

/** A confirmation row's click (BookingFormContent's confirm card), in no file: flips the [index]-th of the three boxes. */
class ConfirmToggleAction(
    private val index: Int,
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    private val third: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val box = (when (index) { 0 -> first; 1 -> second; else -> third }) as MutableState<Boolean>
        box.value = !box.value
    }
}
