/*
 * Looks up the current query with checkBellenoId, stores the results on success, and clears the
 * searching flag even after an exception.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

private suspend fun FetchValueCoroutine(
    searchQuery: MutableState<String>,
    searchResults: MutableState<List<Map<String, Any?>>?>,
    searching: MutableState<Boolean>
) {
    try {
        val resp = SessionManager.getAuthApi().checkBellenoId(searchQuery.value)
        if (resp.success) {
            // Null data becomes an empty list, and failed responses keep the old results.
            @Suppress("UNCHECKED_CAST")
            searchResults.value = resp.data as List<Map<String, Any?>>? ?: emptyList()
        }
    } catch (_: Exception) {
    }
    searching.value = false
}
