package app.ui3

import androidx.compose.runtime.MutableState

/**
 * Written from its caller (CacheSettingsContent kind 1): the row's check box hands the entry, its new
 * checked value and the row's states to the list's toggle callback.
 */
class EntryToggleAction(
    private val checked: Boolean,
    private val onToggle: Function3<*, *, *, *>,
    private val entry: ListEntry,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onToggle as (Any?, Any?, Any?) -> Any?)(entry, !checked, firstState)
    }
}
