/*
 * Runs as a suspend block in a coroutine scope. It asks the auth API to clear the messages of the
 * group chat identified by targetId, then writes a localized success or failure string into
 * resultState.
 */
package app.ui3

import android.content.Context
import com.belleno.app.R
import app.api.SessionManager
import kotlinx.coroutines.CoroutineScope

class GroupInviteSender(
    private val targetId: Int,
    private val context: Context,
    private val resultState: S0.c0_2<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val authApi = SessionManager.getAuthApi()
            val resp = authApi.clearMessages(mapOf("targetId" to targetId, "chatType" to "group"))
            resultState.value = if (resp.success) context.getString(R.string.group_clear_msgs_ok) else context.getString(R.string.group_clear_msgs_fail)
        } catch (e: Exception) {
            resultState.value = context.getString(R.string.group_clear_msgs_fail)
        }
    }
}
