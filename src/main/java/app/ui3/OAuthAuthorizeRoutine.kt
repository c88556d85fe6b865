/*
 * Requests an authorization code using the client id, redirect URI and state. On success it opens
 * the redirect URI with code and state appended as query parameters through a view intent, then
 * calls onSuccess. Any failure becomes a message in errorMessage.
 */
package app.ui3

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.api.SessionManager

class OAuthAuthorizeRoutine(
    private val clientId: String,
    private val redirectUri: String,
    private val oauthState: String,
    private val context: Context,
    private val onSuccess: () -> Unit,
    private val errorMessage: MutableState<String>,
    private val loading: MutableState<Boolean>
) {
    suspend fun run() {
        val fallbackMessage = "授权失败，请重试"
        try {
            val response = SessionManager.getAuthApi().authorizeOAuth(mapOf(
                Pair("client_id", clientId),
                Pair("redirect_uri", redirectUri),
                Pair("state", oauthState)
            ))
            // Both the success flag and non-null data are required; otherwise the server message
            // is shown, or the fallback when that message is null.
            if (response.success && response.data != null) {
                val authCode = response.data.code
                val callbackUri = Uri.parse(redirectUri).buildUpon()
                    .appendQueryParameter("code", authCode)
                    .appendQueryParameter("state", oauthState)
                    .build()
                val deepLinkIntent = Intent(Intent.ACTION_VIEW, callbackUri)
                // NEW_TASK lets startActivity work from a Context that is not an Activity.
                deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(deepLinkIntent)
                onSuccess()
            } else {
                errorMessage.value = response.message ?: fallbackMessage
            }
        } catch (exception: Exception) {
            val exceptionMessage = exception.message
            val resolvedMessage = if (exceptionMessage != null) {
                // This path also catches exceptions from startActivity and onSuccess, and it keeps
                // only the first 60 characters of the message.
                exceptionMessage.take(60)
            } else {
                fallbackMessage
            }
            errorMessage.value = resolvedMessage
        } finally {
            // Runs on every path, so loading is false after run ends.
            val loadingState = loading
            loadingState.value = false
        }
    }
}
