/*
 * Exercises the musicShare and videoDetail screens against the class's backend server, plus the
 * publish helpers shown or called on their own. Before each test, signIn registers a fresh
 * account, stores its token and numeric id in token and me, and empties ChatListCache and
 * VideoStore's cache. Posts are seeded straight into the server's music table through seeded.
 * Screens are opened with openRoute, or through the discover tab in the first test. Each test
 * checks the texts on screen and, where it matters, what the server's API returns afterwards.
 */
package app.ui

import android.content.Context
import app.api.SessionManager
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.click
import app.pick
import app.run
import app.texts
import app.waitFor
import app.navController
import app.startMain
import app.api.TestAccounts
import app.cache.ChatListCache
import app.cache.VideoStore
import com.belleno.app.MainActivity
import com.belleno.app.data.model.MusicPost
import com.belleno.app.data.model.MusicPublisher
import com.belleno.app.data.model.VideoItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Locale

/** The musicShare and videoDetail routes, reached from MainActivity's start through the app's NavHost. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MusicShareTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    @Before
    fun signIn() {
        val app: Context = RuntimeEnvironment.getApplication()
        TestAccounts.useApp(app)
        token = TestAccounts.register(backend.server, "1380000" + TestAccounts.phoneSuffix(), "pass-m")
        // me is the server's id for this token; seeded posts use it as their userId, so they
        // belong to the signed-in account.
        me = backend.server.userIdFor(token)!!.toLong()
        ChatListCache.entries.clear()
        VideoStore.cache.evictAll()
    }

    /** Starts MainActivity signed in, waits for the main route and opens [route] as the app's handlers do. */
    private fun openRoute(route: String): androidx.navigation.NavController {
        val nav = navController(startMain())
        var waited = 0
        // Polls every 160 ms for at most 15000 ms until the main route is current; if it never is,
        // the loop still ends and navigate runs anyway.
        while (nav.currentDestination?.route != "main" && waited < 15000) { run(160); waited += 160 }
        nav.navigate(route)
        // run(800) gives the opened route time to load before the caller reads texts().
        run(800)
        return nav
    }

    /**
     * Both are assigned in signIn before each test; seeded and the account-switching test read
     * them.
     */
    private var me = 0L
    private var token = ""

    /** A post "Song [n] - Singer" of the signed-in user on the server; its id. */
    private fun seeded(n: Int, type: String, createdAt: String, likes: Int = 0): Int = backend.server.seed("music", com.google.gson.JsonParser.parseString(
        com.google.gson.Gson().toJson(mapOf("userId" to me, "title" to "Song $n", "artist" to "Singer", "type" to type, "createdAt" to createdAt,
            "likeCount" to likes))).asJsonObject)["id"].asInt

    @Test
    fun theMusicShareRouteShowsTheServersPosts() {
        seeded(11, "cover", "2021-05-06T00:00:00")
        seeded(12, "link", "2021-05-07T00:00:00")
        // The discover tab's 音乐分享 (ShareActionHandler 0's "music") opens the route.
        val nav = navController(startMain())
        app.waitFor(15000) { nav.currentDestination?.route == "main" }
        click("朋友圈")
        waitFor("音乐分享")
        click("音乐分享")
        assertEquals("musicShare", nav.currentDestination?.route)
        // The newer post (12) is awaited first; then both posts must be listed and the empty-list
        // text must be absent.
        waitFor("Song 12 - Singer")
        assertTrue(texts().toString(), "音乐分享" in texts())
        assertTrue(texts().toString(), "Song 11 - Singer" in texts() && "暂无音乐分享" !in texts())
    }

    @Test
    fun theListShowsItsTypeAndAgeLabels() {
        // The pattern has no zone, so the seeded times are written in the device's default zone:
        // post 1 is 3 hours old and post 2 is one hour ahead.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val now = System.currentTimeMillis()
        seeded(1, "cover", format.format(now - 3 * 3600_000L))
        seeded(2, "link", format.format(now + 3600_000L))
        // Post 3 is an ISO time with milliseconds and Z, and post 4 is not a time at all.
        seeded(3, "other", "2020-01-02T03:04:05.123Z")
        seeded(4, "link", "not a date")
        openRoute("musicShare")
        waitFor("Song 1 - Singer")
        val shown = texts()
        // Three hours back reads 3小时前, while the future post and the unreadable one both read 刚刚,
        // hence at least two of those.
        assertTrue(shown.toString(), "3小时前" in shown)
        // a future time, an old one (its date only) and an unreadable one
        assertTrue(shown.toString(), shown.count { it == "刚刚" } >= 2)
        // The 2020 post shows only its date part.
        assertTrue(shown.toString(), "2020-01-02" in shown)
        // cover is labelled 翻唱 and link 链接; posts 2 and 4 are both link, hence at least two.
        assertTrue(shown.toString(), "翻唱" in shown && shown.count { it == "链接" } >= 2)
    }

    @Test
    fun theSearchFieldNarrowsTheListToTheTitlesAndArtistsThatHoldTheKeyword() {
        seeded(31, "cover", "2021-05-06T00:00:00")
        seeded(32, "link", "2021-05-07T00:00:00")
        openRoute("musicShare")
        waitFor("Song 32 - Singer")
        // type(0, …) fills the first editable field, the search box; "Song 31" drops Song 32, and
        // clearing the field brings both posts back.
        app.type(0, "Song 31")
        assertTrue(texts().toString(), app.waitFor { "Song 32 - Singer" !in texts() })
        assertTrue(texts().toString(), "Song 31 - Singer" in texts())
        app.type(0, "")
        assertTrue(texts().toString(), app.waitFor { "Song 32 - Singer" in texts() && "Song 31 - Singer" in texts() })
    }

    @Test
    fun theMineTabShowsTheStatsHeaderAndMyPublishedPosts() {
        seeded(5, "cover", "2021-05-06T00:00:00")
        openRoute("musicShare")
        click("我的")
        waitFor("Song 5 - Singer")
        assertTrue(texts().toString(), "Song 5 - Singer" in texts())
        assertTrue(texts().toString(), "粉丝" in texts() && "关注" in texts())
        // The header shows the current user's nickname, or 我 when there is none.
        assertTrue(texts().toString(), (SessionManager.getCurrentUser()?.nickname ?: "我") in texts())
    }

    @Test
    fun aVideoThatTheServerDoesNotGiveShowsNotFound() {
        // This test seeds no video, and id 41 is expected to be missing on the server, so the
        // detail page shows its not-found text.
        openRoute("videoDetail/41")
        waitFor("视频不存在")
        assertTrue(texts().toString(), "视频不存在" in texts())
    }

    @Test
    fun aCachedVideoStaysShownAndItsLikeToggles() {
        val id = backend.server.seed("video", com.google.gson.JsonParser.parseString(
            """{"userId":$me,"title":"Clip 42","status":"published","likeCount":7,"commentCount":3}""").asJsonObject)["id"].asInt
        // The video is on the server and also in VideoStore's cache with 7 likes and 3 comments,
        // so the test covers a video that the cache already holds.
        VideoStore.cache.put(id, VideoItem(id = id, title = "Clip 42", likes = 7, comments = 3))
        openRoute("videoDetail/$id")
        waitFor("Clip 42")
        assertTrue(texts().toString(), "♡ 7" in texts() && "评论 3" in texts())
        assertFalse(texts().toString(), "视频不存在" in texts())
        // the like flips, the count follows, and the server counts it
        click("♡ 7")
        waitFor("♥ 8")
        assertTrue(texts().toString(), "♥ 8" in texts())
        assertEquals(8, runBlocking { SessionManager.getAuthApi().getVideo(id).data!!.likeCount })
    }
    @Test
    fun aPostIsCollectedAndUncollectedFromItsCard() {
        val id = seeded(6, "link", "2021-05-06T00:00:00")
        openRoute("musicShare")
        waitFor("Song 6 - Singer")
        // The newest card (this one) is the first.
        app.nodes().first { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null && "☆ 收藏 0" in app.texts(it) }
            .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
        app.run(300)
        waitFor("★ 已收藏 1")
        // Polls the server's first page of 50 posts until this post comes back marked as
        // collected.
        assertTrue(app.waitFor { runBlocking { SessionManager.getAuthApi().getMusicList(1, 50, null).data!!.list!!.single { it.id == id }.isCollected } })
        click("★ 已收藏 1")
        waitFor("☆ 收藏 0")
        assertTrue(texts().toString(), "☆ 收藏 0" in texts())
    }

    @Test
    fun theReloadedListShowsTheServersCollectCountAndEachAccountsOwnLike() {
        val id = seeded(9, "link", "2021-05-06T00:00:00", likes = 5)
        // Another account collects it; this one likes it (a like made by another client) and collects it from its card.
        val other = TestAccounts.register(backend.server, "1380000" + TestAccounts.phoneSuffix(), "pass-n")
        // register leaves the other account signed in, so this collect is its own and the server
        // count becomes 1; the musicLike row then records a like by this test's account.
        runBlocking { SessionManager.getAuthApi().collectMusic(id) }
        backend.server.seed("musicLike", com.google.gson.JsonParser.parseString("""{"userId":$me,"itemId":$id}""").asJsonObject)
        // Switching back to this account before opening the screen, its collect from the card
        // takes the count from 1 to 2.
        SessionManager.saveToken(token)
        val nav = openRoute("musicShare")
        click("☆ 收藏 1")
        waitFor("★ 已收藏 2")
        // Opened again, the list comes from the server: the count, and each account's own like (the other's on its own device).
        val reopen = { nav.popBackStack(); nav.navigate("musicShare"); run(1500) }
        reopen()
        assertTrue(texts().toString(), "★ 已收藏 2" in texts() && "♥ 5" in texts())
        SessionManager.saveToken(other)
        ChatListCache.entries.clear()
        reopen()
        // As the other account the collect count still reads 2, but the heart is hollow because
        // the like belongs to this test's account; ChatListCache is emptied before reopening.
        assertTrue(texts().toString(), "★ 已收藏 2" in texts() && "♡ 5" in texts())
    }

    @Test
    fun aPostsCommentIsSentAndShown() {
        val id = seeded(7, "link", "2021-05-06T00:00:00")
        openRoute("musicShare")
        waitFor("Song 7 - Singer")
        click("Song 7 - Singer")
        waitFor("关闭")
        app.type(0, "好听")
        click("发送")
        // The comment joins the sheet and the input is cleared.
        assertTrue(app.waitFor { app.nodes().none { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "好听" } })
        assertTrue(texts().toString(), texts().any { "好听" in it })
        assertEquals(listOf("好听"), runBlocking { SessionManager.getAuthApi().getMusicComments(id).data!!.map { it.content } })
    }

    @Test
    fun aCoverSongsPickedAudioIsUploaded() {
        // show renders showActionSheets alone with no-op callbacks; pick hands song.mp3 to the
        // picker behind 上传音频, after which the sheet must read 已上传音频.
        val window = app.show { showActionSheets({}, { _, _ -> }) }
        click("翻唱")
        pick(window, "song.mp3", 200, "上传音频")
        assertTrue(texts().toString(), waitFor("已上传音频"))
        // This class has no @After, so the window opened by show is closed here.
        app.closeWindows()
    }

    @Test
    fun aPublishedPostClosesTheFormAndToasts() {
        val context: Context = RuntimeEnvironment.getApplication()
        val showUpload = androidx.compose.runtime.mutableStateOf(true)
        val loading = androidx.compose.runtime.mutableStateOf(false)
        val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main)
        // submitMusicPost is called directly with its state holders: showUpload starts true and
        // must turn false, and the latest toast must read 发布成功.
        app.ui3.submitMusicPost(scope, showUpload, androidx.compose.runtime.mutableStateOf(emptyList()), context, loading,
            androidx.compose.runtime.mutableStateOf("all"), "link", mapOf("title" to "Song 8", "sourceUrl" to "https://music.example/8"))
        assertTrue(app.waitFor { !showUpload.value })
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "发布成功")
        // The server's first page of this account's published music must contain exactly Song 8,
        // of type link.
        val mine = runBlocking { SessionManager.getAuthApi().getMyPublishedMusic(1).data!!.list!! }
        assertEquals(listOf("Song 8" to "link"), mine.map { it.title to it.type })
    }
}
