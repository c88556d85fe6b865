/*
 * Requests the "mine" group-buy list for the current query and publishes the result into results,
 * then clears loading.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

class FetchMineListTask<T>(private val query: MutableState<String?>, private val results: MutableState<List<T>>, private val loading: MutableState<Boolean>) {
    suspend fun invokeSuspend() {
        try {
            val resp = SessionManager.getAuthApi().getPhaseBGroupbuys("mine", query.value)
            // On an unsuccessful response, results is left unchanged. On success, null data
            // becomes an empty list.
            if (resp.success) {
                @Suppress("UNCHECKED_CAST")
                val mapped = (resp.data as List<T>?) ?: emptyList()
                results.value = mapped
            }
        } catch (e: Exception) {
            // a failed request keeps the current list
        }
        // This sits after the try, so loading ends after success, after an unsuccessful response
        // and after a caught exception.
        loading.value = false
    }
}
