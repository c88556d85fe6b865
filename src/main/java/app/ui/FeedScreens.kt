/*
 * Renders a full-screen short-video feed with three tabs, switching between a vertical player and
 * a two-column grid, and draws a stack of overlay pages on top. FeedScreen holds all state in
 * remembered Compose state and passes it to loadFeed, the only code that fetches pages from
 * ApiClient and fills the shared item list. A refresh load runs on first composition and again on
 * every tab change. Later pages load when the player or the grid asks for more, and only while no
 * load is running and noMore is false. Overlays form a stack: the last entry is drawn full-screen,
 * back presses pop it, and the top bar shows only when the stack is empty.
 */
@file:JvmName("FeedScreens")

package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.ApiClient
import app.ui.icons.ProfileIcon
import app.ui.icons.SearchIcon
import app.ui.icons.VideoIcon
import app.video.AccentColor
import app.video.CardBackground
import app.video.CollectionDetailLoader
import app.video.FeedNoticeBanner
import app.video.FeedOverlay
import app.video.Quad
import app.video.TabKind
import app.video.showVideoFeed
import androidx.compose.runtime.currentComposer
import app.video.formatViews
import app.video.getLuxColor
import app.video.toImageModel
import coil.compose.AsyncImage
import com.belleno.app.data.model.VideoCollectionDetailResponse
import com.belleno.app.data.model.VideoItem
import java.util.UUID
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// ─── 信息流主页面 ───

@Composable
fun FeedScreen(onBack: () -> Unit) {
    // Scope tied to this composition; load-more requests from the grid and player callbacks launch
    // here because those callbacks are not suspend functions.
    val scope = rememberCoroutineScope()
    // Overlay stack. Only the last element is drawn, pushes append to the end, and every close
    // path removes the last element, so pages unwind in reverse order of opening.
    val overlays = remember { mutableStateListOf<FeedOverlay>() }

    // 有浮层时先关闭浮层，否则退出
    fun handleBack() {
        // With one or more overlays open, a back press closes only the topmost one; the onBack
        // callback runs only once the stack is empty.
        if (overlays.isNotEmpty()) overlays.removeAt(overlays.lastIndex) else onBack()
    }

    // Always enabled, so the system back gesture is handled here and follows the same pop-or-exit
    // rule as the on-screen back buttons.
    BackHandler { handleBack() }

    // Selected tab; changing it triggers the refresh effect below.
    val currentTab = remember { mutableStateOf(TabKind.Recommend) }
    // False shows the vertical player and true shows the grid; both views read the same items
    // list.
    val gridMode = remember { mutableStateOf(false) }
    // Shared video list that loadFeed fills, replacing it on refresh and appending de-duplicated
    // entries on load-more.
    val items = remember { mutableStateListOf<VideoItem>() }
    // True while loadFeed is in flight; the load-more callbacks check it so that two page requests
    // do not run at once.
    val loading = remember { mutableStateOf(false) }
    // Page number of the next request. It is reset to 1 on refresh and advanced only after a
    // successful page that returned videos.
    val page = remember { mutableIntStateOf(1) }
    // Set once a successful response returns no videos; from then on load-more stops until the
    // next refresh clears it.
    val noMore = remember { mutableStateOf(false) }
    // Random value sent with Recommend requests. The value chosen here is replaced by the first
    // refresh, and each later refresh draws a new one.
    val sessionSeed = remember { mutableStateOf(UUID.randomUUID().toString()) }
    // Position handed to the vertical player; a grid tap sets it to the tapped video and a tab
    // change resets it to 0.
    val currentIndex = remember { mutableIntStateOf(0) }
    // Current bottom message, or null when none is shown.
    val toastMessage = remember { mutableStateOf<String?>(null) }
    // Load-more request currently launched in the screen scope, cancelled when the tab changes.
    val loadMoreJob = remember { mutableStateOf<Job?>(null) }

    fun showToast(message: String) {
        toastMessage.value = message
    }

    // 提示自动消失
    LaunchedEffect(toastMessage.value) {
        // The effect is keyed on the message, so each new text restarts a two-second timer before
        // clearing it. Setting the same text again while it is still shown leaves the key
        // unchanged, so the timer is not restarted.
        if (toastMessage.value != null) {
            delay(2_000)
            toastMessage.value = null
        }
    }

    // 切换 Tab 时重新加载
    LaunchedEffect(currentTab.value) {
        // This effect also runs on first composition, so it performs the initial load as well as
        // the reload after each tab change.
        currentIndex.intValue = 0
        loadMoreJob.value?.cancel()
        // A refresh resets paging, draws a new seed and replaces the list; it runs inside the
        // effect, so it is cancelled if the tab changes again first.
        loadFeed(items, page, noMore, sessionSeed, loading, currentTab, toastMessage, refresh = true)
    }

    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // The spinner appears only while the list is empty. Later loads keep the current content
        // on screen.
        if (items.isEmpty() && loading.value) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Color.White, strokeWidth = 3.dp)
            }
        } else if (items.isEmpty()) {
            // For Recommend the action opens the publish overlay; for the other tabs it switches
            // to Recommend, which starts a refresh through the tab effect.
            EmptyState(currentTab.value, onAction = {
                if (currentTab.value == TabKind.Recommend) {
                    overlays.add(FeedOverlay.Publish)
                } else {
                    currentTab.value = TabKind.Recommend
                }
            })
        } else if (gridMode.value) {
            // In the grid, a tap looks up the video's position in the shared list and switches
            // back to the player at that position.
            TabContent(
                items = items,
                tabKind = currentTab.value,
                onTap = { video ->
                    currentIndex.intValue = items.indexOf(video)
                    gridMode.value = false
                },
                onLoadMore = {
                    if (!loading.value && !noMore.value) {
                        // The guard is checked before launching, so repeated triggers during a
                        // load, or after the last page, do nothing.
                        loadMoreJob.value = scope.launch {
                            loadFeed(items, page, noMore, sessionSeed, loading, currentTab, toastMessage, refresh = false)
                        }
                    }
                }
            )
        } else {
            // Arguments are positional. The player receives the list, whether the overlay stack is
            // empty, the start index, the tab key, callbacks that push the author's page and the
            // collection's playlist, the same guarded load-more as the grid, the exit callback and the toast
            // setter.
            // the player (VideoComposables.showVideoFeed); its author and collection
            // callbacks give ids.
            showVideoFeed(
                items,
                overlays.isEmpty(),
                currentIndex.intValue,
                currentTab.value.key,
                { id -> items.firstOrNull { it.author?.id?.toString() == id }?.let { overlays.add(FeedOverlay.Author(it)) } },
                // the collection's chip opens the collection's page: its videos (CollectionDetailLoader) in the playlist, under its title.
                { id -> scope.launch { val detail = mutableStateOf<VideoCollectionDetailResponse?>(null); CollectionDetailLoader(id.toInt(), detail)
                    detail.value?.let { overlays.add(FeedOverlay.Playlist(it.episodes.orEmpty(), 0, it.collection?.title ?: "合集")) } } },
                {
                    if (!loading.value && !noMore.value) {
                        loadMoreJob.value = scope.launch {
                            loadFeed(items, page, noMore, sessionSeed, loading, currentTab, toastMessage, refresh = false)
                        }
                    }
                },
                onBack,
                ::showToast,
                currentComposer as S0.o_2,
                0
            )
        }

        // 没有浮层时显示顶部栏
        if (overlays.isEmpty()) {
            // Drawn after the content in the same Box, so the bar sits over the top of the player
            // or grid rather than pushing them down.
            Column(modifier = Modifier.fillMaxWidth()) {
                FeedTopBar(
                    tab = currentTab.value,
                    gridMode = gridMode.value,
                    onSelectTab = { currentTab.value = it },
                    onToggleLayout = { gridMode.value = !gridMode.value },
                    onBack = onBack,
                    onProfile = { overlays.add(FeedOverlay.Profile) },
                    onSearch = { overlays.add(FeedOverlay.Search) },
                    onPublish = { overlays.add(FeedOverlay.Publish) }
                )
                // The weighted spacer fills the rest of the height and keeps the bar pinned to the
                // top of the column.
                Spacer(Modifier.weight(1f))
            }
        }

        // 最上层浮层
        key(overlays.size) {
            // Keying on the stack size discards any state remembered inside the host each time the
            // depth changes. A page pushed on top of another page of the same kind therefore
            // starts fresh and does not reuse its state.
            val overlay = overlays.lastOrNull()
            if (overlay != null) {
                Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
                    // Arguments are the top overlay, back handling, a raw push, a helper that
                    // pushes a playlist page from videos, start index and title, a plain pop, and
                    // the toast setter.
                    OverlayHost(
                        overlay,
                        ::handleBack,
                        overlays::add,
                        { videos, startIndex, title -> overlays.add(FeedOverlay.Playlist(videos, startIndex, title)) },
                        { overlays.removeLastOrNull() },
                        ::showToast
                    )
                }
            }
        }

        // Placed after the overlay layer, so the notice banner is drawn above both the feed and
        // any open overlay.
        Column(modifier = Modifier.fillMaxWidth().statusBarsPadding()) {
            Spacer(Modifier.height(6.dp))
            FeedNoticeBanner()
        }

        // 底部提示
        if (toastMessage.value != null) {
            // Drawn last, so the toast sits above everything else; the 110dp bottom padding raises
            // it off the bottom edge.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                Text(
                    text = toastMessage.value ?: "",
                    modifier = Modifier
                        .padding(bottom = 110.dp)
                        .clip(RoundedCornerShape(50))
                        .background(Color.Black.copy(alpha = 0.78f))
                        .padding(horizontal = 14.dp, vertical = 10.dp),
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

// 加载一页视频；refresh 为真时重置分页并替换列表
suspend fun loadFeed(
    items: androidx.compose.runtime.snapshots.SnapshotStateList<VideoItem>,
    page: MutableIntState,
    noMore: MutableState<Boolean>,
    sessionSeed: MutableState<String>,
    loading: MutableState<Boolean>,
    tab: MutableState<TabKind>,
    toastMessage: MutableState<String?>,
    refresh: Boolean,
) {
    // Refresh resets all three values before the request. The request then asks for page 1 with a
    // new seed, and a stale noMore from the previous tab cannot block paging.
    if (refresh) {
        page.intValue = 1
        noMore.value = false
        sessionSeed.value = UUID.randomUUID().toString()
    }
    // Set before the request and cleared in the finally block, so a failed or thrown request
    // cannot leave loading stuck at true; a cancelled load leaves it to the load that follows.
    loading.value = true
    try {
        // Each tab uses its own endpoint with a page size of 20. The Nearby call takes no page
        // number, so the page counter shapes only Following and Recommend requests.
        val response = when (tab.value) {
            TabKind.Following -> ApiClient.api.getFollowingFeed(page.intValue, 20)
            TabKind.Recommend -> ApiClient.api.getRecommendFeed(20, null, sessionSeed.value, page.intValue)
            TabKind.Nearby -> ApiClient.api.getNearbyFeed(null, 20)
        }
        // A missing data or videos field counts as an empty page, which later marks the feed as
        // exhausted.
        val list = response.data?.videos ?: emptyList()
        if (response.success) {
            // Example: the list holds ids 1, 2 and 3 and the response returns 3 and 4; only 4 is
            // appended. Ids are collected into a hash set once, so each check is a constant-time
            // lookup.
            if (!refresh) {
                // 追加时按 id 去重
                val existingIds = items.map { it.id }.toHashSet()
                items.addAll(list.filter { !existingIds.contains(it.id) })
            } else {
                // On refresh the list is cleared and filled with the raw response, without
                // de-duplication.
                items.clear()
                items.addAll(list)
            }
            // Emptiness is judged on the raw response and not on the filtered list. Example: page
            // 2 returns 20 videos that are all duplicates; nothing is appended, but the page still
            // advances to 3 and noMore stays false.
            if (list.isEmpty()) {
                noMore.value = true
            } else {
                page.intValue = page.intValue + 1
            }
        } else if (refresh) {
            // A server message is shown only for a failed refresh and only when it is non-blank; a
            // failed load-more changes nothing visible.
            val message = response.message
            if (message != null && !message.isBlank()) {
                toastMessage.value = response.message ?: "加载失败"
            }
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        // As with server failures, network errors show a toast only on refresh, and a failed
        // load-more is silent.
        if (refresh) {
            toastMessage.value = "网络错误，请稍后重试"
        }
    } finally {
        // Clearing the flag here lets the load-more guards allow the next page request.
        if (currentCoroutineContext().isActive) loading.value = false
    }
}

// ─── 顶部栏 ───

@Composable
fun FeedTopBar(
    tab: TabKind,
    gridMode: Boolean,
    onSelectTab: (TabKind) -> Unit,
    onToggleLayout: () -> Unit,
    onBack: () -> Unit,
    onProfile: () -> Unit,
    onSearch: () -> Unit,
    onPublish: () -> Unit,
) {
    // The gradient fades from dark to transparent so the white icons stay readable over bright
    // video frames. Status-bar padding is applied after the background, so the gradient also fills
    // behind the status bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color.Black.copy(alpha = 0.45f),
                        Color.Black.copy(alpha = 0.12f),
                        Color.Transparent,
                    )
                )
            )
            .statusBarsPadding()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The left group holds back, profile and search. The two weighted spacers around the tab
        // row center it between this group and the buttons on the right.
        BarIconButton(BackIcon, "返回", onBack)
        BarIconButton(ProfileIcon, "我的", onProfile)
        BarIconButton(SearchIcon, "搜索", onSearch)
        Spacer(Modifier.weight(1f))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // One button per TabKind value in declaration order; a tap reports that kind to the
            // caller and does not change the selection itself.
            for (kind in TabKind.values()) {
                TabButton(kind = kind, selected = tab == kind, onClick = { onSelectTab(kind) })
            }
        }
        Spacer(Modifier.weight(1f))
        // The icon shows the view the tap switches to: the video icon while the grid is shown, and
        // the grid icon while the player is shown.
        val layoutIcon = if (gridMode) {
            VideoIcon
        } else {
            // The grid vector is built only the first time and then stored in cachedGridViewIcon,
            // so later recompositions reuse the same ImageVector instead of rebuilding the path.
            cachedGridViewIcon ?: ImageVector.Builder(
                name = "Filled.GridView",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false,
            ).apply {
                // Each cell is an outer square followed by a smaller inner square. The even-odd
                // fill rule leaves the inner square unpainted, which draws the cell as an outline.
                addPath(
                    pathData = PathBuilder().apply {
                        moveTo(3f, 3f)
                        verticalLineToRelative(8f)
                        horizontalLineToRelative(8f)
                        lineTo(11f, 3f)
                        lineTo(3f, 3f)
                        close()
                        moveTo(9f, 9f)
                        lineTo(5f, 9f)
                        lineTo(5f, 5f)
                        horizontalLineToRelative(4f)
                        verticalLineToRelative(4f)
                        close()
                        moveTo(3f, 13f)
                        verticalLineToRelative(8f)
                        horizontalLineToRelative(8f)
                        verticalLineToRelative(-8f)
                        lineTo(3f, 13f)
                        close()
                        moveTo(9f, 19f)
                        lineTo(5f, 19f)
                        verticalLineToRelative(-4f)
                        horizontalLineToRelative(4f)
                        verticalLineToRelative(4f)
                        close()
                        moveTo(13f, 3f)
                        verticalLineToRelative(8f)
                        horizontalLineToRelative(8f)
                        lineTo(21f, 3f)
                        horizontalLineToRelative(-8f)
                        close()
                        moveTo(19f, 9f)
                        horizontalLineToRelative(-4f)
                        lineTo(15f, 5f)
                        horizontalLineToRelative(4f)
                        verticalLineToRelative(4f)
                        close()
                        moveTo(13f, 13f)
                        verticalLineToRelative(8f)
                        horizontalLineToRelative(8f)
                        verticalLineToRelative(-8f)
                        horizontalLineToRelative(-8f)
                        close()
                        moveTo(19f, 19f)
                        horizontalLineToRelative(-4f)
                        verticalLineToRelative(-4f)
                        horizontalLineToRelative(4f)
                        verticalLineToRelative(4f)
                        close()
                    }.nodes,
                    pathFillType = PathFillType.EvenOdd,
                    fill = SolidColor(Color.Black),
                )
            }.build().also { cachedGridViewIcon = it }
        }
        // The same toggle callback flips the mode in both directions.
        BarIconButton(layoutIcon, "切换布局", onToggleLayout)
        // 发布按钮
        Box(
            modifier = Modifier
                .size(44.dp)
                .clickable(onClick = onPublish),
            contentAlignment = Alignment.Center
        ) {
            // The outer 44dp box provides the touch area, while the visible pill is smaller and
            // uses an accent-tinted shadow.
            Box(
                modifier = Modifier
                    .size(width = 36.dp, height = 28.dp)
                    .shadow(
                        elevation = 8.dp,
                        shape = RoundedCornerShape(9.dp),
                        ambientColor = AccentColor.copy(alpha = 0.55f)
                    )
                    .clip(RoundedCornerShape(9.dp))
                    .background(getLuxColor()),
                contentAlignment = Alignment.Center
            ) {
                Icon(PublishIcon, contentDescription = "发布", modifier = Modifier.size(18.dp), tint = Color.White)
            }
        }
    }
}

/**
 * Square 44dp icon button with a white tint, used for every icon action in the top bar.
 */
@Composable
fun BarIconButton(
    icon: ImageVector,
    contentDescription: String,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick, modifier = Modifier.size(44.dp)) {
        Icon(icon, contentDescription = contentDescription, tint = Color.White)
    }
}

// ─── Tab 内容列表 ───

@Composable
fun TabContent(
    items: androidx.compose.runtime.snapshots.SnapshotStateList<VideoItem>,
    tabKind: TabKind,
    onTap: (VideoItem) -> Unit,
    onLoadMore: () -> Unit,
) {
    // The load-more watcher is keyed on this state object, so it starts once per grid instance.
    val gridState = rememberLazyGridState()

    // 滚动到底部自动加载
    LaunchedEffect(gridState) {
        // snapshotFlow re-runs the block when the layout info or the list size changes, and emits
        // only when the Boolean result differs from the previous one. Load-more therefore fires on
        // the change to true, not on every scroll frame.
        snapshotFlow {
            val layoutInfo = gridState.layoutInfo
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
            // Example: with 20 items the threshold is index 17, so a visible last item at index
            // 17, 18 or 19 triggers a load. Once new items raise the size to 40, the result turns
            // false until the user nears index 37.
            lastVisibleItem != null && lastVisibleItem.index >= items.size - 3
        }.collect { shouldLoad ->
            if (shouldLoad && items.isNotEmpty()) {
                // The empty check stops a trigger on an empty list, where size minus 3 is negative
                // and any visible index would pass.
                onLoadMore()
            }
        }
    }

    // The top bar is drawn over this grid, so the 100dp vertical padding keeps the first row from
    // starting under it.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize()
            .background(Color.Black),
        state = gridState,
        contentPadding = PaddingValues(horizontal = 6.dp, vertical = 100.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Cards are laid out in list order; the same VideoItem object is passed back on tap, and
        // FeedScreen finds its index with indexOf.
        items(items) { video ->
            VideoCard(
                video = video,
                tabKind = tabKind,
                onClick = { onTap(video) }
            )
        }
    }
}

// ─── 顶部 Tab 按钮 ───

@Composable
fun TabButton(
    kind: TabKind,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The fixed 60 by 44dp size keeps every tab button the same size, so switching tabs does not
    // shift the row.
    Column(
        modifier = Modifier
            .width(60.dp)
            .height(44.dp)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Selection changes colour, size and weight together; unselected labels are dimmed to 55
        // percent alpha.
        Text(
            text = kind.label,
            color = if (selected) Color.White else Color.White.copy(alpha = 0.55f),
            fontSize = if (selected) 18.sp else 15.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
        )
        // Below the label, the indicator bar takes 18dp of width when selected and zero width
        // otherwise, so unselected tabs show nothing there.
        Spacer(Modifier.height(3.dp))
        // 选中指示点
        Box(
            modifier = Modifier
                .size(width = if (selected) 18.dp else 0.dp, height = 2.5.dp)
                .clip(RoundedCornerShape(50))
                .background(if (selected) Color.White else Color.Transparent)
        )
    }
}

// ─── 视频卡片 ───

@Composable
fun VideoCard(
    video: VideoItem,
    tabKind: TabKind,
    onClick: () -> Unit,
) {
    // The 0.5625 aspect ratio makes height width divided by 0.5625. Example: a 180dp-wide column
    // gives a 320dp-tall card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.5625f)
            .clip(RoundedCornerShape(12.dp))
            .shadow(6.dp, RoundedCornerShape(12.dp))
            .background(CardBackground)
            .clickable(onClick = onClick)
    ) {
        // 封面图
        val coverWithFallback = video.coverUrl.toImageModel() ?: video.videoUrl.toImageModel()

        // The cover URL is tried first and the video URL second. When both give a null model, the
        // card shows a gradient placeholder chosen from the video id.
        if (coverWithFallback != null) {
            AsyncImage(
                model = coverWithFallback,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            // The id is used as the seed, so the same video always gets the same placeholder
            // colours.
            PlaceholderCover(seed = video.id)
        }

        // 底部渐变遮罩
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.55f),
                            Color.Black.copy(alpha = 0.9f),
                        )
                    )
                )
        )

        // 左上角类型标记
        Box(
            modifier = Modifier
                .padding(7.dp)
                .align(Alignment.TopStart)
        ) {
            // Top-left badge for long-form or paid content; it renders nothing for other videos.
            VideoTypeBadge(video)
        }

        // 右上角 Tab 标记
        Box(
            modifier = Modifier
                .padding(7.dp)
                .align(Alignment.TopEnd)
        ) {
            // Top-right badge whose content depends on the tab the grid is showing.
            TabBadge(video, tabKind)
        }

        // 左下角信息
        Column(
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.BottomStart)
                .fillMaxWidth(0.92f)
        ) {
            // Falls back from a blank title to the description, then to a single space, so the
            // title Text still takes up a line when both are missing.
            val title = video.title?.takeIf { it.isNotBlank() } ?: video.description ?: " "
            Text(
                text = title,
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2
            )
            Spacer(Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null avatar passes a null model; the translucent background then stays visible
                // as a grey circle.
                AsyncImage(
                    model = (video.author?.avatar).toImageModel(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .clip(CircleShape)
                        .background(Color.White.copy(alpha = 0.25f)),
                    contentScale = ContentScale.Crop
                )
                Spacer(Modifier.width(5.dp))
                Text(
                    text = video.author?.nickname ?: "用户",
                    color = Color.White.copy(alpha = 0.85f),
                    fontSize = 11.sp,
                    maxLines = 1
                )
                Spacer(Modifier.weight(1f))
                Icon(LikeIcon, null, modifier = Modifier.size(10.dp), tint = Color.White.copy(alpha = 0.85f))
                Spacer(Modifier.width(2.dp))
                // Two like fields are read and the larger one is shown. Example: likeCount 0 and
                // likes 1200 give formatViews(1200).
                Text(
                    text = formatViews(max(video.likeCount, video.likes)),
                    color = Color.White.copy(alpha = 0.85f),
                    fontSize = 11.sp
                )
            }
        }
    }
}

// 长视频或付费内容标记
@Composable
fun VideoTypeBadge(item: VideoItem) {
    // The long-format check comes first, so a paid long video shows only the long-video badge.
    if (item.videoFormat == "horizontal_long") {
        LongVideoBadge(Color.Black.copy(alpha = 0.6f))
    } else if (item.pricingType == "paid_collection" || item.pricingType == "subscription") {
        // Both pricing types share one pill, and only its label differs.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(50))
                .background(getLuxColor())
                .padding(horizontal = 6.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(PaidIcon, null, modifier = Modifier.size(9.dp), tint = Color.White)
            Spacer(Modifier.width(3.dp))
            Text(
                text = if (item.pricingType == "subscription") "订阅" else "付费",
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Composable
@JvmName("LongVideoBadge")
fun LongVideoBadge(background: Color) {
    // The caller picks the background colour; the card passes a semi-transparent black.
    Text(
        text = "长视频",
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(background)
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = Color.White,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold
    )
}

// 按 Tab 显示的角标：关注为 NEW，推荐为热度，附近为地区
@Composable
fun TabBadge(item: VideoItem, tabKind: TabKind) {
    // All three branches share the same pill styling and differ only in icon and text.
    when (tabKind) {
        TabKind.Following -> {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(Color.Black.copy(alpha = 0.55f))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(6.dp)
                        .clip(CircleShape)
                        .background(Color.Green)
                )
                Spacer(Modifier.width(3.dp))
                Text("NEW", color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold)
            }
        }
        TabKind.Recommend -> {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(Color.Black.copy(alpha = 0.55f))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(HotIcon, null, modifier = Modifier.size(9.dp), tint = Color(0xFFFFA500))
                Spacer(Modifier.width(3.dp))
                // The count shown is the larger of views and likes. Example: 5000 views and 800
                // likes give formatViews(5000).
                Text(
                    text = formatViews(max(item.viewCount, item.likeCount)),
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        TabKind.Nearby -> {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(Color.Black.copy(alpha = 0.55f))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(NearbyIcon, null, modifier = Modifier.size(9.dp), tint = Color(0xFF22D3EE))
                Spacer(Modifier.width(3.dp))
                // A region that is null or blank falls back to a fixed label.
                Text(
                    text = item.region?.takeIf { it.isNotBlank() } ?: "附近",
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

@Composable
fun PlaceholderCover(seed: Int) {
    // Six fixed colour pairs, remembered so the list is built once per placeholder.
    val gradients = remember {
        listOf(
            Color(0xFF0E5A4D) to Color(0xFF06B6D4),
            Color(0xFF1E3A8A) to Color(0xFF06B6D4),
            Color(0xFF065F46) to Color(0xFF84CC16),
            Color(0xFF9A3412) to Color(0xFFF59E0B),
            Color(0xFF0A4A40) to Color(0xFFFB7185),
            Color(0xFF1E1B4B) to Color(0xFF14B8A6),
        )
    }
    // The index is abs(seed) modulo 6. Example: seed 14 gives index 2 (the third pair), and seed
    // -7 gives 7 % 6 = 1.
    val colors = gradients[abs(seed) % gradients.size]
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.linearGradient(listOf(colors.first, colors.second))),
        contentAlignment = Alignment.Center
    ) {
        Icon(VideoIcon, null, modifier = Modifier.size(36.dp), tint = Color.White.copy(alpha = 0.55f))
    }
}

@Composable
fun EmptyState(tab: TabKind, onAction: () -> Unit) {
    // Each tab maps to a Quad of title, description, button label and icon, which is destructured
    // in that order.
    val (title, desc, actionText, icon) = when (tab) {
        TabKind.Following -> Quad("还没有关注的创作者", "关注感兴趣的创作者，他们的新作会出现在这里", "去推荐发现", ProfileIcon)
        TabKind.Recommend -> Quad("暂无推荐内容", "稍等片刻，去发布一个属于你的作品吧", "去发布", VideoIcon)
        TabKind.Nearby -> Quad("附近暂无作品", "等附近有人发新作品后这里就会刷新", "去推荐发现", NearbyIcon)
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(icon, null, modifier = Modifier.size(62.dp), tint = AccentColor.copy(alpha = 0.55f))
            Spacer(Modifier.height(20.dp))
            Text(title, color = Color.White.copy(alpha = 0.85f), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(8.dp))
            Text(
                desc,
                modifier = Modifier.padding(horizontal = 40.dp),
                color = Color.White.copy(alpha = 0.45f),
                fontSize = 13.sp
            )
            Spacer(Modifier.height(16.dp))
            // The button runs the same onAction for every tab; FeedScreen decides what the action
            // does based on the tab.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(getLuxColor())
                    .clickable(onClick = onAction)
                    .padding(horizontal = 26.dp, vertical = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(actionText, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

// ─── 图标 ───

@JvmField
var cachedAutoAwesomeIcon: ImageVector? = null

/**
 * Returns the same ImageVector on every call after the first, building it on demand and keeping it
 * in cachedAutoAwesomeIcon.
 */
fun autoAwesomeIcon(): ImageVector {
    // The early return skips the path building entirely once the cache is filled.
    cachedAutoAwesomeIcon?.let { return it }
    val builder = ImageVector.Builder(
        name = "Filled.AutoAwesome",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = false,
    )
    // Three closed subpaths, each starting with moveTo and ending with close, are drawn into one
    // path.
    val path = PathBuilder().apply {
        moveTo(19f, 9f)
        lineToRelative(1.25f, -2.75f)
        lineTo(23f, 5f)
        lineToRelative(-2.75f, -1.25f)
        lineTo(19f, 1f)
        lineToRelative(-1.25f, 2.75f)
        lineTo(15f, 5f)
        lineToRelative(2.75f, 1.25f)
        lineTo(19f, 9f)
        close()
        moveTo(11.5f, 9.5f)
        lineTo(9f, 4f)
        lineTo(6.5f, 9.5f)
        lineTo(1f, 12f)
        lineToRelative(5.5f, 2.5f)
        lineTo(9f, 20f)
        lineToRelative(2.5f, -5.5f)
        lineTo(17f, 12f)
        lineToRelative(-5.5f, -2.5f)
        close()
        moveTo(19f, 15f)
        lineToRelative(-1.25f, 2.75f)
        lineTo(15f, 19f)
        lineToRelative(2.75f, 1.25f)
        lineTo(19f, 23f)
        lineToRelative(1.25f, -2.75f)
        lineTo(23f, 19f)
        lineToRelative(-2.75f, -1.25f)
        lineTo(19f, 15f)
        close()
    }
    // Uses the non-zero fill rule, unlike the grid icon's even-odd rule, so every closed shape is
    // filled solid.
    builder.addPath(
        pathData = path.nodes,
        pathFillType = PathFillType.NonZero,
        fill = SolidColor(Color.Black),
    )
    // The built vector is stored before it is returned, so later calls take the early return.
    return builder.build().also { cachedAutoAwesomeIcon = it }
}
