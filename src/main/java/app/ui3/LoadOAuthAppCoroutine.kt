/*
 * Fills app and user display state from two independent requests and then clears the loading flag.
 * Each request has its own try block, so a failure in the first still lets the profile load, and
 * an exception leaves the affected state unchanged. The flag is set false after both, whatever
 * their outcome.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.OAuthClientInfo
import com.belleno.app.data.model.User

@Suppress("UNCHECKED_CAST")
suspend fun LoadOAuthAppCoroutine(appId: String, appName: MutableState<String>, appIcon: MutableState<String?>, nickname: MutableState<String>, avatar: MutableState<String>, username: MutableState<String>, loading: MutableState<Boolean>) {
    try {
        val r = SessionManager.authApi.getOAuthClientInfo(appId) as ApiResponse<OAuthClientInfo>
        if (r.success && r.data != null) {
            // A missing name falls back to a fixed default label, and the icon may become null.
            appName.value = r.data.name ?: "第三方应用"
            appIcon.value = r.data.icon
        }
    } catch (e: Exception) {}

    try {
        val r = SessionManager.authApi.getProfile() as ApiResponse<User>
        if (r.success && r.data != null) {
            // The nickname falls back to the username and then to an empty string.
            nickname.value = r.data.nickname ?: r.data.username ?: ""
            avatar.value = r.data.avatar ?: ""
            username.value = r.data.username ?: ""
        }
    } catch (e: Exception) {}
    loading.value = false
}
