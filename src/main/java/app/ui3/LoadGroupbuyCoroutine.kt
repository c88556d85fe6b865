/*
 * Fetches a group buy's details and then its member records by id, writing each into Compose state
 * only when that response reports success, then clears the loading flag.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.PhaseBGroupbuy

suspend fun LoadGroupbuyCoroutine(
    groupbuyId: Int,
    groupbuy: MutableState<PhaseBGroupbuy?>,
    records: MutableState<List<*>>,
    loading: MutableState<Boolean>
) {
    try {
        val infoResponse = SessionManager.api().getPhaseBGroupbuy(groupbuyId)
        if (infoResponse.success) {
            groupbuy.value = infoResponse.data
        }
        // Members are requested even when the info call was unsuccessful.
        val recordsResponse = SessionManager.api().getPhaseBGroupbuyMembers(groupbuyId)
        if (recordsResponse.success) {
            records.value = recordsResponse.data ?: emptyList<Any?>()
        }
    } catch (e: Exception) {
        // A failed load keeps what is already shown.
    }
    loading.value = false
}
