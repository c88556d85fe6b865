package app.callbacks

import androidx.lifecycle.viewModelScope
import app.chat2.AuthViewModel
import app.chat2.sendCodeSuspend
import kotlinx.coroutines.launch

/**
 * Written from AuthActions kind 1 (kind 10 here), the request gate's success: the reset's code goes
 * to the phone with the passed captcha's ticket; a sent code runs onSent, and loading drops when the
 * request ends.
 */
class ViewModelCallback(
    private val viewModel: AuthViewModel,
    private val onSent: () -> Unit,
    private val phone: S0.c0_2<Any?>,
    private val loading: S0.c0_2<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(ticket: Any?) {
        viewModel.viewModelScope.launch {
            viewModel.sendCodeSuspend(phone.value as String, ticket as String, onSent) { loading.value = false }
        }
    }
}
