/*
 * Fetches a transfer detail by id, publishes the response data, and caches any non-null data under
 * transferId.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.data.DataCache
import com.belleno.app.data.model.TransferDetail

class TransferDetailLoader(private val transfer: TransferDetail?, private val transferId: Int, private val loading: MutableState<Boolean>, private val detail: MutableState<TransferDetail?>) {
    suspend fun load() {
        // The spinner shows only when no transfer was supplied, so supplied data stays visible
        // while it refreshes.
        if (transfer == null) {
            loading.value = true
        }
        try {
            val response = SessionManager.getAuthApi().getTransferDetail(transferId)
            if (response.success) {
                // A successful response with null data sets the detail to null but leaves the
                // cache untouched.
                detail.value = response.data
                val data = response.data
                if (data != null) {
                    DataCache.transferDetails.put(transferId, data)
                }
            }
        } catch (e: Exception) {
            // Failures leave the current detail as it is
        }
        // Reached whether the request succeeds, fails or throws.
        loading.value = false
    }
}
