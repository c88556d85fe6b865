package app.common

import androidx.compose.runtime.MutableState
import app.ui3.LoginRequestRunner
import com.belleno.app.data.model.AuthData
import com.belleno.app.data.model.LoginChallenge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The login challenge's verify action, written from its one caller (app.ui2.ActionDispatcher kind 3,
 * which hands it on instead of running it): the password typed in [password] goes with the challenge
 * through LoginRequestRunner, and the session it returns lands in [result]. [id] is the caller's lambda
 * number (as in app.ui3.LoginChallengeActions); nothing reads it.
 */
class ChallengeAction(
    private val scope: CoroutineScope,
    private val setError: (Any?) -> Unit,
    private val setLoading: (Boolean) -> Unit,
    private val challenge: LoginChallenge,
    private val password: MutableState<*>,
    private val result: MutableState<*>,
    private val id: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch {
            LoginRequestRunner(setError, setLoading, { (result as MutableState<AuthData?>).value = it }, challenge, password as MutableState<String>)
        }
    }
}
