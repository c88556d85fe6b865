/*
 * Loads a group's store and then its products, writing each into its state only when that response
 * reports success, and clears loading at the end.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.PhaseBGroupStore

class GroupStoreLoader(
    private val groupId: Int,
    private val groupStore: MutableState<PhaseBGroupStore?>,
    private val listState: MutableState<List<*>>,
    private val loading: MutableState<Boolean>
) :
        SuspendFunction() {
    override suspend fun execute() {
        // Declared outside the first try so the success check runs after both calls; if either
        // call throws, the method returns early with loading cleared and the list left as it was.
        val productsResp: ApiResponse<*>
        try {
            val storeResp = SessionManager.authApi.getGroupStore(groupId)
            if (storeResp.success) {
                // A store response without success leaves groupStore unchanged, and the products
                // are still fetched.
                groupStore.value = storeResp.data as PhaseBGroupStore?
            }
            productsResp = SessionManager.authApi.getPhaseBGroupProducts(groupId)
        } catch (e: Exception) {
            loading.value = false
            return
        }
        try {
            if (productsResp.success) {
                // Null data becomes an empty list, and an exception here is caught so loading
                // still clears.
                listState.value = (productsResp.data as List<*>?) ?: emptyList<Any?>()
            }
        } catch (e: Exception) {
        }
        loading.value = false
    }
}
