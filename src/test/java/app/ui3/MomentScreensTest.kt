package app.ui3

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.api.SessionManager
import app.api.TestAccounts
import app.cache.MomentLikeState
import app.car.ui.RouteWindow
import app.click
import app.pick
import app.closeWindows
import app.run
import app.show
import app.texts
import app.type
import app.waitFor
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import com.belleno.app.data.model.Moment
import org.junit.Assert.assertFalse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The moments screens and the loads and likes that they run, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MomentScreensTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
        private val server get() = backend.server
    }

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        TestAccounts.useApp(context)
    }

    @org.junit.After
    fun close() = closeWindows()

    @Test
    fun theWorldFeedLoadsPostedMomentsAndTakesLikes() = runBlocking {
        TestAccounts.register(server, "13800003001", "secret-pass")
        val api = SessionManager.getAuthApi()
        val posted = api.createMoment(mapOf("content" to "Harbour lights tonight", "visibility" to "public", "scope" to "world")).data!!
        val moments = mutableStateOf(emptyList<Moment>())
        val likes = HashMap<Int, Pair<Boolean, Int>>()
        val page = mutableIntStateOf(0)
        val hasMore = mutableStateOf(true)
        val loading = mutableStateOf(true)
        val loadingMore = mutableStateOf(false)
        val error = mutableStateOf<String?>(null)
        suspend fun load(more: Boolean) = loadMoments(loading, mutableStateOf(false), page, mutableStateOf(MomentUiState.HOT),
            mutableStateOf<Pair<*, *>?>(null), error, hasMore, loadingMore, moments, more)
        // The first load appends page 1 to the empty list.
        load(true)
        assertEquals("Harbour lights tonight", moments.value.first { it.id == posted.id }.content)
        assertEquals(1, page.intValue)
        assertFalse(hasMore.value)
        assertFalse(loading.value)

        toggleMomentLike(posted, likes, false, 0)
        assertEquals(Pair(true, 1), likes[posted.id])
        assertTrue(api.getMoment(posted.id).data!!.isLiked)
        // A like that the server refuses puts the old state back.
        val gone = Moment(id = 987654, likeCount = 4)
        toggleMomentLike(gone, likes, true, 4)
        assertEquals(Pair(true, 4), likes[gone.id])
        // With no more pages, or while a page loads, a next page asks nothing and changes nothing.
        load(true)
        hasMore.value = true
        loadingMore.value = true
        load(true)
        assertEquals(1, page.intValue)
        assertEquals(1, moments.value.count { it.id == posted.id })
    }

    // From the start: the World feed opens on 热门 (most liked first); 附近 asks for the location and loads page 1
    // again in that sort (newest first here).
    @Test
    fun theWorldFeedsTabsLoadTheHotAndTheNearbySort() {
        TestAccounts.register(server, "13800003014", "secret-pass")
        val api = SessionManager.getAuthApi()
        runBlocking {
            val older = api.createMoment(mapOf("content" to "Old lantern", "visibility" to "public", "scope" to "world")).data!!
            api.createMoment(mapOf("content" to "New kite", "visibility" to "public", "scope" to "world"))
            api.likeMoment(older.id)
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(
            LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 31.2; longitude = 121.4 })
        val w = RouteWindow()
        w.open("world")
        fun order() = w.texts().filter { it == "Old lantern" || it == "New kite" }
        w.waitFor { order().size == 2 }
        assertEquals(listOf("Old lantern", "New kite"), order())
        w.click("附近")
        w.waitFor { order() == listOf("New kite", "Old lantern") }
        assertEquals(listOf("New kite", "Old lantern"), order())
    }

    @Test
    fun thePublishScreenPostsToTheWorld() = runBlocking {
        TestAccounts.register(server, "13800003002", "secret-pass")
        val results = ArrayList<String>()
        show { showPublishSheet(onBack = {}, onPublished = { results.add(it) }) }
        type("First post to the world")
        click("发布")
        var waited = 0
        while (results.isEmpty() && waited < 10000) { run(160); waited += 160 }
        assertEquals(listOf("已提交审核，通过后全平台可见"), results)
        val world = SessionManager.getAuthApi().getWorldMoments("new", 1, 20, null, null).data!!.moments!!
        assertTrue(world.any { it.content == "First post to the world" && it.scope == "world" })
    }

    @Test
    fun theFriendsFeedLoadsMyMomentsOnBothTabs() = runBlocking {
        TestAccounts.register(server, "13800003003", "secret-pass")
        val api = SessionManager.getAuthApi()
        val posted = api.createMoment(mapOf("content" to "Picnic with friends", "visibility" to "friends")).data!!
        val context: Context = RuntimeEnvironment.getApplication()
        val moments = mutableStateOf(emptyList<Moment>())
        val likes = mutableStateMapOf<Int, Pair<Boolean?, Int>>()
        val tab = mutableStateOf("all")
        val loading = mutableStateOf(false)
        val loadingMore = mutableStateOf(false)
        val hasMore = mutableStateOf(false)
        suspend fun load() = loadMomentsPage(false, null, context, likes, moments, loading, mutableIntStateOf(3),
            hasMore, loadingMore, tab, mutableStateOf(true))
        load()
        assertTrue(moments.value.any { it.id == posted.id && it.content == "Picnic with friends" })
        assertEquals(Pair<Boolean?, Int>(false, 0), likes[posted.id])
        assertFalse(loadingMore.value)
        tab.value = "my"
        load()
        assertEquals(listOf(posted.id), moments.value.map { it.id })
    }

    // MomentsAiLoader sends my latest moments to /api/ai/moment-recall (the AI stand-in answers from the moments
    // sent): with no moment nothing is sent, and the recall names the moment posted.
    @Test
    fun theAiRecallNeedsMyMomentsAndRecallsThem() = runBlocking {
        TestAccounts.register(server, "13800003004", "secret-pass")
        show { MomentsScreen(onBack = {}) }
        click("AI回忆")
        var waited = 0
        while ("还没有动态可以回忆" !in texts() && waited < 10000) { run(160); waited += 160 }
        assertTrue(texts().toString(), "还没有动态可以回忆" in texts())
        SessionManager.getAuthApi().createMoment(mapOf("content" to "Lantern festival", "visibility" to "friends"))
        click("AI回忆")
        waited = 0
        while (texts().none { "Lantern festival" in it } && waited < 10000) { run(160); waited += 160 }
        assertTrue(texts().toString(), texts().any { it.startsWith("你一共发过1条动态") && "Lantern festival" in it })
    }

    // 写动态: text and a picked picture posted to friends (MomentPublishJob: the upload, the moment, the tab loaded again).
    @Test
    fun aDraftWithTextAndAPictureIsPostedToFriends() = runBlocking {
        TestAccounts.register(server, "13800003007", "secret-pass")
        val window = show { MomentsScreen(onBack = {}) }
        click("写动态")
        type(0, "Harbour at dusk")
        pick(window, "dusk.jpg", 256, "添加图片")
        click("发表")
        var waited = 0
        while ("Harbour at dusk" !in texts() && waited < 10000) { run(160); waited += 160 }
        val posted = SessionManager.getAuthApi().getMyMoments(1, 20, null).data!!.moments!!.single()
        assertTrue(texts().toString(), "Harbour at dusk" in texts() && posted.content == "Harbour at dusk")
        assertEquals(1, posted.images?.size)
    }

    // The picked image goes up (/api/upload, which the bridge sends to /v1/attachments) and is saved as the
    // cover through the profile update (MomentsCoverUpdater), whose answer the bridge takes from /v1/auth/me:
    // ImageResultCallback kind 2's SaveCoverTask, which then keeps it in the moments cover cache as an image.
    @Test
    fun aPickedImageBecomesTheMomentsCover() = runBlocking {
        TestAccounts.register(server, "13800003005", "secret-pass")
        MomentLikeState.pageToken = ""
        val window = show { MomentsScreen(onBack = {}) }
        pick(window, "cover.jpg", 256, "换封面")
        var waited = 0
        while (MomentLikeState.pageToken != "image" && waited < 10000) { run(160); waited += 160 }
        assertEquals(texts().toString(), "image", MomentLikeState.pageToken)
        assertTrue(MomentLikeState.cursorToken.isNotBlank())
        // The server keeps it: the profile of the next start names the cover.
        val profile = SessionManager.getAuthApi().getProfile().data!!
        assertEquals("image", profile.momentsCoverType)
        assertTrue(profile.momentsCover.orEmpty().isNotBlank())
    }

    // 视频封面: the picked video goes up in video mode and is saved as the cover (coverImageUploader), which the
    // moments cover cache then holds as a video.
    @Test
    fun aPickedVideoBecomesTheMomentsCover() = runBlocking {
        TestAccounts.register(server, "13800003008", "secret-pass")
        MomentLikeState.pageToken = ""
        val window = show { MomentsScreen(onBack = {}) }
        pick(window, "cover.mp4", 256, "视频封面")
        var waited = 0
        while (MomentLikeState.pageToken != "video" && waited < 10000) { run(160); waited += 160 }
        assertEquals(texts().toString(), "video", MomentLikeState.pageToken)
        assertTrue(MomentLikeState.cursorToken.isNotBlank())
    }

    // From the start: the discover tab's card counts a friend's new moment, opens the friends' moments
    // (route moments), which marks them read; a comment sent there is deleted by its author.
    @Test
    fun theDiscoverCardOpensTheFriendsMomentsWhichMarksThemRead() = runBlocking {
        val ada = TestAccounts.register(server, "13800003011", "secret-pass")
        val bo = TestAccounts.register(server, "13800003012", "secret-pass")
        GroupJobsTest.befriend(ada, bo, "13800003012")
        val api = SessionManager.getAuthApi()
        SessionManager.saveToken(ada)
        val kite = api.createMoment(mapOf("content" to "Kite flying", "visibility" to "friends")).data!!
        SessionManager.saveToken(bo)
        val w = RouteWindow()
        w.click("朋友圈")
        w.waitFor { "1" in w.texts() }
        assertTrue(w.texts().toString(), "1" in w.texts())
        w.click("看看好友们的最新动态")
        assertEquals("moments", w.route)
        w.waitFor { "Kite flying" in w.texts() }
        assertEquals(0, api.getMomentsUnreadInfo().data!!.unreadCount)
        w.click("评论 0")
        w.type("评论", "Lovely")
        w.click("发送")
        w.waitFor { "Tester：Lovely" in w.texts() }
        w.click("删除评论")
        assertFalse(w.texts().toString(), "Tester：Lovely" in w.texts())
        w.waitFor { runBlocking { api.getMoment(kite.id).data!!.comments.isNullOrEmpty() } }
        assertTrue(api.getMoment(kite.id).data!!.comments.isNullOrEmpty())
    }

    // The friends' feed lists through CallPanel: a like tap reaches the server, and 删除 (the
    // card's more) deletes my moment.
    @Test
    fun theFriendsFeedsListLikesAndDeletesAMoment() = runBlocking {
        TestAccounts.register(server, "13800003015", "secret-pass")
        val api = SessionManager.getAuthApi()
        val posted = api.createMoment(mapOf("content" to "Morning swim", "visibility" to "friends")).data!!
        SessionManager.saveUser(api.getProfile().data!!)
        show { MomentsScreen {} }
        waitFor("Morning swim")
        click("点赞 0")
        assertTrue(waitFor { runBlocking { api.getMoment(posted.id).data!!.likeCount } == 1 })
        click("删除")
        assertTrue(waitFor { "已删除" in texts() })
        assertFalse(texts().toString(), "Morning swim" in texts())
    }

    // The friends' feed (MomentsLoader) shows, with no moments of the tab in memory, its cached page 1 (LoadMomentsCacheTask); a failed load keeps it.
    @Test
    fun theFriendsFeedShowsItsCacheAndKeepsItWhenTheLoadFails() {
        val context: Context = RuntimeEnvironment.getApplication()
        app.cache.MomentListCache.saveMoments(context, "all", listOf(Moment(id = 5, content = "Cached kite")))
        app.cache.MomentLikeState.momentsByTab.clear()
        SessionManager.clearSession()
        show { MomentsScreen {} }
        run(3000)
        assertTrue(texts().toString(), "Cached kite" in texts() && "暂无动态" !in texts())
    }

    // From the start: the card's 世界圈 tab opens the World feed, whose 发布 posts and comes back with the result.
    @Test
    fun theDiscoverCardsWorldTabOpensTheWorldWherePublishingPostsAndComesBack() {
        TestAccounts.register(server, "13800003013", "secret-pass")
        val w = RouteWindow()
        w.click("朋友圈")
        w.click("世界圈")
        w.click("无界星海")
        assertEquals("world", w.route)
        w.click("发布")
        assertEquals("worldPublish", w.route)
        w.type("分享新鲜事…", "Stars over the bay")
        w.click("发布")
        w.waitFor { w.route == "world" && "Stars over the bay" in w.texts() }
        assertTrue(w.texts().toString(), "Stars over the bay" in w.texts() && "已提交审核，通过后全平台可见" in w.texts())
    }
}
