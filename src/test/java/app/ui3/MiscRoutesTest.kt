/*
 * Checks assorted routes of MainActivity's navigation host through RouteWindow, against one test
 * server shared by the class. Tests plant records with seed and read them back from the server's
 * dev table endpoint. Tests that need an account register one through signIn or directly. They
 * open a route with open, which runs the Compose dispatcher before and after navigating, then act
 * by visible text or semantics actions. Results are checked on screen and, depending on the test,
 * in the server's data, SharedPreferences, MiniappHolder, a WebView's shadow or the next started
 * activity.
 */
package app.ui3

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import app.api.TestAccounts
import app.cache.MiniappHubCache
import app.car.ui.RouteWindow
import app.run as runCompose
import com.belleno.app.MainActivity
import com.belleno.app.data.model.MiniappItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/** The AI assistant, the mini-app hub and the Star Path board from MainActivity's NavHost, their entries on the discover tab, and the consent card's browser link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
class MiscRoutesTest {
    /**
     * A JUnit class rule: one server is built for the whole class and outlives each test's
     * application.
     */
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    /**
     * A getter rather than a stored value, since Robolectric gives each test a new application.
     */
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

    private fun signIn() {
        // TestAccounts is bound to this test's application before registering, as that application
        // changes between tests.
        TestAccounts.useApp(context)
        TestAccounts.register(backend.server, "1382500" + TestAccounts.phoneSuffix(), "pass-misc")
    }

    /**
     * The JSON text is parsed into a JsonObject for the server; the stored record is returned, and
     * the mini-app test reads its id from it.
     */
    private fun seed(kind: String, json: String) = backend.server.seed(kind, com.google.gson.JsonParser.parseString(json).asJsonObject)

    @Test
    fun aiAssistantAnswersFromTheQuestion() {
        signIn()
        val window = open("aiAssistant")
        window.type("输入问题", "杭州周末去哪玩")
        window.click("发送")
        // The AI stand-in answers from the question's words.
        window.waitFor { window.texts().any { it.startsWith("关于「杭州周末去哪玩」") } }
        val texts = window.texts()
        // The question is echoed as the user's message, and the answer names the words taken from
        // it.
        assertTrue(texts.toString(), "杭州周末去哪玩" in texts && texts.any { "你提到了杭州、周末、去哪" in it })
        // The field is emptied and the send button is back.
        assertTrue(texts.toString(), "发送" in texts)
        window.click("返回")
        // Pressing back must leave the assistant's route.
        assertFalse(window.route == "aiAssistant")
    }

    @Test
    fun aiAssistantSendsNoBlankQuestion() {
        // No account is signed in here: a question of only spaces must be dropped before anything
        // is sent, so the canned failure reply never shows.
        val window = open("aiAssistant")
        window.type("输入问题", "   ")
        window.click("发送")
        assertFalse(window.texts().toString(), "抱歉，我暂时无法回答这个问题。" in window.texts())
    }

    @Test
    fun miniappHubListsACategoryFavouritesAnAppAndRunsIt() {
        // The first record is kept for the server-assigned id that the favourites check needs.
        val ledger = seed("miniapp", """{"name":"柚子记账","category":"finance","url":"https://apps.example/ledger","description":"随手记一笔"}""")
        seed("miniapp", """{"name":"天气预报","category":"life","url":"https://apps.example/weather"}""")
        signIn()
        val window = open("miniappHub")
        window.waitFor { "柚子记账" in window.texts() && "天气预报" in window.texts() }
        assertTrue(window.texts().toString(), "柚子记账" in window.texts() && "天气预报" in window.texts())
        // A category asks the server for its apps only.
        window.click("财经")
        window.waitFor { "天气预报" !in window.texts() }
        assertTrue(window.texts().toString(), "柚子记账" in window.texts() && "天气预报" !in window.texts())
        // A long press opens the app's dialog; its 收藏 adds it to my mini-apps on the server.
        window.nodes().last { "柚子记账" in window.labels(it) && it.config.getOrNull(SemanticsActions.OnLongClick) != null }
            .config[SemanticsActions.OnLongClick].action!!()
        window.run(400)
        assertTrue(window.texts().toString(), "随手记一笔" in window.texts())
        window.click("收藏", 1200)
        window.waitFor { "已添加到我的小程序" in window.texts() }
        // The favourites table is read as raw JSON text, and the seeded app's id must appear as an
        // itemId.
        val favourites = java.net.URL(backend.server.baseUrl() + "/dev/table/miniappFavorite").readText()
        assertTrue(favourites, "\"itemId\":${ledger["id"].asLong}" in favourites)
        // A tap runs the app: the runner route with the app handed over.
        window.click("柚子记账")
        assertEquals("miniappRunner", window.route)
        // The runner route gets the app through MiniappHolder, whose current entry must hold the
        // seeded URL.
        assertEquals("https://apps.example/ledger", app.ui.MiniappHolder.current?.url)
    }

    @Test
    fun takeoutOpensTheConfiguredPage() {
        // The takeout page reads its address from this seeded config key.
        seed("config", """{"takeout_url":"https://takeout.example/h5"}""")
        signIn()
        val window = open("takeout")
        // Waiting until the page shows something other than the not-open notice means the
        // configured URL arrived.
        window.waitFor { window.texts().isNotEmpty() && "外卖服务暂未开放" !in window.texts() }
        // Walks the view tree depth-first, collecting each WebView from every ViewGroup's
        // children.
        fun webViews(v: android.view.View): List<android.webkit.WebView> = when (v) {
            is android.webkit.WebView -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
            else -> emptyList()
        }
        window.waitFor { webViews(window.activity.window.decorView).isNotEmpty() }
        // Exactly one WebView must exist, and its shadow records the URL it last loaded.
        val page = webViews(window.activity.window.decorView).single()
        assertEquals("https://takeout.example/h5", shadowOf(page).lastLoadedUrl)
        assertFalse(window.texts().toString(), "外卖服务暂未开放" in window.texts())
    }

    @Test
    fun starPathReplacesTheCachedBoardWithTheServersAndKeepsIt() {
        // A cached board naming two other users is planted before sign-in, under the key the route
        // reads.
        val board = """{"list":[{"userId":5,"nickname":"Luna","level":9,"exp":2600,"rank":1},
            {"userId":8,"nickname":"Vega","level":1,"exp":60,"rank":2}],"me":{"userId":8,"nickname":"Vega","level":1,"exp":60,"rank":2}}"""
        context.getSharedPreferences("belleno_star_path_cache", Context.MODE_PRIVATE).edit().putString("board", board).commit()
        TestAccounts.useApp(context)
        TestAccounts.register(backend.server, "1380001" + TestAccounts.phoneSuffix(), "pass-star")
        // The new account's nickname is fetched so the board can be checked for it.
        val me = kotlinx.coroutines.runBlocking { app.api.SessionManager.getAuthApi().getProfile().data!!.nickname!! }
        // StarPathBoardLoader: the server's board (no exp yet: stage 1) takes the cached one's place, and is cached.
        val window = open("starPath")
        window.waitFor { "阶段1 · EXP 0" in window.texts() }
        val texts = window.texts()
        assertTrue(texts.toString(), "星途榜" in texts && me in texts && "阶段1 · EXP 0" in texts)
        // The cached users' names must be gone, showing the server's board replaced the cache
        // rather than being merged into it.
        assertFalse(texts.toString(), "Luna" in texts || "Vega" in texts)
        // The cache now holds the server's board, which names this account.
        assertTrue(me in context.getSharedPreferences("belleno_star_path_cache", Context.MODE_PRIVATE).getString("board", "")!!)
    }

    @Test
    fun theDiscoverTabsServicesOpenNearbyStarPathTheMiniappsTheAssistantAndTakeout() {
        TestAccounts.useApp(context)
        TestAccounts.register(backend.server, "1380001" + TestAccounts.phoneSuffix(), "pass-misc")
        // The nearby radar's endless rings keep the looper from idling: animations off, as a device allows.
        android.provider.Settings.Global.putFloat(context.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val window = RouteWindow()
        window.click("朋友圈")
        // Each pair is an entry's title and the route it must open; popping the back stack returns
        // to the tab so the next entry can be found.
        for ((title, route) in listOf("附近的人" to "nearby", "星途榜" to "starPath", "小程序" to "miniappHub", "AI 助手" to "aiAssistant", "外卖" to "takeout")) {
            window.waitFor { title in window.texts() }
            window.click(title)
            assertEquals(route, window.route)
            window.nav.popBackStack()
            window.run(300)
        }
    }

    @Test
    fun theConsentCardsPrivacyLinkOpensThePolicyInTheBrowser() {
        // Clearing the privacy preferences brings back the consent card this test taps.
        context.getSharedPreferences("belleno_privacy", Context.MODE_PRIVATE).edit().clear().commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runCompose(500)
        // The tap lands on the link's middle character of the consent card's header (a ClickableText).
        val link = "《星禾隐私政策》"
        val node = app.nodes().first { n -> app.texts(n).any { link in it } }
        // The text's layout is fetched so one character of the link can be located on screen.
        val layout = ArrayList<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.first()
        // indexOf(link) + 3 is the link's fourth character, well inside it; its box centre plus
        // the node's window position gives the tap point.
        val at = node.positionInWindow + layout.getBoundingBox(layout.layoutInput.text.indexOf(link) + 3).center
        val down = SystemClock.uptimeMillis()
        // DOWN and UP share one down time and land on the same point, which the card takes as a
        // tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0))
            runCompose(50)
        }
        // The link's tap must start a VIEW intent for the policy page, which is read from the
        // shadow as the next started activity.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://app.example/legal/privacy.html", opened.dataString)
    }
}
