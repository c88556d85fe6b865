/*
 * Fetches the profile through SessionManager's auth API. On a successful response that carries
 * data, it stores the user in the Compose state and through SessionManager.saveUser.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.User
import kotlinx.coroutines.CoroutineScope

// ===== 数据加载 =====
class UserLoader(val userInfo: MutableState<User?>) : suspend (CoroutineScope) -> Unit {
    @Override
    override suspend fun invoke(scope: CoroutineScope) {
        val response: ApiResponse<User> = try {
            SessionManager.getAuthApi().getProfile()
        } catch (e: Exception) {
            // A failed request returns silently and leaves userInfo unchanged.
            return
        }
        // Exceptions thrown while saving are swallowed too, after userInfo has already been set.
        try {
            if (response.success && response.data != null) {
                userInfo.value = response.data
                SessionManager.saveUser(response.data)
            }
        } catch (ignored: Exception) {
        }
    }
}
