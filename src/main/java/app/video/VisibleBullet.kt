package app.video

import androidx.compose.ui.graphics.Color

/**
 * One bullet currently on screen, with its track and start time.
 */
internal data class VisibleBullet(
    val id: Int,
    val text: String,
    val color: Color,
    val track: Int,
    val position: String,
    val startedAt: Long,
)
