/*
 * Wraps a login challenge token as a suspend function of a coroutine scope so it can be launched
 * directly; invoking it asks the auth API to cancel that challenge and ignores any exception.
 */
package app.chat2

import app.api.SessionManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ChallengeTokenRequest(
    private val challengeToken: String,
) : suspend (CoroutineScope) -> Unit {
    /** The form that SessionAction launches: the token and the coroutine's continuation (null). */
    constructor(challengeToken: String, continuation: Continuation<*>?) : this(challengeToken)

    override suspend fun invoke(scope: CoroutineScope) = cancel()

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
