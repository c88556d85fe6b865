/*
 * Accepts a secret chat and then reloads the session lists: the message is cleared first and set
 * to the given text only when the accept call throws or reports no success, and loading ends after
 * the reload.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.SecretSession

private suspend fun SessionLoader(
    message: String,
    messageState: MutableState<String?>,
    session: SecretSession,
    context: Context,
    valueState: MutableState<Any?>,
    listState: MutableState<Any?>,
    loadingState: MutableState<Boolean>
) {
    messageState.value = null
    val success = runCatching { SessionManager.getAuthApi().acceptSecretChat(session.id).success }.getOrDefault(false)
    if (!success) messageState.value = message
    loadSecretSessions(context, valueState.typed(), listState.typed())
    loadingState.value = false
}
