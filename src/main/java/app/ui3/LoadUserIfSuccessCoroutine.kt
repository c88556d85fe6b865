/*
 * Fetches the profile and stores it in `$userSetter` only when the response reports success and
 * carries non-null data.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.User

class LoadUserIfSuccessCoroutine(
    private val `$userSetter`: MutableState<User?>,
) {
    suspend fun run(): Unit {
        try {
            val resp = SessionManager.getAuthApi().getProfile()
            // A successful response without data leaves the current user as it was instead of
            // clearing it.
            if (resp.success && resp.data != null) {
                val fetched = resp.data
                `$userSetter`.value = fetched
            }
        } catch (e: Exception) {
            // failures leave the current user unchanged
        }
    }
}
