package app.ui.compose

import app.ui3.ListEntry

/** Written from its caller (CacheSettingsContent kind 1, R8 kind 5): a tap on the row selects its entry's id. */
class EntryClickAction(private val onSelect: Function1<*, *>, private val kind: Int, private val entry: ListEntry) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSelect as (Any?) -> Any?)(entry.id)
    }
}
