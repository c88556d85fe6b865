package app.asr

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.Color

/**
 * The Star Path's level groups, which StarPathComposables and the friend page look a level up in.
 * No file holds the groups' names, level ranges, icons or colours (see the README), so the catalogue
 * has one group for every level, as app.level.LevelTable has one tier for the level badge.
 */
object StarCatalog {
    @JvmField
    val groups: List<Evolution> = listOf(Evolution(Icons.Filled.Star, "等级", (0..20).toList(), Color(0xFFF59E0B)))

    /** The position of the last group whose first level is at or below the level (0 below every group). */
    @JvmStatic
    fun findGroupIndex(level: Int): Int = groups.indexOfLast { it.levels.first() <= level }.coerceAtLeast(0)
}
