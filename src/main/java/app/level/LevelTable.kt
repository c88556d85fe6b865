package app.level

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Grade
import androidx.compose.material.icons.filled.Spa
import androidx.compose.material.icons.filled.WorkspacePremium

/**
 * The growth levels' tiers (the me tab's level badge, ProfileUiKt.LevelBadge, shows the tier's
 * icon): levels 1 to 20 of the level page's thresholds (app.ui3.levelThresholds), five to a tier.
 */
object LevelTable {
    @JvmField
    val entries: List<LevelInfo> = listOf(
        LevelInfo(Icons.Filled.Spa, "Lv.1-5", 1, 5),
        LevelInfo(Icons.Filled.Grade, "Lv.6-10", 6, 10),
        LevelInfo(Icons.Filled.WorkspacePremium, "Lv.11-15", 11, 15),
        LevelInfo(Icons.Filled.EmojiEvents, "Lv.16-20", 16, 20),
    )

    /** The index of the tier that holds the level; a level below the first tier gives the first, above the last the last. */
    @JvmStatic
    fun indexOf(level: Int): Int {
        val index = entries.indexOfFirst { level <= it.lastLevel }
        return if (index < 0) entries.lastIndex else index
    }
}
