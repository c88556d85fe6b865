package app.session

import app.api.SessionManager
import com.belleno.app.data.model.User

/** Kind 2: hands a saved user to every listener registered with SessionManager (on the main thread). */
class UserUpdateRunnable(private val kind: Int, private val user: User?) : Runnable {
    override fun run() {
        if (kind != 2) return
        for (listener in SessionManager.listeners) {
            @Suppress("UNCHECKED_CAST")
            (listener as? (User?) -> Unit)?.invoke(user)
        }
    }
}
