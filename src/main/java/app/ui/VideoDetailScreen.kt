package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import app.cache.VideoStore
import app.ui3.ToggleLikeCoroutine
import app.ui3.loadVideoDetailCoroutine
import coil.compose.AsyncImage
import com.belleno.app.data.model.VideoItem
import kotlinx.coroutines.launch

/** The videoDetail/{videoId} destination (app.navigation.ComposableRoutes kind 2). */
object VideoDetailScreen {
    /**
     * A video's page: the cached copy at once, then loadVideoDetailCoroutine's; the cover, title,
     * author, text and counts, and the like toggle (ToggleLikeCoroutine). [onBack] leaves the page,
     * [onClose] closes the page that failed to load.
     */
    @Composable
    fun VideoDetailContent(videoId: Int, onBack: () -> Unit, onClose: () -> Unit) {
        val cached = remember(videoId) { VideoStore.cache.get(videoId) }
        val video = remember(videoId) { mutableStateOf<VideoItem?>(cached) }
        val liked = remember(videoId) { mutableStateOf(cached?.isLiked ?: false) }
        val likes = remember(videoId) { mutableStateOf(cached?.likes ?: 0) }
        val comments = remember(videoId) { mutableStateOf(cached?.comments ?: 0) }
        val error = remember(videoId) { mutableStateOf<String?>(null) }
        val loading = remember(videoId) { mutableStateOf(true) }
        val scope = rememberCoroutineScope()
        LaunchedEffect(videoId) { loadVideoDetailCoroutine(videoId, video, liked, likes, comments, error, loading) }

        Column(Modifier.fillMaxSize().background(Color.Black)) {
            Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("返回", color = Color.White, modifier = Modifier.clickable(onClick = onBack))
                Spacer(Modifier.width(16.dp))
                Text("视频详情", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
            val item = video.value
            when {
                item == null && loading.value -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = Color.White)
                }
                item == null -> Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Spacer(Modifier.height(120.dp))
                    Text(error.value ?: "视频不存在", color = Color.White)
                    Spacer(Modifier.height(12.dp))
                    Text("关闭", color = Color(0xFF3DB7FF), modifier = Modifier.clickable(onClick = onClose))
                }
                else -> Column(Modifier.fillMaxWidth()) {
                    AsyncImage(
                        model = SessionManager.resolveUrl(item.coverUrl),
                        contentDescription = item.title,
                        modifier = Modifier.fillMaxWidth().aspectRatio(9f / 16f, matchHeightConstraintsFirst = true).weight(1f, fill = false),
                        contentScale = ContentScale.Crop,
                    )
                    Column(Modifier.padding(16.dp)) {
                        Text(item.title ?: "", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        item.author?.nickname?.let { Text("@$it", color = Color(0xFFB0B0B0), fontSize = 13.sp) }
                        item.description?.takeIf { it.isNotBlank() }?.let { Text(it, color = Color.White, fontSize = 13.sp) }
                        Spacer(Modifier.height(8.dp))
                        Row {
                            Text(
                                (if (liked.value) "♥ " else "♡ ") + likes.value,
                                color = if (liked.value) Color(0xFFFF4D6A) else Color.White,
                                modifier = Modifier.clickable { scope.launch { ToggleLikeCoroutine(videoId, liked, likes).run() } },
                            )
                            Spacer(Modifier.width(20.dp))
                            Text("评论 ${comments.value}", color = Color.White)
                        }
                    }
                }
            }
        }
    }
}
