package app.chat2

/** Which entries of a list are expanded, by entry id (CacheSettingsContent kind 1 reads it; a missing id is collapsed). */
class ExpandedItems(val expandedById: Map<Int, Boolean> = emptyMap())
