/*
 * The level stages that Star Path (StarCatalog.groups) and the level page (levelTiers) read. No file
 * holds the stages' names, icons or colours: in its plainest form each stage is named by its number,
 * with the star icon and a colour of its own; ten stages of two levels cover levels 1 to 20
 * (LevelInfo.maxLevel), as the level page's track of ten nodes and its 21 thresholds need.
 */
package app.asr

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.Color

/** The level page's name of a stage. */
typealias LevelTier = Evolution

private val stageColors = listOf(
    0xFF94A3B8, 0xFF38BDF8, 0xFF22C55E, 0xFF84CC16, 0xFFEAB308,
    0xFFF97316, 0xFFEF4444, 0xFFEC4899, 0xFFA855F7, 0xFF6366F1,
)

val levelTiers: List<LevelTier> = stageColors.mapIndexed { i, color ->
    Evolution(Icons.Filled.Star, "阶段${i + 1}", listOf(2 * i + 1, 2 * i + 2), Color(color))
}

/** The stage that holds [level]: below the first, the first; above the last, the last. */
fun findGroupIndex(level: Int): Int {
    val index = levelTiers.indexOfFirst { level <= it.levels.last() }
    return if (index < 0) levelTiers.size - 1 else index
}

object StarCatalog {
    @JvmField
    val groups: List<Evolution> = levelTiers

    @JvmStatic
    fun findGroupIndex(level: Int): Int = app.asr.findGroupIndex(level)
}
