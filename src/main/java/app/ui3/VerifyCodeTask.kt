/*
 * Sends the challenge token and the code currently in codeState, which may be null, to SMS login
 * verification and returns its response (the challenge's tokens on success).
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.AuthData
import com.belleno.app.data.model.LoginChallenge

 internal suspend fun verifyCodeTask(
    challenge: LoginChallenge,
    codeState: MutableState<String?>
 ): ApiResponse<AuthData> {
    return SessionManager.getAuthApi().verifySmsLogin(
       mapOf(
          "challengeToken" to challenge.challengeToken,
          "code" to codeState.value
       )
    )
 }
