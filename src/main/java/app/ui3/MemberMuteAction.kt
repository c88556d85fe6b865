/*
 * Mutates one group member through the authenticated API, sending muted true with duration 0, then
 * marks that member muted in membersState and posts a confirmation string. CancellationException
 * is rethrown so cancellation still stops the coroutine. Any other API error sets messageState to
 * the localized message, or to toString when that is null, and leaves the list untouched.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.R
import com.belleno.app.data.model.GroupMember
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class MemberMuteAction(
    private val groupId: Int,
    private val member: GroupMember,
    private val context: Context,
    private val membersState: MutableState<List<GroupMember>>,
    private val messageState: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            val api = SessionManager.getAuthApi()
            val body = mapOf(
                "muted" to true,
                "duration" to 0
            )
            // Any failure returns before the local list changes, with the error set as the message.
            api.setGroupMemberMute(groupId, member.id, body)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            messageState.value = e.localizedMessage ?: e.toString()
            return
        }

        try {
            val current = membersState.value
            // Every entry whose id equals member.id is replaced, so duplicate ids are all marked.
            // Other entries are kept as the same objects.
            val updated = current.map { m ->
                if (m.id == member.id) {
                    // Keeps the first five fields and sets the sixth (the mute flag) to true
                    m.copy(m.component1(), m.component2(), m.component3(), m.component4(), m.component5(), true)
                } else m
            }
            membersState.value = updated
            messageState.value = context.getString(R.string.mute_in_minutes)
        } catch (e: Exception) {
            // Returns silently. If getString is what threw, membersState has already been
            // replaced.
            return
        }
    }
}
