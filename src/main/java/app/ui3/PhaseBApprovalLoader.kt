/*
 * Loads one approval record by id into Compose state, then clears the loading flag.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.PhaseBApproval
import kotlinx.coroutines.CancellationException

class PhaseBApprovalLoader(
    private val approvalId: Int,
    private val approvalState: androidx.compose.runtime.MutableState<PhaseBApproval?>,
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>
) {
    suspend fun load() {
        try {
            val response = SessionManager.getAuthApi().getPhaseBApproval(approvalId)
            // An unsuccessful response or a non-cancellation exception keeps the previous
            // approval; on success response.data is stored even if it is null.
            if (response.success) {
                approvalState.value = response.data
            }
        } catch (e: CancellationException) {
            // A cancelled load leaves the spinner to the load that replaced it.
            throw e
        } catch (_: Exception) {
        }
        loadingState.value = false
    }
}
