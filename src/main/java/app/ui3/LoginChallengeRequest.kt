/*
 * Starts a scan login by sending the challenge's token to the server.
 */
package app.ui3

import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.LoginChallenge
import com.belleno.app.data.model.LoginChallengeScanInfo
import app.api.SessionManager

/**
 * The request body holds only the challengeToken key, and the response is returned as is.
 */
suspend fun LoginChallengeRequest(challenge: LoginChallenge): ApiResponse<LoginChallengeScanInfo> =
    SessionManager.getAuthApi().startScanLogin(
        mapOf("challengeToken" to challenge.challengeToken)
    )
