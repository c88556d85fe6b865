/*
 * Loads the friend list into items only on a successful response, swallows any exception, and
 * always clears loading afterwards.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.api.SessionManager

suspend fun fetchData(items: MutableState<List<Any?>>, loading: MutableState<Boolean>) {
    try {
        val resp = SessionManager.getAuthApi().getFriends()
        if (resp.success) items.value = resp.data ?: emptyList()
    } catch (_: Exception) {
    } finally {
        loading.value = false
    }
}
