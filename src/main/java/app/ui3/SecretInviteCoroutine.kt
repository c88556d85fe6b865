/*
 * Sends a secret invite for the friend's id and records any failure as display text in
 * inviteError. It then reloads the secret sessions and clears newSessionVisible.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.SecretInviteRequest
import retrofit2.HttpException

internal suspend fun SecretInviteCoroutine(
    friend: Friend,
    inviteSendFailedText: String,
    forbiddenInviteDuringCallText: String,
    inviteError: MutableState<String?>,
    context: Context,
    sessionsLoading: MutableState<Boolean>,
    inviteSending: MutableState<Boolean>,
    newSessionVisible: MutableState<Boolean>
) {
    // Cleared first, so an error from an earlier attempt does not linger after a success.
    inviteError.value = null
    try {
        val resp =
            SessionManager.getAuthApi().createSecretInvite(SecretInviteRequest(friend.id))
        if (!resp.success) {
            // The server message takes priority, and without one the caller's failure text is
            // used.
            inviteError.value = resp.message ?: inviteSendFailedText
        }
    } catch (e: HttpException) {
        // 403 means the invite is not allowed right now
        inviteError.value = if (e.code() == 403) forbiddenInviteDuringCallText else inviteSendFailedText
    } catch (e: Exception) {
        inviteError.value = inviteSendFailedText
    }
    // This runs whether the invite succeeded or failed, because each exception is caught above.
    loadSecretSessions(context, sessionsLoading.typed(), inviteSending)
    newSessionVisible.value = false
}
