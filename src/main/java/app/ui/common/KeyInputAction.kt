package app.ui.common

import androidx.compose.runtime.MutableState

/**
 * The payment sheet's keypad input (app/ui3/PaymentSheetContent.kt builds it with kind 4): the
 * entry's rule of the first commit's app/ui2/ListContentBuilder kind 4, which stays out (its other
 * kinds need list renderers that no file builds). Backspace ("⌫") takes the last digit off; other
 * keys are added up to six, and the sixth hands the six digits joined to [onEntered]. Further keys
 * are ignored until a digit is taken off.
 */
class KeyInputAction(
    private val onEntered: (String) -> Unit,
    private val entered: MutableState<List<String>>,
    @Suppress("unused") private val kind: Int
) : (String) -> Unit {
    override fun invoke(key: String) {
        if (key == "⌫") {
            if (entered.value.isNotEmpty()) entered.value = entered.value.dropLast(1)
        } else if (entered.value.size < 6) {
            entered.value = entered.value + key
            if (entered.value.size == 6) onEntered(entered.value.joinToString(""))
        }
    }
}
