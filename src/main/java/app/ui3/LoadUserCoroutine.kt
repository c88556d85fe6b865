/*
 * Fetches the profile and stores it in `$userSetter` when the response reports success.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.User

class LoadUserCoroutine(
    private val `$userSetter`: MutableState<User?>,
) {
    suspend fun run(): Unit {
        try {
            val resp = SessionManager.getAuthApi().getProfile()
            if (resp.success) {
                val fetched = resp.data
                // A successful response with null data sets the user to null, unlike
                // LoadUserIfSuccessCoroutine.
                `$userSetter`.value = fetched
            }
        } catch (e: Exception) {
            // failures leave the current user unchanged
        }
    }
}
