package app.ui2

import androidx.compose.runtime.MutableState

/**
 * Youth mode's switch (app.ui3.MinorModeCard; written from its call, the only one in the build): the wanted
 * state goes into isEnabled, the PIN step opens (isSubmitting, which the PIN's handler closes) and the last
 * error is cleared. The mode itself changes only once the PIN is accepted (app.ui.TeenModeScreen).
 */
class PhoneRegisterHandler(
    private val isEnabled: MutableState<Any?>,
    private val isSubmitting: MutableState<Any?>,
    private val errorMessage: MutableState<Any?>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        isEnabled.value = checked
        isSubmitting.value = true
        errorMessage.value = null
    }
}
