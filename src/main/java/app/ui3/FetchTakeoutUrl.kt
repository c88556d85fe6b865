/*
 * Fetches a takeout link on the IO dispatcher and writes either the link or an error flag into
 * caller states, then clears loading.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui3.SuspendCallCoroutine as takeoutRequest

suspend fun fetchTakeoutUrl(takeoutUrl: MutableState<String?>, hasError: MutableState<Boolean>, loading: MutableState<Boolean>) {
    try {
        val response = withContext(Dispatchers.IO) { takeoutRequest() }
        try {
            // Data that is not a map lands in the inner catch; a missing or blank "takeout_url"
            // stores null, e.g. "  " trims to "".
            val data = response.data as Map<*, *>?
            val url = data?.get("takeout_url")?.toString()?.trim() ?: ""
            takeoutUrl.value = url.ifEmpty { null }
        } catch (e: Exception) {
            hasError.value = true
        }
    } catch (e: Exception) {
        hasError.value = true
    }
    // Reached after success or either failure; on failure takeoutUrl keeps its previous value.
    loading.value = false
}
