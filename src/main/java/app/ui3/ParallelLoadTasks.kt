package app.ui3

import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.GroupMember
import kotlinx.coroutines.CoroutineScope

/**
 * ParallelLoader's tasks (written from that caller): the group id and the seven states that
 * loadGroupDetail fills (members, name, role, notice, title, announcement, avatar), whose two
 * requests run at once in the caller's scope.
 */
@Suppress("UNCHECKED_CAST")
class ParallelLoadTasks(
    private val groupId: Int,
    private val membersState: MutableState<Any?>,
    private val nameState: MutableState<Any?>,
    private val myRoleState: MutableState<Any?>,
    private val noticeState: MutableState<Any?>,
    private val titleState: MutableState<Any?>,
    private val announcementState: MutableState<Any?>,
    private val avatarState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.loadGroupDetail(
        groupId, membersState as MutableState<List<GroupMember>>, nameState as MutableState<String?>,
        myRoleState as MutableState<String?>, noticeState as MutableState<String?>, titleState as MutableState<String?>,
        announcementState as MutableState<String>, avatarState as MutableState<String>
    )
}
