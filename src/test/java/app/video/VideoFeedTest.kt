package app.video

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.api.TestAccounts
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.car.ui.RouteWindow
import app.click
import androidx.compose.ui.semantics.getOrNull
import app.closeWindows
import app.nodes
import app.roots
import app.run
import app.show
import app.texts
import app.type
import app.ui.OverlayHost
import app.ui.loadFeed
import app.waitFor
import com.belleno.app.data.model.VideoAuthor
import com.belleno.app.data.model.VideoItem
import kotlinx.coroutines.runBlocking
import app.api.SessionManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/**
 * The short-video feed (route videoShare, app/ui/FeedScreens.kt) from MainActivity's NavHost. Its
 * /api/feed calls go upstream to the backend replacement; videos that a test seeds are hidden again after it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
class VideoFeedTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
        private var creator = 0L
        private var quietCreator = 0
        private var viewer = ""
    }

    /** Once a class: two creators (one without videos, signature 拍日落), then a viewer, signed in before each test. */
    @Before
    fun signIn() {
        TestAccounts.useApp(RuntimeEnvironment.getApplication())
        if (creator == 0L) {
            creator = backend.server.userIdFor(TestAccounts.account(backend.server, "1381200" + TestAccounts.phoneSuffix(), "湖边的人"))!!.toLong()
            TestAccounts.account(backend.server, "1381200" + TestAccounts.phoneSuffix(), "湖边的人")
            runBlocking { quietCreator = SessionManager.getAuthApi().updateUserProfile(mapOf("signature" to "拍日落")).data!!.id }
            viewer = TestAccounts.register(backend.server, "1381200" + TestAccounts.phoneSuffix(), "pass-f")
        }
        SessionManager.saveToken(viewer)
    }

    /** A published video of the first creator, on the server while [block] runs. */
    private fun <T> withVideo(title: String, vararg fields: Pair<String, Any>, block: (VideoItem) -> T): T {
        val row = backend.server.seed("video", JsonParser.parseString(Gson().toJson(mapOf("userId" to creator, "title" to title,
            "status" to "published", "videoUrl" to "/uploads/$title.mp4") + fields)).asJsonObject)
        try {
            return block(runBlocking { SessionManager.getAuthApi().getVideo(row["id"].asInt).data!! })
        } finally {
            row.addProperty("status", "hidden")
        }
    }

    @Test
    fun theFeedRouteShowsTheServersVideosAndEachTabsEmptyState() = withVideo("落日") { _ -> withVideo("晚霞") { _ ->
        val window = RouteWindow()
        val start = window.route
        // The discover tab's 短视频 (ShareActionHandler 0's "videoShare") opens the feed: the newest video first.
        window.click("朋友圈")
        window.click("短视频")
        assertEquals("videoShare", window.route)
        window.waitFor { "晚霞" in window.texts() }
        assertTrue(window.texts().toString(), "晚霞" in window.texts() && "@湖边的人" in window.texts() && "推荐" in window.texts())
        // A tab change reloads: Following's empty state, whose action switches back to Recommend.
        window.click("关注")
        window.waitFor { "还没有关注的创作者" in window.texts() }
        assertTrue(window.texts().toString(), "还没有关注的创作者" in window.texts())
        window.click("去推荐发现")
        window.waitFor { "晚霞" in window.texts() }
        assertTrue(window.texts().toString(), "晚霞" in window.texts())
        window.click("附近")
        window.waitFor { "附近暂无作品" in window.texts() }
        assertTrue(window.texts().toString(), "附近暂无作品" in window.texts())
        // The top bar's back leaves the route.
        window.click("返回")
        assertEquals(start, window.route)
    } }

    @Test
    fun aVideoOfACollectionShowsItsChipWhichOpensTheCollectionsVideos() {
        val collection = backend.server.seed("videoCollection", JsonParser.parseString("""{"creatorId":$creator,"title":"湖畔四季"}""").asJsonObject)
        withVideo("春", "collectionId" to collection["id"].asInt) { _ -> withVideo("夏", "collectionId" to collection["id"].asInt) { _ ->
            val window = RouteWindow()
            window.open("videoShare")
            val videos = { window.texts().filter { it == "春" || it == "夏" } }
            window.waitFor { videos() == listOf("夏", "春") }
            // The chip (the item's collection) opens the collection's videos in the playlist, over the feed: the first one first.
            window.click("湖畔四季")
            window.waitFor { "推荐" !in window.texts() }
            assertEquals(listOf("夏", "春", "春", "夏"), videos())
        } }
    }

    @Test
    fun backClosesTheTopOverlayBeforeItLeavesTheFeed() {
        val window = RouteWindow()
        window.open("videoShare")
        window.waitFor { "暂无推荐内容" in window.texts() }
        // Recommend's empty action opens the publish page over the feed, the top bar hidden.
        window.click("去发布")
        assertTrue(window.texts().toString(), "发布作品" in window.texts() && "推荐" !in window.texts())
        window.activity.onBackPressedDispatcher.onBackPressed()
        window.run(400)
        assertEquals("videoShare", window.route)
        assertTrue(window.texts().toString(), "暂无推荐内容" in window.texts() && "发布作品" !in window.texts())
        window.activity.onBackPressedDispatcher.onBackPressed()
        window.run(400)
        assertNotEquals("videoShare", window.route)
    }

    @Test
    fun aPublishsStagesAndItsFailureShowOverTheFeed() {
        val window = RouteWindow()
        window.open("videoShare")
        window.waitFor { "暂无推荐内容" in window.texts() }
        try {
            // PublishVideo's stages go to UploadStateHolder; the feed's banner (StatusUi.drawUploadState) shows them.
            UploadStateHolder.updateProgress(0.456, "上传封面…")
            window.waitFor { "上传封面…" in window.texts() }
            assertTrue(window.texts().toString(), "45%" in window.texts())
            UploadStateHolder.reportError("网络错误，请重试")
            window.waitFor { "网络错误，请重试" in window.texts() }
            assertTrue(window.texts().toString(), "上传封面…" !in window.texts())
        } finally {
            UploadStateHolder.sharedState.value = LabelAction
        }
    }

    @Test
    fun aVideoWithABlankPlaceNameShowsItsCity() = withVideo("湖光", "location" to mapOf("name" to "", "city" to "杭州"), "region" to "浙江") { _ ->
        val window = RouteWindow()
        window.open("videoShare")
        window.waitFor { "湖光" in window.texts() }
        assertTrue(window.texts().toString(), "杭州" in window.texts() && "浙江" !in window.texts())
    }

    @Test
    fun searchShowsHotKeywordsThenTheResultOfAKeyword() = withVideo("湖边日落") { _ ->
        val window = RouteWindow()
        window.open("videoShare")
        window.click("搜索")
        window.waitFor { "热门搜索" in window.texts() }
        assertTrue(window.texts().toString(), "热门搜索" in window.texts())
        window.type("搜索视频", "雪山")
        window.click("搜索")
        window.waitFor { "没有找到相关视频" in window.texts() }
        assertTrue(window.texts().toString(), "没有找到相关视频" in window.texts())
        window.nodes().last { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.SetText) != null }
            .config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString("日落"))
        window.click("搜索")
        window.waitFor { "湖边日落" in window.texts() }
        assertTrue(window.texts().toString(), "湖边日落" in window.texts() && "没有找到相关视频" !in window.texts())
        // Both searches count among the server's hot keywords.
        val hot = runBlocking { SessionManager.getAuthApi().getHotSearchKeywords().data!!.keywords!!.map { it.keyword } }
        assertTrue(hot.toString(), "雪山" in hot && "日落" in hot)
    }

    @Test
    fun aPlaylistShowsItsVideoInTheFirstCommitsPlayerWhoseLikeCountsAtOnce() = withVideo("落日", "likeCount" to 3, "tags" to listOf("旅行")) { video ->
        val pushed = mutableListOf<FeedOverlay>()
        show { OverlayHost(FeedOverlay.Playlist(listOf(video), 0, "合集"), {}, { pushed.add(it) }, { _, _, _ -> }, {}, {}) }
        waitFor { "@湖边的人" in texts() }
        assertTrue(texts().toString(), "落日" in texts() && "#旅行" in texts())
        // VideoComposables' like: the count rises at once, and on the server.
        click("3", 600)
        assertTrue(texts().toString(), "4" in texts() && "3" !in texts())
        assertEquals(4, runBlocking { SessionManager.getAuthApi().getVideo(video.id).data!!.likeCount })
        // The author's name (AuthorOrCollectionClick 0: the author's id) opens the creator's page.
        click("@湖边的人")
        waitFor { pushed.isNotEmpty() }
        assertEquals(listOf(FeedOverlay.Author(video)), pushed)
        closeWindows()
    }

    @Test
    fun aBulletSentOverThePlaylistShowsAtThePlaybackPositionUntilTheToggleHidesIt() = withVideo("晚霞", "bulletCount" to 6) { video ->
        show { OverlayHost(FeedOverlay.Playlist(listOf(video), 0, "合集"), {}, {}, { _, _, _ -> }, {}, {}) }
        waitFor { "晚霞" in texts() }
        // The bullet button (showCommentButton): a long press opens the input, a tap turns the bullets off.
        hold("6", 800)
        waitFor { "发送" in texts() }
        type(0, "好看")
        click("发送")
        // The sent bullet joins the list at the playback position, and BulletRefresher puts it on screen.
        waitFor { "7" in texts() && "好看" in texts() }
        assertEquals(listOf("好看"), runBlocking { SessionManager.getAuthApi().getVideoBullets(video.id, 0, Int.MAX_VALUE).data!!.bullets!!.map { it.text } })
        assertTrue(texts().toString(), "好看" in texts() && "发送" !in texts())
        hold("7", 100)
        waitFor { "好看" !in texts() }
        assertTrue(texts().toString(), "好看" !in texts() && "7" in texts())
        closeWindows()
    }

    /** A finger on the node that shows [text], held [ms] and lifted. */
    private fun hold(text: String, ms: Long) {
        val view = roots().first() as View
        val center = nodes().first { text in texts(it) }.boundsInRoot.center
        val start = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, center.x, center.y, 0))
        run(ms)
        view.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, center.x, center.y, 0))
        run(300)
    }

    @Test
    fun aVideosAuthorOpensTheCreatorPageWhoseFollowToggles() {
        val author = VideoAuthor(id = quietCreator, nickname = "湖边的人")
        show { OverlayHost(FeedOverlay.Author(VideoItem(id = 3, author = author)), {}, {}, { _, _, _ -> }, {}, {}) }
        // 加载中… stays until loadUserDataCoroutine (profile and collections at once) has ended.
        waitFor { "暂无作品" in texts() }
        assertTrue(texts().toString(), "湖边的人" in texts() && "拍日落" in texts() && "暂无作品" in texts())
        // The follow reaches the server, and toggles back.
        click("关注", 600)
        waitFor { "已关注" in texts() }
        assertTrue(texts().toString(), "已关注" in texts())
        assertTrue(runBlocking { SessionManager.getAuthApi().getVideoUserProfile(quietCreator, 1).data!!.user.isFollowing })
        click("已关注", 600)
        waitFor { "已关注" !in texts() }
        assertTrue(texts().toString(), "关注" in texts() && "已关注" !in texts())
        closeWindows()
    }

    @Test
    fun aCreatorsFollowersAndFollowingOpenAsListsAndCloseBackToTheVideos() {
        val author = VideoAuthor(id = quietCreator, nickname = "湖边的人")
        show { OverlayHost(FeedOverlay.Author(VideoItem(id = 3, author = author)), {}, {}, { _, _, _ -> }, {}, {}) }
        waitFor { "暂无作品" in texts() }
        click("粉丝 0")
        waitFor { "暂无用户" in texts() }
        assertTrue(texts().toString(), "粉丝" in texts() && "暂无作品" !in texts())
        click("作品")
        click("关注 0")
        waitFor { "暂无用户" in texts() }
        assertTrue(texts().toString(), "粉丝" !in texts())
        click("作品")
        assertTrue(texts().toString(), "暂无作品" in texts())
        closeWindows()
    }

    @Test
    fun aRefreshResetsPagingAndAnEmptyPageEndsIt() = runBlocking {
        val items = mutableStateListOf(VideoItem(id = 1), VideoItem(id = 2))
        val page = mutableIntStateOf(4)
        val noMore = mutableStateOf(false)
        val seed = mutableStateOf("old-seed")
        val loading = mutableStateOf(false)
        val tab = mutableStateOf(TabKind.Recommend)
        val toast = mutableStateOf<String?>(null)
        // A load-more that gets an empty page keeps the list and the page and stops paging.
        loadFeed(items, page, noMore, seed, loading, tab, toast, refresh = false)
        assertEquals(listOf(1, 2), items.map { it.id })
        assertEquals(4, page.intValue)
        assertTrue(noMore.value)
        assertEquals("old-seed", seed.value)
        assertFalse(loading.value)
        // A refresh starts at page 1 with a new seed and replaces the list with the response's.
        loadFeed(items, page, noMore, seed, loading, tab, toast, refresh = true)
        assertTrue(items.isEmpty())
        assertEquals(1, page.intValue)
        assertTrue(noMore.value)
        assertNotEquals("old-seed", seed.value)
        assertFalse(loading.value)
        assertEquals(null, toast.value)
    }
}
