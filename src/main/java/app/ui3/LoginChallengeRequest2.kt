/*
 * Finalizes a scan login by sending the challenge token under challengeToken and returning the API
 * result unchanged.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.LoginChallenge

class LoginChallengeRequest2(
    private val challenge: LoginChallenge
) {
    suspend fun run(): Any? {
        val api = SessionManager.getAuthApi()
        val challengeToken = challenge.challengeToken
        val body = mapOf(Pair("challengeToken", challengeToken))
        return api.finalizeScanLogin(body)
    }
}
