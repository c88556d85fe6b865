/*
 * Submits the challenge token with the password currently in passwordState and returns the
 * server's response; an exception from the call propagates to the caller.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.LoginChallenge

class VerifyChallengeTask(
    private val challenge: LoginChallenge,
    private val passwordState: MutableState<String>
) {
    suspend fun run(): ApiResponse<com.belleno.app.data.model.AuthData> {
        return SessionManager.getAuthApi().verifyPasswordLogin(
            mapOf(Pair("challengeToken", challenge.challengeToken), Pair("password", passwordState.value))
        )
    }
}
