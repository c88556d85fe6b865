package app.ui

import android.content.Context
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.belleno.app.data.model.MiniappItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The miniappRunner page's bridge as MiniappScreen builds it (opening that route under Robolectric doesn't
 * end: the page never finishes loading, see README): a method that the screen doesn't host is JsBridge's.
 */
@RunWith(RobolectricTestRunner::class)
class MiniappBridgeTest {
    @Test
    fun aPageGetsTheSystemInfoThroughTheBridge() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val webView = WebView(context)
        val app = MiniappItem(id = 1, name = "Maps", url = "https://apps.example/maps")
        WebViewBridge(context, webView, app, CoroutineScope(Dispatchers.Main.immediate), {}, {}, {})
            .postMessage("""{"method":"getSystemInfo","params":{},"callbackId":"c7"}""")
        shadowOf(context.mainLooper).idle()
        val answer = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(answer, "__resolve(\"c7\"" in answer && "\"success\":true" in answer && "\"platform\":\"android\"" in answer)
    }
}
