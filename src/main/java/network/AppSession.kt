package network

import app.api.BellenoApi
import app.api.SessionManager
import com.belleno.app.data.model.User

/** The chat view model's name for the signed-in session: token, user and the API client (SessionManager). */
object AppSession {
    fun token(): String? = SessionManager.getToken()

    fun currentUser(): User? = SessionManager.getUser()

    fun api(): BellenoApi = SessionManager.authApi
}
