/*
 * Adapts a six-argument callback into launching RegisterCoroutine on the AuthViewModel's scope.
 */
package app.ui3

import androidx.lifecycle.viewModelScope
import app.chat2.AuthViewModel
import app.chat2.RegisterCoroutine
import kotlinx.coroutines.launch

class RegisterHandler(
    private val context: AuthViewModel
) : (String, String, String, String, String?, (Any?) -> Unit) -> Unit {
    override fun invoke(
        fullPhone: String,
        pwd: String,
        nick: String,
        code: String,
        password: String?,
        nickname: (Any?) -> Unit
    ) {
        // The launch is tied to viewModelScope, so it is cancelled when the ViewModel is cleared;
        // note that password is passed before fullPhone.
        context.viewModelScope.launch {
            RegisterCoroutine(context, password, fullPhone, pwd, nick, code, nickname).run()
        }
    }
}
