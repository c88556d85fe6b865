package app.ui

import android.content.Context
import app.api.SessionManager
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
        TestAccounts.register(backend.server, "1380000" + TestAccounts.phoneSuffix(), "pass-m")
        ChatListCache.entries.clear()
        VideoStore.cache.evictAll()
    }

    /** Starts MainActivity signed in, waits for the main route and opens [route] as the app's handlers do. */
    private fun openRoute(route: String) {
        val nav = navController(startMain())
        var waited = 0
        while (nav.currentDestination?.route != "main" && waited < 15000) { run(160); waited += 160 }
        nav.navigate(route)
        run(800)
    }

    private fun post(id: Int, type: String, createdAt: String) = MusicPost(
        id = id, type = type, title = "Song $id", artist = "Singer", publisher = MusicPublisher(id = 9, nickname = "Pub"),
        createdAt = createdAt,
    )

    @Test
    fun theMusicShareRouteShowsTheEmptyListWhenTheServerHasNoPosts() {
        // The discover tab's 音乐分享 (ShareActionHandler 0's "music") opens the route.
        val nav = navController(startMain())
        app.waitFor(15000) { nav.currentDestination?.route == "main" }
        click("朋友圈")
        click("音乐分享")
        assertEquals("musicShare", nav.currentDestination?.route)
        waitFor("暂无音乐分享")
        assertTrue(texts().toString(), "音乐分享" in texts())
        assertTrue(texts().toString(), "暂无音乐分享" in texts())
    }

    @Test
    fun aCachedListShowsAtOnceWithItsTypeAndAgeLabels() {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val now = System.currentTimeMillis()
        ChatListCache.entries["all"] = listOf(
            post(1, "cover", format.format(now - 3 * 3600_000L)),
            post(2, "link", format.format(now + 3600_000L)),
            post(3, "other", "2020-01-02T03:04:05.123Z"),
            post(4, "link", "not a date"),
        )
        openRoute("musicShare")
        waitFor("Song 1 - Singer")
        val shown = texts()
        assertTrue(shown.toString(), "3小时前" in shown)
        // a future time, an old one (its date only) and an unreadable one
        assertTrue(shown.toString(), shown.count { it == "刚刚" } == 2)
        assertTrue(shown.toString(), "2020-01-02" in shown)
        assertTrue(shown.toString(), "翻唱" in shown && shown.count { it == "链接" } >= 2)
        // an empty answer of the server keeps the cached list on screen
        assertFalse(shown.toString(), "暂无音乐分享" in shown)
    }

    @Test
    fun theMineTabShowsTheStatsHeaderAndItsOwnCachedList() {
        ChatListCache.entries["mine"] = listOf(post(5, "cover", "2021-05-06T00:00:00"))
        openRoute("musicShare")
        waitFor("暂无音乐分享")
        click("我的")
        waitFor("Song 5 - Singer")
        assertTrue(texts().toString(), "Song 5 - Singer" in texts())
        assertTrue(texts().toString(), "粉丝" in texts() && "关注" in texts())
        assertTrue(texts().toString(), (SessionManager.getCurrentUser()?.nickname ?: "我") in texts())
    }

    @Test
    fun aVideoThatTheServerDoesNotGiveShowsNotFound() {
        openRoute("videoDetail/41")
        waitFor("视频不存在")
        assertTrue(texts().toString(), "视频不存在" in texts())
    }

    @Test
    fun aCachedVideoStaysShownAndItsLikeToggles() {
        VideoStore.cache.put(42, VideoItem(id = 42, title = "Clip 42", likes = 7, comments = 3))
        openRoute("videoDetail/42")
        waitFor("Clip 42")
        assertTrue(texts().toString(), "♡ 7" in texts() && "评论 3" in texts())
        assertFalse(texts().toString(), "视频不存在" in texts())
        // the server's empty answer has no isLiked: the like flips and the count follows
        click("♡ 7")
        waitFor("♥ 8")
        assertTrue(texts().toString(), "♥ 8" in texts())
    }
    @Test
    fun aPostIsCollectedAndUncollectedFromItsCard() {
        ChatListCache.entries["all"] = listOf(post(6, "link", "2021-05-06T00:00:00"))
        openRoute("musicShare")
        waitFor("Song 6 - Singer")
        click("☆ 收藏 0")
        waitFor("★ 已收藏 1")
        click("★ 已收藏 1")
        waitFor("☆ 收藏 0")
        assertTrue(texts().toString(), "☆ 收藏 0" in texts())
    }

    @Test
    fun aPostsCommentsLoadAndACommentWithoutDataKeepsItsTextToResend() {
        ChatListCache.entries["all"] = listOf(post(7, "link", "2021-05-06T00:00:00"))
        openRoute("musicShare")
        waitFor("Song 7 - Singer")
        click("Song 7 - Singer")
        waitFor("关闭")
        app.type(0, "好听")
        click("发送")
        // The empty answer names no comment: the text stays and the button is enabled again.
        assertTrue(app.waitFor { app.node("发送").config.getOrNull(SemanticsProperties.Disabled) == null })
        assertTrue(app.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "好听" })
    }

    @Test
    fun aCoverSongsPickedAudioIsUploaded() {
        val window = app.show { showActionSheets({}, { _, _ -> }) }
        click("翻唱")
        pick(window, "song.mp3", 200, "上传音频")
        assertTrue(texts().toString(), waitFor("已上传音频"))
        app.closeWindows()
    }

    @Test
    fun aPublishedPostClosesTheFormAndToasts() {
        val context: Context = RuntimeEnvironment.getApplication()
        val showUpload = androidx.compose.runtime.mutableStateOf(true)
        val loading = androidx.compose.runtime.mutableStateOf(false)
        val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main)
        app.ui3.submitMusicPost(scope, showUpload, androidx.compose.runtime.mutableStateOf(emptyList()), context, loading,
            androidx.compose.runtime.mutableStateOf("all"), "link", mapOf("title" to "Song 8", "sourceUrl" to "https://music.example/8"))
        assertTrue(app.waitFor { !showUpload.value })
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "发布成功")
    }
}
