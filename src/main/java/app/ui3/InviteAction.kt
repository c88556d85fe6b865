package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The invite page's button (app/ui/FriendInviteScreen.java), written from its call: with a selection and no invite
 * under way it marks the invite as sending and has GroupMemberRemover post the selected ids to the group, which runs
 * onInvited after a success and clears the flag. The same work as RefreshAction's kind 2, whose file is out.
 */
class InviteAction(
    private val scope: CoroutineScope,
    private val selected: MutableState<Set<Int>>,
    private val sending: MutableState<Boolean>,
    private val groupId: Int,
    private val onInvited: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (selected.value.isNotEmpty() && !sending.value) {
            sending.value = true
            scope.launch { GroupMemberRemover(groupId, onInvited, selected, sending).remove() }
        }
    }
}
