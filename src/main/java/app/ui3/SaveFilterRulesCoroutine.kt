/*
 * Saves the group filter rules for the given type by merging the current settings with the block
 * word list, sending the result to the backend, and writing a localized success or failure string
 * to status.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.R

class SaveFilterRulesCoroutine(
    private val type: Int,
    private val context: Context,
    private val settings: MutableState<Map<String, Any?>>,
    private val blockWords: MutableState<List<String>>,
    private val status: MutableState<String>
) {
    suspend fun save() {
        try {
            // Works on a copy, so the shared settings state is left unchanged; the blockWords
            // entry replaces any existing value under that key.
            val rulesMap = settings.value.toMutableMap().apply {
                put("blockWords", blockWords.value)
            }
            SessionManager.getAuthApi().setGroupFilterRules(
                type,
                // Every rule value must be non-null
                mapOf("filterRules" to rulesMap.mapValues { it.value as Any })
            )
            status.value = context.getString(R.string.saved_to_backend)
        } catch (e: Exception) {
            status.value = context.getString(R.string.save_failed)
        }
    }
}
