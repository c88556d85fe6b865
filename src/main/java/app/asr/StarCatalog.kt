package app.asr

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.Color

/**
 * The Star Path's level groups, which StarPathComposables, the friend page and the level page
 * (CheckInScreen's levelTiers, whose track draws ten) look a level up in. No file holds the groups'
 * names, icons or colours (see the README): in their plainest form each is named by its number, with
 * the star icon and a colour of its own; ten groups of two levels cover levels 1 to 20
 * (LevelInfo.maxLevel).
 */
object StarCatalog {
    private val colors = listOf(
        0xFF94A3B8, 0xFF38BDF8, 0xFF22C55E, 0xFF84CC16, 0xFFEAB308,
        0xFFF97316, 0xFFEF4444, 0xFFEC4899, 0xFFA855F7, 0xFF6366F1,
    )

    @JvmField
    val groups: List<Evolution> = colors.mapIndexed { i, color ->
        Evolution(Icons.Filled.Star, "阶段${i + 1}", listOf(2 * i + 1, 2 * i + 2), Color(color))
    }

    /** The position of the last group whose first level is at or below the level (0 below every group). */
    @JvmStatic
    fun findGroupIndex(level: Int): Int = groups.indexOfLast { it.levels.first() <= level }.coerceAtLeast(0)
}
