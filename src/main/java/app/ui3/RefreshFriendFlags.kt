package app.ui3

import androidx.compose.runtime.MutableState
import app.cache.RedPacketStore

class RefreshFriendFlags(
    private val userId: Int,
    private val flaggedState: MutableState<Boolean>,
    private val hiddenState: MutableState<Boolean>,
    private val pinnedState: MutableState<Boolean>,
    private val mutedState: MutableState<Boolean>,
    private val archivedState: MutableState<Boolean>,
    private val blockedState: MutableState<Boolean>,
    private val unreadState: MutableState<Boolean>,
    private val doneState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        RedPacketStore.loadGrabbedIds()
        // The grabbed ids are loaded before this lookup. A hit sets the flag true, and this step
        // never sets it false.
        if (RedPacketStore.grabbedIds.contains(userId)) flaggedState.value = true
        RedPacketGrabHelper.loadFriendFlags(userId, hiddenState, pinnedState, mutedState, archivedState, flaggedState, blockedState, unreadState)
        // This is only reached after both lookups return, so a thrown error leaves it unset.
        doneState.value = true
    }
}
