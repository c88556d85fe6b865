/*
 * Loads the account's deactivation status from the auth API into Compose state holders, holding
 * the loading flag up during the request.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.DeactivationStatus

class DeactivationStatusFetcher(
    private val loading: MutableState<Boolean>,
    private val status: MutableState<String>,
    private val expiresAt: MutableState<String>
) {
    suspend fun fetch() {
        loading.value = true
        try {
            val response: ApiResponse<DeactivationStatus> = SessionManager.getAuthApi().getDeactivationStatus()
            // An unsuccessful response or null data leaves status and expiresAt at their previous
            // values.
            if (response.success) {
                response.data?.let {
                    status.value = it.status
                    expiresAt.value = it.expiresAt
                }
            }
        } catch (_: Exception) {
        }
        // Reached after success, rejection or a caught exception alike.
        loading.value = false
    }
}
