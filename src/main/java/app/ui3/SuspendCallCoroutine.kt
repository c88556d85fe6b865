/*
 * Fetches the app config through the auth API; exceptions reach the caller.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse

suspend fun SuspendCallCoroutine(): ApiResponse<Map<String, Any>> {
    return SessionManager.getAuthApi().getAppConfig()
}
