/*
 * Looks up a list for the entry at index stage in items, publishes it into caller-owned state, and
 * then ends the loading state.
 */
package app.ui3

import app.api.SessionManager
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Loads the list for the currently selected entry and clears the loading flag afterwards.
 */
class FetchListCoroutine(
    val items: List<Pair<*, *>>,
    val stage: MutableIntState,
    val results: MutableState<List<Any?>>,
    val loading: MutableState<Boolean>
) {
    /**
     * The key is the second element of items[stage]. A bad index, a non-String key or an exception
     * from the call is caught and leaves results unchanged, as does an unsuccessful response. Null
     * data on success becomes an empty list.
     */
    suspend fun run() {
        try {
            val api = SessionManager.getUserApi()
            val key = items[stage.intValue].second as String
            val response = api.getPhaseBGroupbuys(key, null)
            if (response.success) {
                @Suppress("UNCHECKED_CAST")
                results.value = response.data as List<Any?>? ?: emptyList()
            }
        } catch (_: Exception) {
        }
        // Runs after success, after failure and after any caught Exception.
        loading.value = false
    }
}
