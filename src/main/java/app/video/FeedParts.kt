package app.video

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.api.SessionManager
import com.belleno.app.data.model.VideoItem

// The pieces of the short-video feed (app/ui/FeedScreens.kt) that no file holds, written from the
// feed's calls (helper video). The feed's colours and text helpers are StatusUi's (app/video/
// StatusUi.java, not in the build: it waits on missing screens), under the names the feed uses.

/** The pages that the feed stacks over itself; the last one shows (FeedScreen's overlay stack). */
sealed class FeedOverlay {
    data class Author(val video: VideoItem) : FeedOverlay()
    data class Comments(val video: VideoItem) : FeedOverlay()
    object Profile : FeedOverlay()
    object Search : FeedOverlay()
    object Publish : FeedOverlay()
    data class Playlist(val videos: List<VideoItem>, val startIndex: Int, val title: String) : FeedOverlay()
}

val AccentColor: Color get() = palette.AccentColor

/** StatusUi.colorDarkGray. */
val CardBackground: Color = Color(0.12f, 0.11f, 0.17f)

/** The comment sheet's reply hint (`CommentSheetContent`), in no file: StatusUi.colorTeal, the feed's accent. */
val CommentHintColor: Color = Color(0.082f, 0.518f, 0.443f)

/** CommentSheetKt's StatusUi.highlightAlt (a selected diamond amount), in no file: StatusUi.colorGreen, its other accent. */
val HighlightAlt: Color = Color(0.078f, 0.565f, 0.486f)

/** StatusUi.getGradientBrush: colorTeal to colorGreen. */
fun getLuxColor(): Brush = Brush.horizontalGradient(listOf(Color(0.082f, 0.518f, 0.443f), Color(0.078f, 0.565f, 0.486f)))

/** StatusUi.formatCount: 0 and below "0", then k, 万 and 亿 with one decimal. */
fun formatViews(count: Int): String = when {
    count <= 0 -> "0"
    count >= 100000000 -> String.format("%.1f亿", count / 100000000.0)
    count >= 10000 -> String.format("%.1f万", count / 10000.0)
    count >= 1000 -> String.format("%.1fk", count / 1000.0)
    else -> count.toString()
}

/** The feed's image model of a URL: [normalizeUrl]'s. */
fun String?.toImageModel(): String? = normalizeUrl()

/** StatusUi.normalizeUrl: null for null or blank, http(s) unchanged, else SessionManager.resolveUrl. */
fun String?.normalizeUrl(): String? = when {
    this == null || isBlank() -> null
    startsWith("http://") || startsWith("https://") -> this
    else -> SessionManager.resolveUrl(this)
}

/** The notice line under the status bar; no file names a notice for it, so it shows none. */
@Composable
fun FeedNoticeBanner() {
}

