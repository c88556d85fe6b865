/*
 * Loads the block list into listState, with loadingState set to true for the duration of the call.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.BlockListEntry
import androidx.compose.runtime.MutableState

class ListLoadTask(private val loadingState: MutableState<Boolean>, private val listState: MutableState<List<Any?>?>) {
    suspend fun run() {
        loadingState.value = true
        val response: ApiResponse<List<BlockListEntry>>
        try {
            val api = SessionManager.getAuthApi()
            response = api.getBlocklist()
        } catch (e: Exception) {
            // The flag is cleared on this early return as well as at the end of the normal path,
            // so both exits that catch an Exception end with loadingState false.
            loadingState.value = false
            return
        }
        try {
            // A failed response or one with null data keeps whatever list listState already held.
            if (response.success && response.data != null) {
                listState.value = response.data
            }
        } catch (e: Exception) {
        }
        loadingState.value = false
    }
}
