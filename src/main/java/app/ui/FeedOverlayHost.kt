package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.video.FeedOverlay
import app.video.LoadVideoList
import app.video.VideoFeedArgs
import app.video.showCollectionScreen
import androidx.compose.runtime.currentComposer
import app.video.FollowList
import app.video.FollowStatusLoader
import app.video.UserIdCallback
import app.video.loadHotKeywords
import app.video.loadUserDataCoroutine
import androidx.compose.runtime.derivedStateOf
import com.belleno.app.data.model.VideoCollection
import com.belleno.app.data.model.VideoUserProfile
import com.belleno.app.data.model.VideoUserInfo
import com.belleno.app.data.model.HotKeywordItem
import com.belleno.app.data.model.VideoItem
import com.belleno.app.data.model.VideoAuthor
import kotlinx.coroutines.launch

/**
 * The page on top of FeedScreen's overlay stack (written from FeedScreen's call): a
 * playlist plays in the feed's vertical player, a video's comments open its page
 * (VideoDetailScreen), search looks videos up by keyword or hot keyword (LoadVideoList,
 * loadHotKeywords) and opens the results as a playlist, a video's author opens the creator's page
 * (loadUserDataCoroutine: the creator's video profile, videos and collections; FollowStatusLoader: follow; vshop: its
 * following and followers lists: FollowScreens.FollowListScreen). The
 * my-videos and publish pages are screens of the missing app.ui.VideoScreens: they show their title
 * only.
 */
@Composable
fun OverlayHost(
    overlay: FeedOverlay,
    onBack: () -> Unit,
    push: (FeedOverlay) -> Unit,
    pushPlaylist: (List<VideoItem>, Int, String) -> Unit,
    pop: () -> Unit,
    showToast: (String) -> Unit,
) {
    when (overlay) {
        is FeedOverlay.Playlist -> Column(Modifier.fillMaxSize()) {
            OverlayBar(overlay.title, onBack)
            // the playlist player (VideoComposables.showCollectionScreen); its author and
            // collection callbacks give ids: the author's page and the video's page (a collection's purchase) open.
            showCollectionScreen(
                VideoFeedArgs(System.identityHashCode(overlay).toLong(), overlay.videos, overlay.startIndex, "playlist"), pop,
                { id -> overlay.videos.firstOrNull { it.author?.id?.toString() == id }?.let { push(FeedOverlay.Author(it)) } },
                { id -> overlay.videos.firstOrNull { it.collectionId?.toString() == id }?.let { push(FeedOverlay.Comments(it)) } },
                currentComposer as S0.o_2, 0,
            )
        }
        is FeedOverlay.Comments -> VideoDetailScreen.VideoDetailContent(overlay.video.id, onBack, pop)
        is FeedOverlay.Search -> VideoSearchPage(onBack, pushPlaylist)
        is FeedOverlay.Author -> CreatorPage(overlay.video, onBack, pushPlaylist) { id -> push(FeedOverlay.Author(VideoItem(0, author = VideoAuthor(id = id)))) }
        // vshop: the my-videos page shows the creator centre (revenue and cash-out) and the video profile's form;
        // and my collections.
        is FeedOverlay.Profile -> Column(Modifier.fillMaxSize()) {
            OverlayBar("我的作品", onBack)
            VideoDetailScreen.CreatorRevenuePanel()
            VideoDetailScreen.VideoProfileForm()
            VideoDetailScreen.MyCollectionsPanel { push(FeedOverlay.Comments(it)) }
        }
        // vshop: the publish page's form; a published video closes it.
        is FeedOverlay.Publish -> Column(Modifier.fillMaxSize()) {
            OverlayBar("发布作品", onBack)
            VideoDetailScreen.VideoPublishForm(onDone = pop)
        }
    }
}

@Composable
private fun OverlayBar(title: String, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().statusBarsPadding().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        BarIconButton(BackIcon, "返回", onBack)
        Text(title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
private fun VideoSearchPage(onBack: () -> Unit, pushPlaylist: (List<VideoItem>, Int, String) -> Unit) {
    val query = remember { mutableStateOf("") }
    val searched = remember { mutableStateOf<String?>(null) }
    val results = remember { mutableStateOf<List<VideoItem>>(emptyList()) }
    val loading = remember { mutableStateOf(false) }
    val hotKeywords = remember { mutableStateOf<List<HotKeywordItem>>(emptyList()) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { loadHotKeywords(hotKeywords) }
    fun search(keyword: String) {
        if (keyword.isBlank() || loading.value) return
        query.value = keyword
        searched.value = keyword
        loading.value = true
        scope.launch { LoadVideoList(keyword.trim(), results, loading)() }
    }
    Column(Modifier.fillMaxSize().background(Color.Black)) {
        Row(Modifier.fillMaxWidth().statusBarsPadding().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            BarIconButton(BackIcon, "返回", onBack)
            BasicTextField(
                value = query.value,
                onValueChange = { query.value = it },
                singleLine = true,
                textStyle = TextStyle(color = Color.White, fontSize = 15.sp),
                cursorBrush = SolidColor(Color.White),
                decorationBox = { field ->
                    if (query.value.isEmpty()) Text("搜索视频", color = Color.White.copy(alpha = 0.45f), fontSize = 15.sp)
                    field()
                },
                modifier = Modifier.weight(1f).background(CardGray).padding(10.dp),
            )
            Spacer(Modifier.width(8.dp))
            Text("搜索", color = Color.White, modifier = Modifier.clickable { search(query.value) }.padding(8.dp))
        }
        LazyColumn(Modifier.fillMaxSize()) {
            if (searched.value == null) {
                item { Text("热门搜索", color = Color.White, fontWeight = FontWeight.Bold, modifier = Modifier.padding(16.dp)) }
                itemsIndexed(hotKeywords.value) { _, hot ->
                    Text(
                        "${hot.rank}  ${hot.keyword}",
                        color = Color.White,
                        modifier = Modifier.fillMaxWidth().clickable { search(hot.keyword) }.padding(horizontal = 16.dp, vertical = 10.dp),
                    )
                }
            } else if (!loading.value && results.value.isEmpty()) {
                item { Text("没有找到相关视频", color = Color.White.copy(alpha = 0.6f), modifier = Modifier.padding(16.dp)) }
            } else {
                itemsIndexed(results.value) { index, video ->
                    Column(Modifier.fillMaxWidth().clickable { pushPlaylist(results.value, index, searched.value ?: "") }.padding(16.dp)) {
                        Text(video.title?.takeIf { it.isNotBlank() } ?: video.description ?: " ", color = Color.White)
                        Text("@" + (video.author?.nickname ?: "用户"), color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
                    }
                }
            }
        }
    }
}

@Composable
private fun CreatorPage(video: VideoItem, onBack: () -> Unit, pushPlaylist: (List<VideoItem>, Int, String) -> Unit, openUser: (Int) -> Unit) {
    val author = video.author
    val userId = author?.id ?: 0
    val profile = remember(userId) { mutableStateOf<VideoUserProfile?>(null) }
    val following = remember(userId) { mutableStateOf(author?.isFollowed ?: false) }
    val collections = remember(userId) { mutableStateOf<List<*>>(emptyList<Any>()) }
    val loading = remember(userId) { mutableStateOf(true) }
    val followList = remember(userId) { mutableStateOf<FollowList?>(null) }
    val scope = rememberCoroutineScope()
    // the loader of a creator's profile (its videos, the follow flag) and collections.
    LaunchedEffect(userId) { loadUserDataCoroutine(this, userId, profile, following, collections, loading) }
    val user = remember(userId) { derivedStateOf { profile.value?.user } }
    val videos = remember(userId) { derivedStateOf { profile.value?.videos.orEmpty() } }
    val name = user.value?.videoNickname?.takeIf { it.isNotBlank() } ?: user.value?.nickname ?: author?.nickname ?: "用户"
    Column(Modifier.fillMaxSize().background(Color.Black)) {
        OverlayBar(name, onBack)
        Column(Modifier.padding(horizontal = 16.dp)) {
            (user.value?.videoSignature?.takeIf { it.isNotBlank() } ?: user.value?.signature ?: author?.signature)?.let {
                Text(it, color = Color.White.copy(alpha = 0.7f), fontSize = 13.sp)
            }
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(vertical = 10.dp)) {
                // UserIdCallback picks the id (the loaded profile's, here the author's until it
                // loads) and the list: kind 0 the following, any other the followers.
                val info = user.value ?: VideoUserInfo(id = userId)
                val openList: (Int, Boolean) -> Unit = { id, followers -> followList.value = FollowList(id, followers) }
                Text("关注 ${user.value?.followingCount ?: 0}", color = Color.White, fontSize = 13.sp,
                    modifier = Modifier.clickable(enabled = userId != 0, onClick = UserIdCallback(info, openList, 0) as () -> Unit))
                Spacer(Modifier.width(16.dp))
                Text("粉丝 ${user.value?.followerCount ?: 0}", color = Color.White, fontSize = 13.sp,
                    modifier = Modifier.clickable(enabled = userId != 0, onClick = UserIdCallback(info, openList, 1) as () -> Unit))
                Spacer(Modifier.weight(1f))
                // The follow toggle; without an isFollowing in the answer the toggled value stays.
                Text(
                    if (following.value) "已关注" else "关注",
                    color = Color.White,
                    modifier = Modifier.clickable(enabled = userId != 0) {
                        scope.launch { FollowStatusLoader(userId, !following.value, following).load() }
                    }.background(if (following.value) CardGray else app.video.AccentColor).padding(horizontal = 16.dp, vertical = 6.dp),
                )
            }
        }
        for (c in collections.value.filterIsInstance<VideoCollection>()) {
            val price = if (c.type == "paid") "  ${c.priceDiamond ?: 0} 钻石" else ""
            Text("合集 ${c.title ?: "#${c.id}"}  ${c.episodeCount ?: 0} 集$price", color = Color.White, fontSize = 13.sp, modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
        }
        val list = followList.value
        if (list != null) FollowScreens.FollowListScreen(list.userId, list.isFollowers, { followList.value = null }, openUser) else LazyColumn(Modifier.fillMaxSize()) {
            if (loading.value) {
                item { Text("加载中…", color = Color.White.copy(alpha = 0.6f), modifier = Modifier.padding(16.dp)) }
            } else if (videos.value.isEmpty()) {
                item { Text("暂无作品", color = Color.White.copy(alpha = 0.6f), modifier = Modifier.padding(16.dp)) }
            }
            itemsIndexed(videos.value) { index, item ->
                Text(
                    item.title?.takeIf { it.isNotBlank() } ?: item.description ?: " ",
                    color = Color.White,
                    modifier = Modifier.fillMaxWidth().clickable { pushPlaylist(videos.value, index, name) }.padding(16.dp),
                )
            }
        }
    }
}

internal val CardGray = Color(0xFF222222)
