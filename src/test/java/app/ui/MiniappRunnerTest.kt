package app.ui

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.net.Uri
import app.api.SessionManager
import app.api.TestAccounts
import app.car.ui.RouteWindow
import com.belleno.app.data.model.MiniappItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/**
 * AppNavGraph's miniappRunner (the hub's RouteNavigator 22): app/ui/MiniappHost.kt's MiniappScreen loads the app
 * that its opener left in MiniappHolder with the session's token and the platform, and its page reaches the
 * bridge as window.BellenoBridge, whose answer goes back to the page's window.BellenoApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
class MiniappRunnerTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    @Test
    fun theRunnerLoadsTheAppWithTheSessionAndAnswersThePagesBridgeCall() {
        val token = TestAccounts.register(backend.server, "13800009802", "pass-13800009802")
        val window = RouteWindow()
        MiniappHolder.current = MiniappItem(id = 7, name = "Maps", url = "/maps")
        window.open("miniappRunner", 1500)
        assertEquals("miniappRunner", window.route)
        fun find(view: View): WebView? = view as? WebView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val web = find(window.activity.window.decorView)!!
        // A relative address is completed on the app host, with the login's token and the platform.
        val loaded = Uri.parse(shadowOf(web).lastLoadedUrl)
        assertEquals("/maps", loaded.path)
        assertEquals(token, loaded.getQueryParameter("belleno_token"))
        assertEquals("android", loaded.getQueryParameter("belleno_platform"))

        val bridge = shadowOf(web).getJavascriptInterface("BellenoBridge") as WebViewBridge
        bridge.postMessage("""{"method":"getToken","params":{},"callbackId":"cb_1"}""")
        window.run(300)
        val answer = shadowOf(web).lastEvaluatedJavascript
        assertTrue(answer, answer.contains("__resolve(\"cb_1\"") && answer.contains(SessionManager.getToken()!!))
    }
}
