/*
 * Reloads the stored grabbed ids and flags this user if the id is among them. It then hands every
 * flag state to RedPacketGrabHelper.onSuccess and finally marks the refresh done.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.cache.RedPacketStore

class RefreshFriendFlags(
    private val userId: Int,
    private val flaggedState: MutableState<Boolean>,
    private val hiddenState: MutableState<Any?>,
    private val pinnedState: MutableState<Any?>,
    private val mutedState: MutableState<Any?>,
    private val archivedState: MutableState<Any?>,
    private val blockedState: MutableState<Double?>,
    private val unreadState: MutableState<Any?>,
    private val doneState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // Loaded first so the membership check below sees the current ids.
        RedPacketStore.loadGrabbedIds()
        // The flag is only ever set to true here, never cleared.
        if (RedPacketStore.grabbedIds.contains(userId)) flaggedState.value = true
        RedPacketGrabHelper.onSuccess(userId, hiddenState, pinnedState, mutedState, archivedState, flaggedState, blockedState, unreadState)
        doneState.value = true
    }
}
