package app.ui3

import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.api.SessionManager
import app.api.TestAccounts
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.BackendServer
import java.util.concurrent.TimeUnit

/** The moments screens as the app's routes show them, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MomentScreensTest {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = TestAccounts.startServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("belleno.server")
        }
    }

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        TestAccounts.useApp(context)
    }

    /** The content set in onCreate, as an activity does (set later, its lazy lists are never laid out here). */
    private fun show(content: @Composable () -> Unit) {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        controller.get().setContent(content = content)
        controller.start().resume().visible()
        run(200)
    }

    /** Moves the main looper's clock by [ms], sleeping as long so that IO coroutines run too. */
    private fun run(ms: Long) {
        for (i in 0 until ms / 16) {
            Thread.sleep(16)
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
    }

    private fun roots(): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = org.robolectric.util.ReflectionHelpers.callInstanceMethod<List<View>>(
            org.robolectric.util.ReflectionHelpers.callStaticMethod<Any>(global, "getInstance"), "getWindowViews")
        val out = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) out.add(view)
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        views.forEach { walk(it) }
        return out
    }

    private fun nodes() = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(true, true) }

    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun waitFor(text: String, ms: Long = 10000) {
        var waited = 0L
        while (texts().none { it.contains(text) } && waited < ms) { run(160); waited += 160 }
        assertTrue("no \"$text\" in ${texts()}", texts().any { it.contains(text) })
    }

    private fun click(text: String) {
        val node = nodes().first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                n.config.getOrNull(SemanticsActions.OnClick) != null
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        run(300)
    }

    private fun type(text: String) {
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        run(100)
    }

    @Test
    fun theWorldFeedShowsPostedMomentsAndTakesLikesAndComments() = runBlocking {
        TestAccounts.register(server, "13800003001", "secret-pass")
        val api = SessionManager.getAuthApi()
        val posted = api.createMoment(mapOf("content" to "Harbour lights tonight", "visibility" to "public", "scope" to "world")).data!!
        show { MomentCard(onQuickPost = {}, onOpenPublishSheet = {}, toastMessage = null, onToastShown = {}) }
        waitFor("Harbour lights tonight")

        click("点赞 0")
        waitFor("已赞 1")
        assertTrue(api.getMoment(posted.id).data!!.isLiked)

        click("评论 0")
        waitFor("还没有评论")
        type("Lovely")
        click("发送")
        waitFor("Lovely")
        assertEquals("Lovely", api.getMoment(posted.id).data!!.comments!!.single().content)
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
}
