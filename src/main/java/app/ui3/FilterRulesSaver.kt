/*
 * Sends a group's filter rules to the server and writes a localized success or failure message
 * into apiMessage.
 */
package app.ui3

import com.belleno.app.R
import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager

suspend fun FilterRulesSaver(
    groupId: Int,
    filterRules2Save: LinkedHashMap<String, Any?>,
    context: Context,
    apiMessage: MutableState<String>) {

    val message = try {
        // A null rule value fails this cast, and the exception yields the failure message.
        val rules = filterRules2Save.mapValues { it.value as Any }
        SessionManager.getAuthApi().setGroupFilterRules(groupId, mapOf("filterRules" to rules))
        context.getString(R.string.clean_rules_setting_saved)
    } catch (e: Exception) { context.getString(R.string.frag_group_chat_apply_fail) }

    apiMessage.value = message
}
