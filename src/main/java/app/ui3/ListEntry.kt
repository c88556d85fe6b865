package app.ui3

/** An entry of the animated list rows (CacheSettingsContent kind 1): its id and whether it is checked. */
data class ListEntry(val id: Int, val checked: Boolean)
