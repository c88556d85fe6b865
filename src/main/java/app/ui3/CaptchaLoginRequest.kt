/*
 * Sends the challenge token of a login challenge together with a solved captcha ticket to the SMS
 * login-code endpoint, and returns the response unchanged.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.LoginChallenge

class CaptchaLoginRequest(val challenge: LoginChallenge, val captchaTicket: String) {

    suspend fun send(): ApiResponse<Map<String, Any>> {
        val body = mapOf("challengeToken" to this.challenge.challengeToken, "captchaTicket" to this.captchaTicket)
        return SessionManager.getAuthApi().sendSmsLoginCode(body)
    }
}
