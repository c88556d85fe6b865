/*
 * Sends the challenge token and the code currently in codeState, which may be null, to SMS login
 * verification and returns the response untyped.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.LoginChallenge

 private suspend fun verifyCodeTask(
    challenge: LoginChallenge,
    codeState: MutableState<String?>
 ): Any? {
    return SessionManager.getAuthApi().verifySmsLogin(
       mapOf(
          "challengeToken" to challenge.challengeToken,
          "code" to codeState.value
       )
    )
 }
