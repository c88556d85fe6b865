package app.video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.belleno.app.data.model.VideoItem

// The pieces of the short-video feed (app/ui/FeedScreens.kt) that no file holds, written from the
// feed's calls. The feed's colours and text helpers are StatusUi's, under the names the feed uses.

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
val CardBackground: Color = Color(StatusUi.colorDarkGray.toULong())

/** The comment sheet's reply hint (`CommentSheetContent`), in no file: StatusUi.colorTeal, the feed's accent. */
val CommentHintColor: Color = Color(StatusUi.colorTeal.toULong())

/** CommentSheetKt's StatusUi.highlightAlt (a selected diamond amount), in no file: StatusUi.colorGreen, its other accent. */
val HighlightAlt: Color = Color(StatusUi.colorGreen.toULong())

/** StatusUi.getGradientBrush: colorTeal to colorGreen. */
fun getLuxColor(): Brush = StatusUi.getGradientBrush()

/** StatusUi.formatCount: 0 and below "0", then k, 万 and 亿 with one decimal. */
fun formatViews(count: Int): String = StatusUi.formatCount(count)

/** The feed's image model of a URL: [normalizeUrl]'s. */
fun String?.toImageModel(): String? = normalizeUrl()

/** StatusUi.normalizeUrl: null for null or blank, http(s) unchanged, else SessionManager.resolveUrl. */
fun String?.normalizeUrl(): String? = StatusUi.normalizeUrl(this)

/** The notice line under the status bar: the publish's state (UploadStateHolder), StatusUi.drawUploadState. */
@Composable
fun FeedNoticeBanner() = StatusUi.drawUploadState(0, currentComposer as S0.o_2)

