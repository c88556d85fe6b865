@file:JvmName("MomentCard")

package app.ui3

import android.net.Uri
import com.belleno.app.data.model.MomentComment
import android.content.Intent
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.api.SessionManager
import app.ui2.LocationItem
import app.ui2.LocationLookup
import coil.compose.AsyncImage
import com.belleno.app.data.model.Moment
import com.belleno.app.data.model.WorldReviewState
import com.belleno.app.data.model.worldReviewState
import kotlinx.coroutines.launch

/** Space between two cards of a moments list, in dp. */
const val CARD_SPACING: Int = 12

/**
 * One moment: author, text, images or video cover, time and review state; with showActions the
 * like, comment and share actions, and 删除 for the author's own moment where others get 举报.
 */
@Composable
fun MomentCardContent(
    moment: Moment,
    liked: Boolean,
    likeCount: Int,
    isOwn: Boolean,
    onLike: () -> Unit,
    onComment: () -> Unit,
    onShare: () -> Unit,
    onDelete: () -> Unit,
    onReport: () -> Unit,
    showActions: Boolean,
) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(
                    model = SessionManager.resolveUrl(moment.user?.avatar),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp).clip(CircleShape),
                )
                Spacer(Modifier.width(8.dp))
                Column(Modifier.weight(1f)) {
                    Text(moment.user?.nickname ?: "用户${moment.userId}", style = MaterialTheme.typography.titleSmall)
                    moment.createdAt?.let { Text(it, style = MaterialTheme.typography.bodySmall, color = Color.Gray) }
                }
                when (moment.worldReviewState) {
                    WorldReviewState.PENDING -> Text("审核中", color = Color(0xFFB45309))
                    WorldReviewState.REJECTED -> Text("未通过审核", color = Color(0xFFB91C1C))
                    null -> {}
                }
            }
            val text = moment.content
            if (!text.isNullOrBlank()) {
                Spacer(Modifier.height(8.dp))
                Text(text)
            }
            val media = moment.images.orEmpty().ifEmpty { listOfNotNull(moment.video?.takeIf { it.isNotBlank() }) }
            if (media.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                LazyRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    items(media) { url ->
                        AsyncImage(
                            model = SessionManager.resolveUrl(url),
                            contentDescription = if (moment.video == url) "视频" else "图片",
                            modifier = Modifier.size(96.dp).clip(RoundedCornerShape(4.dp)),
                        )
                    }
                }
            }
            if (showActions) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = onLike) { Text(if (liked) "已赞 $likeCount" else "点赞 $likeCount") }
                    TextButton(onClick = onComment) { Text("评论 ${moment.commentCount}") }
                    TextButton(onClick = onShare) { Text("分享") }
                    Spacer(Modifier.weight(1f))
                    if (isOwn) {
                        TextButton(onClick = onDelete) { Text("删除") }
                    } else {
                        TextButton(onClick = onReport) { Text("举报") }
                    }
                }
            }
        }
    }
}

/**
 * A moments-list item (MomentItemContent.java's call): the card with its actions; the like tap toggles the like and
 * hands the moment on, and the author's delete and others' report are both the more action.
 */
@Composable
fun renderMomentItem(
    moment: Moment, liked: Boolean, likeCount: Int, isOwn: Boolean, onToggleLike: () -> Unit,
    onLike: () -> Unit, onComment: () -> Unit, onShare: () -> Unit, onMore: () -> Unit,
) = MomentCardContent(moment, liked, likeCount, isOwn, { onToggleLike(); onLike() }, onComment, onShare, onMore, onMore, true)

/**
 * The public "World" feed: every user's world moments, 20 a page, under the sort tabs (MomentTabs).
 * locationPermissionCoroutine makes the first load; a tab change, or the location coming in, loads
 * page 1 again through FormSubmitTask. toastMessage is the publish screen's result, shown once and
 * then handed back through onToastShown.
 */
@Composable
fun MomentCard(
    onQuickPost: () -> Unit,
    onOpenPublishSheet: () -> Unit,
    toastMessage: String?,
    onToastShown: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val tab = remember { mutableStateOf(MomentUiState.HOT) }
    val location = remember { mutableStateOf<Pair<*, *>?>(null) }
    val loading = remember { mutableStateOf(true) }
    val refreshing = remember { mutableStateOf(false) }
    val loadingMore = remember { mutableStateOf(false) }
    val permissionDenied = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val moments = remember { mutableStateOf(emptyList<Moment>()) }
    val likes: SnapshotStateMap<Int, Pair<Boolean, Int>> = remember { mutableStateMapOf() }
    val page = remember { mutableIntStateOf(0) }
    val hasMore = remember { mutableStateOf(true) }
    val notice = remember { mutableStateOf<String?>(null) }
    val selected = remember { mutableStateOf<Moment?>(null) }
    val deleting = remember { mutableStateOf<Any?>(null) }
    val myId = SessionManager.getUser()?.id
    @Suppress("UNCHECKED_CAST")
    val reload = {
        scope.launch {
            FormSubmitTask(
                loading as MutableState<Any?>, refreshing as MutableState<Any?>, page, tab as MutableState<Any?>,
                location as MutableState<Any?>, error as MutableState<Any?>, hasMore as MutableState<Any?>,
                loadingMore as MutableState<Any?>, moments as MutableState<Any?>,
            )
        }
    }
    // The nearby tab's location: granted, the last known fix (lat, lng), and page 1 again.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        permissionDenied.value = !granted
        if (granted) {
            scope.launch {
                val fix = LocationLookup(context).lookup().first
                if (fix != null) location.value = Pair(fix.latitude, fix.longitude)
                reload()
            }
        }
    }
    LaunchedEffect(Unit) {
        locationPermissionCoroutine(permissionLauncher, tab, location, loading, moments, permissionDenied, error, refreshing, page, hasMore, loadingMore)
    }
    // Coming back from the publish screen, the page starts again, so the first load above brings the new post.
    LaunchedEffect(toastMessage) {
        if (toastMessage != null) {
            notice.value = toastMessage
            onToastShown()
        }
    }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("世界", style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
            TextButton(onClick = onQuickPost) { Text("快速发布") }
            Button(onClick = onOpenPublishSheet) { Text("发布") }
        }
        MomentTabs(tab.value) { chosen ->
            // As HomeContentLambda's tab selection: the nearby tab with no location asks for it first.
            if (chosen == MomentUiState.NEARBY && location.value == null) {
                permissionLauncher.launch("android.permission.ACCESS_COARSE_LOCATION")
            }
            tab.value = chosen
            reload()
        }
        notice.value?.let { Text(it, Modifier.padding(horizontal = 12.dp), color = MaterialTheme.colorScheme.primary) }
        error.value?.let { Text(it, Modifier.padding(horizontal = 12.dp), color = MaterialTheme.colorScheme.error) }
        if (moments.value.isEmpty() && !loading.value && !refreshing.value) {
            Text("暂无动态", Modifier.padding(24.dp))
        }
        LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(CARD_SPACING.dp)) {
            items(moments.value, key = { it.id }) { moment ->
                val (liked, count) = likes[moment.id] ?: Pair(moment.isLiked, moment.likeCount)
                MomentCardContent(
                    moment, liked, count, moment.userId == myId,
                    onLike = { scope.launch { toggleMomentLike(moment, likes, liked, count) } },
                    onComment = { MomentStateSetter(moment, selected, 0).invoke() },
                    onShare = { shareMoment(context, moment) },
                    onDelete = { scope.launch { deleteMoment(moment, moments, selected, notice, deleting) } },
                    onReport = { scope.launch { MomentReportSubmitter(moment, "世界动态", notice, mutableStateOf<Boolean?>(true)).submit() } },
                    showActions = moment.worldReviewState == null,
                )
                if (selected.value?.id == moment.id) {
                    MomentCommentsPanel(moment, onClose = { selected.value = null })
                }
            }
            if (hasMore.value && moments.value.isNotEmpty()) {
                item {
                    TextButton(onClick = {
                        scope.launch { loadMoments(loading, refreshing, page, tab, location, error, hasMore, loadingMore, moments, true) }
                    }) { Text("加载更多") }
                }
            }
        }
    }
}

/** The World feed's sort tabs (ComposableActionDispatcher 11 and PermissionTabs call it): 热门 and 附近. */
@Composable
fun MomentTabs(selected: MomentUiState, onSelect: (MomentUiState) -> Unit) {
    TabRow(selectedTabIndex = selected.ordinal) {
        for (tab in MomentUiState.entries) {
            Tab(
                selected = tab == selected,
                onClick = { onSelect(tab) },
                text = { Text(if (tab == MomentUiState.HOT) "热门" else "附近") },
            )
        }
    }
}

/**
 * One page of the World feed in the selected tab's sort ("hot", "nearby"; the location, when known,
 * goes along as lat and lng). As loadMomentsPage's flag: more = true appends the next page (the first
 * load appends page 1 to the empty list), false loads page 1 again and replaces the list. The page
 * counter moves only on success; a failure keeps the list and sets the error text.
 */
suspend fun loadMoments(
    loading: MutableState<in Boolean>,
    refreshing: MutableState<in Boolean>,
    page: MutableIntState,
    tab: MutableState<*>,
    location: MutableState<*>,
    error: MutableState<in String?>,
    hasMore: MutableState<in Boolean>,
    loadingMore: MutableState<in Boolean>,
    moments: MutableState<in List<Moment>>,
    more: Boolean,
) {
    if (more && (loadingMore.value == true || hasMore.value == false)) return
    if (more) loadingMore.value = true else refreshing.value = true
    error.value = null
    val next = if (more) page.intValue + 1 else 1
    val at = location.value as Pair<*, *>?
    val sort = (tab.value as MomentUiState).name.lowercase()
    try {
        val response = SessionManager.getAuthApi().getWorldMoments(sort, next, 20, at?.first as Double?, at?.second as Double?)
        val list = response.data?.moments
        if (response.success && list != null) {
            @Suppress("UNCHECKED_CAST")
            val before = if (more) (moments.value as? List<Moment>).orEmpty() else emptyList()
            // A post made since the last page shifts the offsets: a moment shown already is not added twice (the list keys on its id).
            val shown = before.mapTo(HashSet()) { it.id }
            moments.value = before + list.filter { it.id !in shown }
            page.intValue = next
            hasMore.value = list.size >= 20
        } else {
            error.value = response.message ?: "加载失败"
        }
    } catch (e: Exception) {
        error.value = "加载失败"
    } finally {
        loading.value = false
        refreshing.value = false
        loadingMore.value = false
    }
}

/**
 * A like tap: the card shows the new state at once, and MomentCacheUpdater puts the old one back
 * when the like call fails.
 */
internal suspend fun toggleMomentLike(moment: Moment, likes: MutableMap<Int, Pair<Boolean, Int>>, liked: Boolean, count: Int) {
    likes[moment.id] = Pair(!liked, if (liked) count - 1 else count + 1)
    MomentCacheUpdater(moment, likes, liked, count).run()
}

/**
 * The world publish screen: text, images or a video from the gallery, and the place. PublishMoment2
 * uploads the media and posts the moment; onPublished gets its result message.
 */
@Composable
fun showPublishSheet(onBack: () -> Unit, onPublished: (String) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val content = remember { mutableStateOf("") }
    val uris = remember { mutableStateOf(emptyList<Uri>()) }
    val error = remember { mutableStateOf<String?>(null) }
    val posting = remember { mutableStateOf(false) }
    val location = remember { mutableStateOf<LocationItem?>(null) }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { picked ->
        uris.value = (uris.value + picked).take(9)
    }
    Column(Modifier.fillMaxSize().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("返回") }
            Text("发布到世界", style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
            Button(
                enabled = !posting.value && (content.value.isNotBlank() || uris.value.isNotEmpty()),
                // the click (marks the post running, clears the error, launches PublishMoment2)
                onClick = LoadingLaunchTask(content.value.isNotBlank() || uris.value.isNotEmpty(), scope, posting, error, context, onPublished, uris, content, location) as () -> Unit,
            ) { Text(if (posting.value) "发布中" else "发布") }
        }
        OutlinedTextField(
            value = content.value,
            onValueChange = { content.value = it },
            placeholder = { Text("分享新鲜事…") },
            modifier = Modifier.fillMaxWidth().height(160.dp),
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { picker.launch("*/*") }) { Text("添加图片/视频") }
            Text("已选 ${uris.value.size}")
        }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}

/** Hands the moment's text and first picture to the system's share sheet. */
internal fun shareMoment(context: Context, moment: Moment) {
    val text = listOfNotNull(moment.content, moment.images?.firstOrNull()?.let { SessionManager.resolveUrl(it) })
        .joinToString("\n")
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(send, "分享").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * The comments under a moment, loaded fresh when it opens; the author of a comment may delete it, and
 * a new comment is sent from the field below.
 */
@Composable
internal fun MomentCommentsPanel(moment: Moment, onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    val comments = remember(moment.id) { mutableStateOf<Any?>(moment.comments.orEmpty()) }
    val input = remember(moment.id) { mutableStateOf("") }
    val sending = remember { mutableStateOf(false) }
    val myId = SessionManager.getUser()?.id
    LaunchedEffect(moment.id) { syncMoment(true, moment, comments) }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        val list = (comments.value as? List<*>).orEmpty().filterIsInstance<MomentComment>()
        if (list.isEmpty()) Text("还没有评论", color = MaterialTheme.colorScheme.outline)
        for (comment in list) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("${comment.commentUser?.nickname ?: "用户${comment.userId}"}：${comment.content.orEmpty()}", Modifier.weight(1f))
                if (comment.userId == myId) {
                    TextButton(onClick = {
                        scope.launch { removeComment(moment, comment, { comments.value = list - comment }, {}) }
                    }) { Text("删除评论") }
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = input.value,
                onValueChange = { input.value = it },
                placeholder = { Text("评论") },
                modifier = Modifier.weight(1f),
            )
            Button(
                enabled = !sending.value && input.value.isNotBlank(),
                onClick = {
                    sending.value = true
                    scope.launch {
                        MomentCommentSender(moment, { scope.launch { MomentRefs.loadComments(moment, comments) } }, {}, input, sending).send()
                    }
                },
            ) { Text("发送") }
        }
        TextButton(onClick = onClose) { Text("收起") }
    }
}
