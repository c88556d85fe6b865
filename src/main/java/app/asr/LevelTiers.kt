package app.asr

/*
 * The level page's (app/ui3/CheckInScreen.kt) names for the Star Path's level groups: a tier is an
 * Evolution of StarCatalog, looked up the same way.
 */
typealias LevelTier = Evolution

val levelTiers: List<LevelTier> get() = StarCatalog.groups

fun findGroupIndex(level: Int): Int = StarCatalog.findGroupIndex(level)
