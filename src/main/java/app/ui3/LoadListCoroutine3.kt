/*
 * Loads the item list into Compose state, replacing it only on a successful non-null response,
 * then clears both the loading and refreshing flags.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

suspend fun LoadListCoroutine3(
    items: MutableState<List<*>>,
    loading: MutableState<Boolean>,
    refreshing: MutableState<Boolean>
) {
    try {
        val response = SessionManager.api().getItemList()
        if (response.success && response.data != null) {
            items.value = response.data
        }
    } catch (e: Exception) {
        // A failed load keeps the current list.
    }
    loading.value = false
    refreshing.value = false
}
