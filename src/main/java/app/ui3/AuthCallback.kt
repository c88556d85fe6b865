/*
 * Adapts an AuthViewModel to a one-argument callback whose branch is fixed by the mode passed at
 * construction, so each instance serves only one role.
 */
package app.ui3

import app.api.SessionManager
import app.api.SessionStore
import app.chat2.AuthViewModel
import com.belleno.app.data.model.AuthData

// Mode 0 stores a received login; any other mode forces a logout after a sign-in elsewhere.
class AuthCallback(private val viewModel: AuthViewModel, private val mode: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Any value that is not an AuthData throws ClassCastException here.
                val authData = value as AuthData
                viewModel.saveLogin(authData.token, authData.user, authData.refreshToken)
            }
            else -> {
                // The forced-logout teardown is skipped while SessionManager reports a logout in
                // progress, so it does not run twice.
                if (!SessionManager.isLoggingOut) {
                    SessionManager.stopConnection()
                    SessionStore.clearSession()
                    viewModel.currentUser.value = null
                    viewModel.setLoggedIn(false)
                    viewModel.pendingChallenge.value = "您的账号在另一台设备登录，您已被迫下线"
                }
            }
        }
    }
}
