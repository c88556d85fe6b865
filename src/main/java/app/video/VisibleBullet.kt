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
) {
    companion object {
        /** BulletRefresher's (Java) way to build one, the colour as its packed value. */
        @JvmStatic
        fun create(id: Int, text: String, color: Long, track: Int, position: String, startedAt: Long) =
            VisibleBullet(id, text, Color(color.toULong()), track, position, startedAt)
    }
}
