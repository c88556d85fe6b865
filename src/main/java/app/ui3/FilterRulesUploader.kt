/*
 * Sends one group's filter rules to the authenticated API, wrapped in a map under the single key
 * "filterRules", and reports the result through a shared message state. A completed call sets the
 * success text and any exception sets the generic error text, so the caller only has to observe
 * the message state.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.R

class FilterRulesUploader(
    private val groupId: Int,
    private val filterRules: LinkedHashMap<String, Any?>,
    private val context: android.content.Context,
    private val message: MutableState<String?>
) {
    suspend fun upload() {
        try {
            val api = SessionManager.getAuthApi()
            // A null rule value fails the cast and is reported as an error
            api.setGroupFilterRules(groupId, mapOf("filterRules" to filterRules.mapValues { it.value as Any }))
            message.value = context.getString(R.string.browser_set_filter_rules_ok)
        } catch (_: Exception) {
            message.value = context.getString(R.string.auth_error_unknown)
        }
    }
}
