/*
 * Sends a group's filter rules to the auth API under the key filterRules. It then puts one of two
 * resource strings into resultState: the first on success and the second on any exception.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope

class FilterRulesLoader(
    private val groupId: Int,
    private val filterMap: LinkedHashMap<*, *>,
    private val context: Context,
    private val resultState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            SessionManager.getAuthApi().setGroupFilterRules(
                groupId = groupId,
                mapOf("filterRules" to filterMap.mapValues { it.value as Any })
            )
            resultState.value = context.getString(2131821040)
        } catch (e: Exception) {
            resultState.value = context.getString(2131821002)
        }
    }
}
