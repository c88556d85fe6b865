package app.video

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import app.ui3.ToggleLikeCoroutine
import coil.compose.AsyncImage
import com.belleno.app.data.model.VideoItem
import kotlinx.coroutines.launch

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

/**
 * The feed's vertical player (FeedScreen's and a playlist's): one page per video from [startIndex],
 * with its cover (the player view is VideoComposables.showVideoFeed's, not in the build), title,
 * author ([onUser]), like (ToggleLikeCoroutine) and comments ([onComments]). Reaching the last two
 * pages asks for more ([onLoadMore]). [isActive] is false while a page is stacked over the feed.
 */
@Composable
fun VerticalVideoFeed(
    videos: List<VideoItem>,
    isActive: Boolean,
    startIndex: Int,
    sourceTag: String,
    onUser: (VideoItem) -> Unit,
    onComments: (VideoItem) -> Unit,
    onLoadMore: () -> Unit,
    onBack: () -> Unit,
    onToast: (String) -> Unit,
) {
    // Like showVideoFeed, an empty list draws nothing.
    if (videos.isEmpty()) return
    val pagerState = rememberPagerState(initialPage = startIndex.coerceIn(0, videos.size - 1)) { videos.size }
    LaunchedEffect(pagerState, videos) {
        snapshotFlow { pagerState.currentPage >= videos.size - 2 }.collect { nearEnd -> if (nearEnd) onLoadMore() }
    }
    VerticalPager(state = pagerState, modifier = Modifier.fillMaxSize().background(Color.Black), key = { videos[it].id }) { page ->
        VideoFeedPage(videos[page], onUser, onComments)
    }
}

@Composable
private fun VideoFeedPage(video: VideoItem, onUser: (VideoItem) -> Unit, onComments: (VideoItem) -> Unit) {
    val liked = remember(video.id) { mutableStateOf(video.isLiked) }
    val likeCount = remember(video.id) { mutableStateOf(maxOf(video.likeCount, video.likes)) }
    val scope = rememberCoroutineScope()
    Box(Modifier.fillMaxSize()) {
        AsyncImage(
            model = (video.coverUrl.toImageModel() ?: video.videoUrl.toImageModel()),
            contentDescription = video.title,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Column(Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 48.dp)) {
            Text(
                "@" + (video.author?.nickname ?: "用户"),
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.clickable { onUser(video) },
            )
            Spacer(Modifier.height(6.dp))
            Text(video.title?.takeIf { it.isNotBlank() } ?: video.description ?: "", color = Color.White, fontSize = 14.sp)
            Spacer(Modifier.height(10.dp))
            Row {
                Text(
                    (if (liked.value) "♥ " else "♡ ") + formatViews(likeCount.value),
                    color = if (liked.value) Color(0xFFFF4D6A) else Color.White,
                    modifier = Modifier.clickable { scope.launch { ToggleLikeCoroutine(video.id, liked, likeCount).run() } },
                )
                Spacer(Modifier.width(20.dp))
                Text(
                    "评论 " + formatViews(maxOf(video.commentCount, video.comments)),
                    color = Color.White,
                    modifier = Modifier.clickable { onComments(video) },
                )
            }
        }
    }
}
