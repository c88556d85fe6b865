/*
 * Loads the miniapp list for the selected search type, then clears the refreshing flag even when
 * the request fails or throws.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.api.SessionManager

private suspend fun FetchListCoroutine2(
    searchTypes: List<Pair<String, String>>,
    selectedTypeIndex: MutableIntState,
    miniappList: MutableState<List<Map<String, Any?>>?>,
    refreshing: MutableState<Boolean>
) {
    try {
        // An index outside searchTypes throws here, and the catch below swallows it, which leaves
        // the list unchanged.
        val type = searchTypes[selectedTypeIndex.intValue].second
        val resp = SessionManager.getAuthApi().searchMiniapps(type)
        if (resp.success) {
            // Null data becomes an empty list, while an unsuccessful response keeps the previous
            // list.
            @Suppress("UNCHECKED_CAST")
            miniappList.value = resp.data as List<Map<String, Any?>>? ?: emptyList()
        }
    } catch (_: Exception) {
    }
    refreshing.value = false
}
