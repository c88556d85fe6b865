package app.ui3

import android.content.Context
import app.api.TestAccounts
import app.cache.MiniappHubCache
import app.car.ui.RouteWindow
import app.run as runCompose
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.ui.MiniappHolder
import app.ui.WebViewBridge
import org.robolectric.Shadows
import com.belleno.app.data.model.MiniappItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/** The AI assistant, the mini-app hub and runner, Star Path, nearby and the sticker studio from MainActivity's NavHost. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
class MiscRoutesTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * MainActivity at [route]; the Compose dispatcher's callbacks are posted again first (app.run),
     * as a later test of the class needs (see app/ComposeWindow.kt).
     */
    private fun open(route: String): RouteWindow = RouteWindow().also {
        runCompose(300)
        it.open(route)
        runCompose(300)
    }

    @Test
    fun aiAssistantShowsTheQuestionAndTheFixedReplyToAnEmptyAnswer() {
        val window = open("aiAssistant")
        window.type("输入问题", "今天天气怎么样")
        window.click("发送")
        // The bridge answers /api/ai/chat with an empty success: no content, no message.
        window.waitFor { "抱歉，我暂时无法回答这个问题。" in window.texts() }
        val texts = window.texts()
        assertTrue(texts.toString(), "今天天气怎么样" in texts && "抱歉，我暂时无法回答这个问题。" in texts)
        // The field is emptied and the send button is back.
        assertTrue(texts.toString(), "发送" in texts)
        window.click("返回")
        assertFalse(window.route == "aiAssistant")
    }

    @Test
    fun aiAssistantSendsNoBlankQuestion() {
        val window = open("aiAssistant")
        window.type("输入问题", "   ")
        window.click("发送")
        assertFalse(window.texts().toString(), "抱歉，我暂时无法回答这个问题。" in window.texts())
    }

    @Test
    fun miniappHubShowsTheCachedAppsAndFiltersThemByKeyword() {
        MiniappHubCache.saveMiniapps(context, "list_all", listOf(
            MiniappItem(id = 1, name = "Maps", description = "地图导航", url = "https://apps.example/maps"),
            MiniappItem(id = 2, name = "记账本", description = "每日收支", url = "https://apps.example/book"),
        ))
        MiniappHubCache.saveMiniapps(context, "recent", listOf(MiniappItem(id = 3, name = "天气", url = "https://apps.example/w")))
        val window = open("miniappHub")
        var texts = window.texts()
        assertTrue(texts.toString(), "全部小程序" in texts && "Maps" in texts && "记账本" in texts && "最近使用" in texts && "天气" in texts)
        // The keyword is trimmed and matched case-insensitively.
        window.type("搜索全部小程序", " MAP ")
        texts = window.texts()
        assertTrue(texts.toString(), "搜索结果" in texts && "Maps" in texts && "记账本" !in texts)
        window.click("返回")
        assertFalse(window.route == "miniappHub")
    }

    private fun webView(window: RouteWindow): WebView {
        fun find(view: View): WebView? = view as? WebView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(window.activity.window.decorView)!!
    }

    @Test
    fun aHubAppOpensInTheRunnerWithTheSessionInItsAddressAndClosesBackToTheHub() {
        MiniappHubCache.saveMiniapps(context, "list_all", listOf(MiniappItem(id = 7, name = "Maps", url = "/maps")))
        val window = open("miniappHub")
        window.click("Maps")
        assertEquals("miniappRunner", window.route)
        assertTrue(window.texts().toString(), "由青禾提供技术支持" in window.texts())
        // A relative address goes under the mini-app host, with the platform and a time stamp.
        val url = Shadows.shadowOf(webView(window)).lastLoadedUrl
        assertTrue(url, url.startsWith("https://apps.example/maps?") && "belleno_platform=android" in url)
        window.click("关闭")
        assertEquals("miniappHub", window.route)
        assertEquals(null, MiniappHolder.current)
    }

    @Test
    fun thePageBridgeAsksTheUserThroughTheScreenAndAnswersThePage() {
        MiniappHolder.current = MiniappItem(id = 8, name = "记账本", url = "https://apps.example/book")
        val window = open("miniappRunner")
        val web = Shadows.shadowOf(webView(window))
        val bridge = web.getJavascriptInterface("BellenoBridge") as WebViewBridge
        bridge.postMessage("""{"method":"confirm","params":{"message":"清空账本吗","cancel":"再想想"},"callbackId":"cb_1"}""")
        window.run(400)
        assertTrue(window.texts().toString(), "清空账本吗" in window.texts() && "记账本" in window.texts())
        window.click("再想想")
        assertTrue(web.lastEvaluatedJavascript, "__resolve(\"cb_1\", {\"success\":true,\"data\":{\"confirm\":false}})" in web.lastEvaluatedJavascript)
        // A toast shows on the screen; a method that the bridge lacks is refused to the page.
        bridge.postMessage("""{"method":"toast","params":{"message":"已保存"},"callbackId":"cb_2"}""")
        window.run(300)
        assertTrue(window.texts().toString(), "已保存" in window.texts())
        bridge.postMessage("""{"method":"pay","params":{},"callbackId":"cb_3"}""")
        window.run(300)
        assertTrue(web.lastEvaluatedJavascript, "\"cb_3\", {\"success\":false,\"message\":\"未知方法: pay\"}" in web.lastEvaluatedJavascript)
        // close answers the page, then leaves the runner.
        bridge.postMessage("""{"method":"close","params":{},"callbackId":"cb_4"}""")
        window.run(400)
        assertFalse(window.route == "miniappRunner")
    }
}
