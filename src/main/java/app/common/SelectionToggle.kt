package app.common

import androidx.compose.runtime.MutableState

/**
 * Flips an id's membership in a selection of ids (a Set in [selectedIds]), as ActionThunk 8 calls it;
 * the same as FriendInviteScreen.toggleSelection(int, MutableState).
 */
fun Int.toggleSelection(selectedIds: MutableState<Any?>) {
    @Suppress("UNCHECKED_CAST")
    val selected = selectedIds.value as Set<Int>
    selectedIds.value = if (selected.contains(this)) selected - this else selected + this
}
