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
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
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
import app.ui3.VideoCommentsLoader
import app.ui3.loadVideoDetailCoroutine
import app.video.CollectionDetailLoader
import app.video.ProfileLoadCoordinator
import com.belleno.app.data.model.VideoCollection
import com.belleno.app.data.model.VideoUserProfile
import app.video.CommentDeleteJob
import app.video.StateLaunchAction
import app.video.VideoScreens
import app.video.VideoProfileSaver
import app.video.loadRevenueOverview
import app.video.CommentReplyPostJob
import app.video.CommentRepliesClearJob
import app.video.CommentRepliesLoadJob
import app.video.VideoProfileLoader
import app.video.CoverImageUploader
import app.video.submitReport
import app.video.loadLocation
import app.video.loadBulletsCoroutine
import app.video.PublishSheetContent
import app.video.sendVideoReward
import app.video.shareVideoToTargets
import coil.compose.AsyncImage
import com.belleno.app.data.model.CreatorRevenueDay
import com.belleno.app.data.model.CreatorRevenueOverview
import com.belleno.app.data.model.VideoBullet
import com.belleno.app.data.model.VideoCollectionDetailResponse
import com.belleno.app.data.model.VideoComment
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
        val confirmDelete = remember(videoId) { mutableStateOf(false) }
        val deleteError = remember(videoId) { mutableStateOf<String?>(null) }
        // The view report's flags (PlaybackTracker reads them when the player goes): commented and shared are set by VideoPageJobs.
        val commented = remember(videoId) { mutableStateOf(false) }
        val shared = remember(videoId) { mutableStateOf(false) }
        LaunchedEffect(videoId) { loadVideoDetailCoroutine(videoId, video, liked, likes, comments, error, loading) }

        Column(Modifier.fillMaxSize().background(Color.Black)) {
            Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("返回", color = Color.White, modifier = Modifier.clickable(onClick = onBack))
                Spacer(Modifier.width(16.dp))
                Text("视频详情", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // my own video's delete (DELETE /api/videos/{id}; the confirm's texts are ChatActionHandler 22 and 23's, out).
                val mine = video.value?.author?.id?.let { it == SessionManager.getCurrentUser()?.id } == true
                if (mine) {
                    Spacer(Modifier.weight(1f))
                    Text("删除视频", color = Color(0xFFFF4D6A), modifier = Modifier.clickable { confirmDelete.value = true })
                }
            }
            if (confirmDelete.value) androidx.compose.material3.AlertDialog(
                onDismissRequest = { confirmDelete.value = false },
                title = { Text("删除视频") },
                text = { Text("确定要删除这条视频吗？") },
                confirmButton = {
                    Text("删除", color = Color(0xFFFF4D6A), modifier = Modifier.padding(8.dp).clickable {
                        confirmDelete.value = false
                        scope.launch {
                            val answer = runCatching { SessionManager.getAuthApi().deleteVideo(videoId) }.getOrNull()
                            if (answer?.success == true) { VideoStore.cache.remove(videoId); onClose() } else deleteError.value = answer?.message ?: "删除失败"
                        }
                    })
                },
                dismissButton = { Text("取消", modifier = Modifier.padding(8.dp).clickable { confirmDelete.value = false }) },
            )
            deleteError.value?.let { Text(it, color = Color(0xFFFF4D6A), fontSize = 13.sp, modifier = Modifier.padding(horizontal = 12.dp)) }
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
                    val frame = Modifier.fillMaxWidth().aspectRatio(9f / 16f, matchHeightConstraintsFirst = true).weight(1f, fill = false)
                    if (item.videoUrl != null) VideoPlayer(item, frame, liked, commented, shared) else AsyncImage(
                        model = SessionManager.resolveUrl(item.coverUrl),
                        contentDescription = item.title,
                        modifier = frame,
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
                            // the comment sheet (CommentSheetKt's CommentSheet, as VideoComposables opens it).
                            val sheetOpen = remember(videoId) { mutableStateOf(false) }
                            Text("评论 ${comments.value}", color = Color.White, modifier = Modifier.clickable { sheetOpen.value = true })
                            if (sheetOpen.value) CommentSheet(videoId) { sheetOpen.value = false }
                        }
                        VideoPageJobs(item, comments, commented, shared)
                    }
                }
            }
        }
    }

    /**
     * the video itself, through the player pieces (their overlay, VideoComposables, is
     * out): preparePlayerCoroutine loads it, each tap on 播放/暂停 runs PlayWhenReadyCoroutine (which keeps the
     * play time), PlayerViewFactory 5 draws it (a cropping frame) and 6 releases the player.
     */
    @Composable
    private fun VideoPlayer(item: VideoItem, modifier: Modifier, liked: MutableState<Boolean>, commented: MutableState<Boolean>, shared: MutableState<Boolean>) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val player = remember(item.id) { androidx.media3.exoplayer.ExoPlayer.Builder(context).build() }
        val startedAt = remember(item.id) { java.util.concurrent.atomic.AtomicLong() }
        val playTime = remember(item.id) { java.util.concurrent.atomic.AtomicLong() }
        val playing = remember(item.id) { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        // The view report (PlaybackTracker: the play time that PlayWhenReadyCoroutine keeps, then the player's release);
        // the page has no follow, double tap, profile visit or replay of its own.
        val none = remember(item.id) { mutableStateOf(false) }
        DisposableEffect(player) { app.video.PlaybackTracker(startedAt, playTime, item, player, "detail", liked, commented, shared, none, none, none, none) }
        LaunchedEffect(item.id) { app.video.preparePlayerCoroutine(item, true, player) }
        Box(modifier) {
            androidx.compose.ui.viewinterop.AndroidView({ app.ui2.PlayerViewFactory(player, 5)(it) as android.view.View }, Modifier.fillMaxSize())
            Text(if (playing.value) "暂停" else "播放", color = Color.White, modifier = Modifier.align(Alignment.BottomStart).padding(12.dp).clickable {
                @Suppress("UNCHECKED_CAST")
                val step = app.video.PlayWhenReadyCoroutine(player, !playing.value, startedAt, playTime, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                scope.launch { step(); playing.value = player.playWhenReady }
            })
        }
    }

    // vshop: the jobs of a video's page whose code is in the build and whose player sheets are out
    // (VideoComposables): its bullet comments (loadBulletsCoroutine, sendBullet), comments and replies
    // (VideoCommentsLoader's first page, CommentReplyPostJob, CommentDeleteJob), share to friends (LaunchedStateCollector, shareVideoToTargets), tip (sendVideoReward), the
    // creator's monthly subscription (StateLaunchAction 2), the video's report (submitReport, with the
    // reasons of CommentSheetKt's ReportDialog, out), a comment's replies (CommentRepliesLoadJob) and a reply's
    // delete (CommentRepliesClearJob), and the commented and shared flags of the player's view report (PlaybackTracker).
    @Composable
    private fun VideoPageJobs(item: VideoItem, commentTotal: MutableState<Int>, commented: MutableState<Boolean>, shared: MutableState<Boolean>) {
        val scope = rememberCoroutineScope()
        val opened = remember(item.id) { System.currentTimeMillis() }
        val panel = remember(item.id) { mutableStateOf<String?>(null) }
        val notice = remember(item.id) { mutableStateOf<String?>(null) }
        val shares = remember(item.id) { mutableStateOf(item.shares) }
        val sharing = remember(item.id) { mutableStateOf(false) }
        val bullets = remember(item.id) { mutableStateListOf<VideoBullet>() }
        val bulletText = remember(item.id) { mutableStateOf("") }
        val bulletColor = remember(item.id) { mutableStateOf("#FFFFFF") }
        val bulletError = remember(item.id) { mutableStateOf<String?>(null) }
        val error = remember(item.id) { mutableStateOf<String?>(null) }
        val sending = remember(item.id) { mutableStateOf(false) }
        val password = remember(item.id) { mutableStateOf("") }
        val tipPassword = remember(item.id) { mutableStateOf<String?>("") }
        val tipMessage = remember(item.id) { mutableStateOf("") }
        val tipAmount = remember(item.id) { mutableIntStateOf(10) }
        val commentList = remember(item.id) { mutableStateListOf<Any?>() }
        val replies = remember(item.id) { mutableStateMapOf<Any?, Any?>() }
        val replyTarget = remember(item.id) { mutableStateOf<Any?>(null) }
        val replyText = remember(item.id) { mutableStateOf<Any?>("") }
        val commentCount = remember(item.id) { mutableIntStateOf(commentTotal.value) }
        val commentSending = remember(item.id) { mutableStateOf<Any?>(false) }
        val friends = remember(item.id) { mutableStateOf<List<com.belleno.app.data.model.Friend>>(emptyList()) }
        val shareTargets = remember(item.id) { mutableStateOf<List<Int>>(emptyList()) }
        val reportReason = remember(item.id) { mutableStateOf("other") }
        val reportDetail = remember(item.id) { mutableStateOf("") }
        LaunchedEffect(commentTotal.value) { commentCount.intValue = commentTotal.value }
        LaunchedEffect(commentCount.intValue) { commentTotal.value = commentCount.intValue }
        LaunchedEffect(item.id) { loadBulletsCoroutine(item, bullets) }
        // The first page of comments (VideoCommentsLoader), before those sent here.
        val loadedComments = remember(item.id) { mutableStateOf<List<VideoComment>>(emptyList()) }
        LaunchedEffect(item.id) { VideoCommentsLoader(item.id, loadedComments).load(); commentList.addAll(0, loadedComments.value) }
        SideEffect { commented.value = commentList.any { it !in loadedComments.value }; shared.value = shares.value > item.shares }
        val seconds = { ((System.currentTimeMillis() - opened) / 1000).toInt() }
        val white = Color.White
        if (bullets.isNotEmpty()) Text(bullets.joinToString("  ") { it.text }, color = Color(0xFFFFE066), fontSize = 13.sp)
        Row(Modifier.padding(vertical = 8.dp)) {
            Text("分享 ${shares.value}", color = white, modifier = Modifier.clickable { error.value = null; panel.value = if (panel.value == "share") null else "share" })
            for ((key, label) in listOf("bullet" to "弹幕", "tip" to "打赏", "subscribe" to "包月", "report" to "举报")) {
                Spacer(Modifier.width(20.dp))
                Text(label, color = white, modifier = Modifier.clickable { error.value = null; panel.value = if (panel.value == key) null else key })
            }
        }
        notice.value?.let { Text(it, color = Color(0xFF3DB7FF), fontSize = 13.sp) }
        when (panel.value) {
            // The bullet input sheet (its colours, its error line; the send is LaunchStateAction's sendBullet).
            "bullet" -> Column(Modifier.background(Color(0xFF12121A))) {
                PublishSheetContent(bulletText, bulletColor, sending, bulletError, { panel.value = null; bulletText.value = "" },
                    { bullets.add(it as VideoBullet) }, item.id, seconds(), scope)
            }
            "tip" -> Column {
                Row {
                    for (amount in listOf(10, 50, 100)) Text("${amount}钻", color = if (tipAmount.intValue == amount) Color(0xFFFF4D6A) else white,
                        modifier = Modifier.clickable { tipAmount.intValue = amount }.padding(end = 16.dp))
                }
                OutlinedTextField(tipMessage.value, { tipMessage.value = it }, Modifier.fillMaxWidth(), placeholder = { Text("留言（选填）") })
                val typed = remember(item.id) { mutableStateOf("") }
                PanelForm("支付密码", typed, "确认打赏", !sending.value) {
                    tipPassword.value = typed.value
                    sending.value = true
                    scope.launch {
                        sendVideoReward(item, { tip -> notice.value = "已打赏 ${tip.diamondAmount ?: tipAmount.intValue} 钻" }, { panel.value = null },
                            tipPassword, tipMessage, tipAmount, sending, error)
                    }
                }
            }
            // The click handler (StateLaunchAction 2: loading on, error cleared, then monthlyDiamondSubscribe).
            "subscribe" -> PanelForm("支付密码（每月 30 钻）", password, "确认订阅", !sending.value,
                StateLaunchAction(scope, sending, error, item.author?.id ?: 0, { notice.value = "已订阅"; panel.value = null }, password, 2) as () -> Unit)
            // The share sheet (CommentSheetKt's VideoShareSheet, out): the friends (LaunchedStateCollector) to send the video's
            // card to; the share is counted with or without one.
            "share" -> Column {
                // LaunchedStateCollector: loadFriends (FriendsLoader.kt) in the page's scope, then the loading flag off.
                val friendsLoading = remember(item.id) { mutableStateOf(true) }
                @Suppress("UNCHECKED_CAST")
                LaunchedEffect(item.id, block = app.video.LaunchedStateCollector(scope, friends, friendsLoading, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                if (friendsLoading.value) Text("加载中…", color = Color(0xFFB0B0B0), fontSize = 13.sp)
                for (friend in friends.value) Text((if (friend.id in shareTargets.value) "☑ " else "☐ ") + (friend.remark?.takeIf { it.isNotBlank() } ?: friend.nickname ?: "${friend.id}"),
                    color = white, fontSize = 13.sp, modifier = Modifier.padding(vertical = 4.dp).clickable {
                        shareTargets.value = if (friend.id in shareTargets.value) shareTargets.value - friend.id else shareTargets.value + friend.id
                    })
                Text("发送", color = Color(0xFF3DB7FF), modifier = Modifier.clickable(enabled = !sharing.value) {
                    sharing.value = true
                    scope.launch { shareVideoToTargets(item, shareTargets, { shares.value++ }, { notice.value = "已分享"; panel.value = null }, sharing) }
                })
            }
            "report" -> Column {
                for (row in REPORT_REASONS.chunked(4)) Row {
                    for ((key, label) in row) Text(label, color = if (reportReason.value == key) Color(0xFFFF4D6A) else white, fontSize = 13.sp,
                        modifier = Modifier.clickable { reportReason.value = key }.padding(end = 12.dp, bottom = 6.dp))
                }
                PanelForm("补充说明（选填）", reportDetail, "提交举报", !sending.value) {
                    sending.value = true
                    scope.launch { submitReport(item, { notice.value = "已举报"; panel.value = null }, reportReason, reportDetail, error, sending) }
                }
            }
        }
        // A video of a paid collection: the collection (CollectionDetailLoader) and its purchase (PurchaseCoroutine).
        item.collectionId?.let { collectionId ->
            val collection = remember(collectionId) { mutableStateOf<VideoCollectionDetailResponse?>(null) }
            val buyPassword = remember(collectionId) { mutableStateOf<String?>("") }
            LaunchedEffect(collectionId) { CollectionDetailLoader(collectionId, collection) }
            Text("合集 ${collection.value?.collection?.title ?: "#$collectionId"}", color = white, fontSize = 13.sp)
            val typed = remember(collectionId) { mutableStateOf("") }
            val buy = StateLaunchAction(scope, sending, error, collectionId, { notice.value = "已购买合集" }, buyPassword, 1) as () -> Unit
            PanelForm("支付密码", typed, "购买合集", !sending.value) {
                buyPassword.value = typed.value
                buy()
            }
        }
        error.value?.let { Text(it, color = Color(0xFFFF4D6A), fontSize = 13.sp) }
        val target = replyTarget.value as VideoComment?
        PanelForm(if (target != null) "回复 ${target.user?.nickname ?: ""}" else "说点什么…", replyText, "发表", commentSending.value != true) {
            val text = (replyText.value as String).trim()
            if (text.isNotEmpty()) {
                commentSending.value = true
                scope.launch { CommentReplyPostJob(item.id, replies, commentList, text, replyTarget, replyText, commentCount as S0.b0_2, commentSending).invoke(this) }
            }
        }
        val me = SessionManager.getCurrentUser()?.id
        for (comment in commentList.filterIsInstance<VideoComment>()) {
            Row(Modifier.padding(vertical = 4.dp)) {
                Text("${comment.user?.nickname ?: ""}: ${comment.content ?: ""}", color = white, fontSize = 13.sp, modifier = Modifier.weight(1f))
                Text("回复", color = Color(0xFFB0B0B0), fontSize = 13.sp, modifier = Modifier.clickable { replyTarget.value = comment })
                Text("查看回复", color = Color(0xFFB0B0B0), fontSize = 13.sp, modifier = Modifier.padding(start = 12.dp)
                    .clickable { scope.launch { CommentRepliesLoadJob(comment, replies).invoke(this) } })
                if (comment.userId == me) Text("删除", color = Color(0xFFB0B0B0), fontSize = 13.sp, modifier = Modifier.padding(start = 12.dp)
                    .clickable { scope.launch { CommentDeleteJob(commentList, comment, commentCount as S0.b0_2).invoke(this) } })
            }
            for (reply in (replies[comment.id] as List<*>?).orEmpty().filterIsInstance<VideoComment>()) Row {
                Text("  ↳ ${reply.user?.nickname ?: ""}: ${reply.content ?: ""}", color = Color(0xFFB0B0B0), fontSize = 12.sp, modifier = Modifier.weight(1f))
                // The job removes the reply from the cached list in place; putting the list back shows it.
                if (reply.userId == me) Text("删除回复", color = Color(0xFFB0B0B0), fontSize = 12.sp, modifier = Modifier.clickable {
                    scope.launch {
                        CommentRepliesClearJob(replies, comment, reply).invoke(this)
                        replies[comment.id] = (replies[comment.id] as List<*>?)?.toMutableList()
                    }
                })
            }
        }
    }

    /**
     * vshop: the creator centre of the feed's my-videos page: the revenue overview and the last 14 days
     * (loadRevenueOverview) and the cash-out of sing beans (ExchangeCoroutine).
     */
    @Composable
    fun CreatorRevenuePanel() {
        val scope = rememberCoroutineScope()
        val error = remember { mutableStateOf<String?>(null) }
        val overview = remember { mutableStateOf<CreatorRevenueOverview?>(null) }
        val days = remember { mutableStateOf<List<CreatorRevenueDay>>(emptyList()) }
        val amount = remember { mutableStateOf("") }
        val password = remember { mutableStateOf("") }
        val payPassword = remember { mutableStateOf<String?>(null) }
        val loading = remember { mutableStateOf(false) }
        val notice = remember { mutableStateOf<String?>(null) }
        LaunchedEffect(Unit) { loadRevenueOverview(error, overview, days) }
        Column(Modifier.padding(16.dp)) {
            val wallet = overview.value?.wallet
            Text("音豆 ${wallet?.singBean ?: 0}  钻石 ${wallet?.diamond ?: 0}", color = Color.White, fontSize = 15.sp)
            Text("本月收益 ${overview.value?.month?.total ?: 0}", color = Color(0xFFB0B0B0), fontSize = 13.sp)
            for (day in days.value) Text("${day.dateKey ?: ""}  +${day.tipSingBean ?: 0}", color = Color(0xFFB0B0B0), fontSize = 12.sp)
            OutlinedTextField(amount.value, { amount.value = it }, Modifier.fillMaxWidth(), placeholder = { Text("兑换音豆数") })
            PanelForm("支付密码", password, "兑换", !loading.value) {
                val singBean = amount.value.trim().toIntOrNull()
                if (singBean == null || singBean <= 0) { error.value = "请输入兑换数量"; return@PanelForm }
                payPassword.value = password.value
                (StateLaunchAction(scope, loading, error, singBean, {
                    notice.value = "已兑换"
                    scope.launch { loadRevenueOverview(error, overview, days) }
                }, payPassword, 0) as () -> Unit)()
            }
            notice.value?.let { Text(it, color = Color(0xFF3DB7FF), fontSize = 13.sp) }
            error.value?.let { Text(it, color = Color(0xFFFF4D6A), fontSize = 13.sp) }
        }
    }

    /**
     * my collections on the my-videos page (ProfileLoadCoordinator: the signed-in user's video
     * profile and collections, through UserProfileLoader); a paid one shows its price in diamonds.
     */
    @Composable
    fun MyCollectionsPanel(onOpen: (VideoItem) -> Unit = {}) {
        val loading = remember { mutableStateOf(true) }
        val profile = remember { mutableStateOf<VideoUserProfile?>(null) }
        val collections = remember { mutableStateOf<List<VideoCollection>>(emptyList()) }
        LaunchedEffect(Unit) { ProfileLoadCoordinator(loading, profile, collections).load() }
        Column(Modifier.padding(16.dp)) {
            Text("我的合集", color = Color.White, fontSize = 15.sp)
            when {
                loading.value -> Text("加载中…", color = Color(0xFFB0B0B0))
                collections.value.isEmpty() -> Text("暂无合集", color = Color(0xFFB0B0B0), fontSize = 13.sp)
                else -> for (c in collections.value) {
                    val price = if (c.type == "paid") "  ${c.priceDiamond ?: 0} 钻石" else ""
                    Text("${c.title ?: "#${c.id}"}  ${c.episodeCount ?: 0} 集$price", color = Color.White, fontSize = 13.sp)
                }
            }
            // my videos (the same profile's), each opening its page, where it can be deleted.
            profile.value?.let { mine ->
                for (v in mine.videos) Text(v.title?.takeIf { it.isNotBlank() } ?: "#${v.id}", color = Color.White, fontSize = 13.sp,
                    modifier = Modifier.padding(vertical = 4.dp).clickable {
                        VideoStore.cache.put(v.id, v.copy(author = v.author ?: com.belleno.app.data.model.VideoAuthor(id = mine.user.id)))
                        onOpen(v)
                    })
            }
        }
    }

    /** vshop: the video profile's nickname, signature and avatar (VideoProfileSaver: PUT /api/videos/profile) and its cover. */
    @Composable
    fun VideoProfileForm() {
        val context = androidx.compose.ui.platform.LocalContext.current
        val scope = rememberCoroutineScope()
        val nickname = remember { mutableStateOf<String?>("") }
        val signature = remember { mutableStateOf<String?>("") }
        val avatar = remember { mutableStateOf("") }
        val avatarUri = remember { mutableStateOf<android.net.Uri?>(null) }
        val error = remember { mutableStateOf<String?>(null) }
        val saving = remember { mutableStateOf(false) }
        val notice = remember { mutableStateOf<String?>(null) }
        val pick = androidx.activity.compose.rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) {
            avatarUri.value = it
        }
        // The profile page's cover (CoverImageUploader: the picked image goes up, then the profile takes its address).
        val cover = remember { mutableStateOf<String?>(null) }
        val coverSaving = remember { mutableStateOf(false) }
        val pickCover = androidx.activity.compose.rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                coverSaving.value = true
                scope.launch { CoverImageUploader(context, uri, cover, coverSaving) { notice.value = it }.upload() }
            }
        }
        val loading = remember { mutableStateOf(true) }
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(Unit) { VideoProfileLoader(nickname as MutableState<String>, signature as MutableState<String>, avatar, loading) }
        Column(Modifier.padding(16.dp)) {
            Text("视频资料", color = Color.White, fontSize = 15.sp)
            // The form shows once VideoProfileLoader has filled it.
            if (loading.value) { Text("加载中…", color = Color(0xFFB0B0B0)); return@Column }
            OutlinedTextField(nickname.value ?: "", { nickname.value = it }, Modifier.fillMaxWidth(), placeholder = { Text("昵称") })
            OutlinedTextField(signature.value ?: "", { signature.value = it }, Modifier.fillMaxWidth(), placeholder = { Text("签名") })
            Row {
                Text(if (avatarUri.value == null) "更换头像" else "已选头像", color = Color.White, modifier = Modifier.clickable { pick.launch("image/*") })
                Spacer(Modifier.width(20.dp))
                Text("更换封面", color = Color.White, modifier = Modifier.clickable(enabled = !coverSaving.value) { pickCover.launch("image/*") })
                Spacer(Modifier.width(20.dp))
                Text("保存资料", color = Color(0xFF3DB7FF), modifier = Modifier.clickable(enabled = !saving.value) {
                    saving.value = true
                    error.value = null
                    scope.launch { VideoProfileSaver(avatar, avatarUri, context, nickname, signature, error, saving, { notice.value = "已保存" }, {}) }
                })
            }
            notice.value?.let { Text(it, color = Color(0xFF3DB7FF), fontSize = 13.sp) }
            error.value?.let { Text(it, color = Color(0xFFFF4D6A), fontSize = 13.sp) }
        }
    }

    /**
     * vshop: the publish page's form (VideoScreens' publish page is in no file): the picked video goes up
     * (VideoScreens.uploadVideo), then ProfileSyncAction sends the post with its cover and place (VideoScreens.publish: PublishVideo); its stages and failure are
     * UploadStateHolder's. Done once it ends without a failure.
     */
    @Composable
    fun VideoPublishForm(onDone: () -> Unit) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val scope = rememberCoroutineScope()
        val title = remember { mutableStateOf("") }
        val description = remember { mutableStateOf("") }
        val videoUrl = remember { mutableStateOf<String?>(null) }
        val uploading = remember { mutableStateOf(false) }
        val publishing = remember { mutableStateOf(false) }
        val state = app.video.UploadStateHolder.state.collectAsState()
        val coverUri = remember { mutableStateOf<android.net.Uri?>(null) }
        val pickCover = androidx.activity.compose.rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) {
            if (it != null) coverUri.value = it
        }
        val latitude = remember { mutableStateOf<Double?>(null) }
        val longitude = remember { mutableStateOf<Double?>(null) }
        val place = remember { mutableStateOf<String?>(null) }
        val city = remember { mutableStateOf<String?>(null) }
        val locationError = remember { mutableStateOf<String?>(null) }
        val locating = remember { mutableStateOf(false) }
        val pick = androidx.activity.compose.rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                uploading.value = true
                scope.launch {
                    videoUrl.value = VideoScreens.uploadVideo(context, uri) {}
                    uploading.value = false
                }
            }
        }
        Column(Modifier.padding(16.dp)) {
            Text(
                when { uploading.value -> "上传中…"; videoUrl.value.isNullOrBlank() -> "选择视频"; else -> "已上传视频" },
                color = Color.White, modifier = Modifier.clickable(enabled = !uploading.value) { pick.launch("video/*") },
            )
            OutlinedTextField(title.value, { title.value = it }, Modifier.fillMaxWidth(), placeholder = { Text("标题") })
            OutlinedTextField(description.value, { description.value = it }, Modifier.fillMaxWidth(), placeholder = { Text("描述") })
            // The cover goes up with the publish (PublishVideo); the place is the last known location (loadLocation).
            Row {
                Text(if (coverUri.value == null) "选择封面" else "已选封面", color = Color.White, modifier = Modifier.clickable { pickCover.launch("image/*") })
                Spacer(Modifier.width(20.dp))
                Text(if (locating.value) "定位中…" else place.value ?: "添加位置", color = Color.White, modifier = Modifier.clickable(enabled = !locating.value) {
                    locating.value = true
                    locationError.value = null
                    scope.launch { loadLocation(context, latitude, longitude, place, city, locationError, locating) }
                })
            }
            locationError.value?.let { Text(it, color = Color(0xFFFF4D6A), fontSize = 13.sp) }
            val ready = !publishing.value && !videoUrl.value.isNullOrBlank() && title.value.isNotBlank()
            // The send (ProfileSyncAction 0, through VideoScreens.publish and PublishVideo): no category,
            // tags, collection or mentions here, free.
            Text("发布", color = if (ready) Color(0xFF3DB7FF) else Color(0xFF808080), modifier = Modifier.clickable(enabled = ready) {
                app.video.UploadStateHolder.sharedState.value = app.video.LabelAction
                val none = mutableStateOf<Any?>("")
                (app.video.ProfileSyncAction(context, scope, videoUrl.value!!, title, description, none, none, mutableStateOf<Any?>("free"),
                    mutableStateOf<Any?>(null), coverUri, mutableStateOf<Any?>(emptyList<Any>()), city, place, latitude, longitude,
                    publishing, onDone, mutableStateOf<Any?>(false), 0) as () -> Unit)()
            })
            when (val s = state.value) {
                is app.video.FailedResult -> Text(s.message, color = Color(0xFFFF4D6A), fontSize = 13.sp)
                is app.video.PublishingState -> Text(s.hint, color = Color(0xFFB0B0B0), fontSize = 13.sp)
                is app.video.ReviewingState -> Text(s.hint, color = Color(0xFFB0B0B0), fontSize = 13.sp)
                else -> {}
            }
        }
    }

    /** The report reasons of CommentSheetKt's ReportDialog (out): each a category key and its label. */
    private val REPORT_REASONS = listOf("spam" to "垃圾营销", "porn" to "色情低俗", "violence" to "暴力血腥", "fraud" to "诈骗信息", "harass" to "骚扰侮辱", "infringement" to "侵权抄袭", "other" to "其他原因")

    /** A one-line field and its button (the bullet, tip, subscription and comment inputs). */
    @Composable
    private fun <T> PanelForm(hint: String, text: MutableState<T>, button: String, enabled: Boolean, onSend: () -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            @Suppress("UNCHECKED_CAST")
            OutlinedTextField(text.value as String, { text.value = it as T }, Modifier.weight(1f), placeholder = { Text(hint) })
            Text(button, color = Color(0xFF3DB7FF), modifier = Modifier.padding(start = 12.dp).clickable(enabled = enabled, onClick = onSend))
        }
    }
}
