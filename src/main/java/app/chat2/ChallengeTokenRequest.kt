package app.chat2

import app.api.SessionManager

class ChallengeTokenRequest(
    private val challengeToken: String,
) {
    /**
     * Best-effort; any failure is ignored.
     */
    suspend fun cancel() {
        try {
            SessionManager.getAuthApi().cancelLoginChallenge(
                mapOf(
                    "challengeToken" to challengeToken,
                )
            )
        } catch (_: Exception) {
        }
    }
}
