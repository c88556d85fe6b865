/*
 * Fetches enterprise orgs into `$_list`, holding `$_isLoading` true for the duration of the
 * request.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

class LoadListCoroutine(
    private val `$_isLoading`: MutableState<Boolean>,
    private val `$_list`: MutableState<List<Any?>>,
) {
    suspend fun run(): Unit {
        `$_isLoading`.value = true
        try {
            val res = SessionManager.getAuthApi().getEnterpriseOrgs()
            if (res.success) {
                // A successful response with null data sets the list to empty.
                val list = res.data ?: emptyList()
                `$_list`.value = list
            }
        } catch (e: Exception) {
            // failures keep the previous list
        }
        // Reached after success and after a caught failure alike, so the flag does not stay true.
        `$_isLoading`.value = false
    }
}
