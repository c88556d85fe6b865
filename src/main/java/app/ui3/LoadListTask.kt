/*
 * Fetches the enterprise ledger into dataState while loading is true; a failed response or an
 * exception keeps the previous list, and loading still returns to false.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

suspend fun LoadListTask(
    loading: MutableState<Boolean>,
    dataState: MutableState<List<Any?>>
) {
    loading.value = true
    try {
        val resp = SessionManager.getAuthApi().getEnterpriseLedger()
        if (resp.success) {
            dataState.value = resp.data ?: emptyList()
        }
    } catch (_: Exception) {}
    loading.value = false
}
