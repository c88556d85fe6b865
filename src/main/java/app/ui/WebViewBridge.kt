package app.ui

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.ui3.BridgeAlert
import app.ui3.JsBridge
import app.ui3.MiniappLookup
import com.belleno.app.data.model.MiniappItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The bridge object that a mini-app's page reaches as window.BellenoBridge (MiniappScreen adds it
 * for the app's own origin): the page's script (buildBridgeScript) posts {method, params,
 * callbackId}, and the answer goes back through window.BellenoApp.__resolve(callbackId, result)
 * as {success, data} or {success: false, message}. The methods are app.ui3.JsBridge's, with the
 * screen's toast, dialog and close in place of its own.
 */
class WebViewBridge(
    private val context: Context,
    private val webView: WebView,
    private val app: MiniappItem,
    private val scope: CoroutineScope,
    private val onClose: () -> Unit,
    private val onToast: (String) -> Unit,
    private val onAlert: (BridgeAlert) -> Unit,
) {
    /**
     * The bridge methods (app.ui3.JsBridge) for all but the four that this screen hosts; an
     * openMiniapp looks the app up (MiniappLookup) and, if found, leaves it pending and closes this one,
     * which the runner's close (ServiceClickAction 15) opens next. The title needs no host: the page's
     * script sets document.title, which the screen's onReceivedTitle takes; JsBridge calls neither its
     * toast nor its dialog host.
     */
    private val methods = JsBridge(context, app, {}, onClose, {}, {}, { id, _ ->
        scope.launch {
            MiniappLookup(id)
            val next = MiniappHolder.current
            if (next != null && next.id != app.id) {
                MiniappHolder.pending = next
                onClose()
            }
        }
    }, ::resolve)

    /** Called by the page's script on the WebView's thread; the method runs on the screen's scope. */
    @JavascriptInterface
    fun postMessage(messageJson: String) {
        val message = try { JSONObject(messageJson) } catch (_: Exception) { return }
        val params = message.optJSONObject("params") ?: JSONObject()
        scope.launch { dispatch(message.optString("method"), message.optString("callbackId"), params) }
    }

    private fun dispatch(method: String, callbackId: String, params: JSONObject) {
        when (method) {
            "toast" -> {
                onToast(params.optString("message", ""))
                resolve(callbackId, JsBridge.success(null))
            }
            // alert has one button and answers with no data; confirm answers {confirm: true|false}.
            "alert", "confirm" -> onAlert(
                BridgeAlert(
                    params.optString("title", app.name),
                    params.optString("message", ""),
                    params.optString("confirm", "确定"),
                    if (method == "confirm") params.optString("cancel", "取消") else null,
                ) { ok -> resolve(callbackId, JsBridge.success(if (method == "confirm") JSONObject().put("confirm", ok == true) else null)) }
            )
            "close" -> {
                resolve(callbackId, JsBridge.success(null))
                onClose()
            }
            else -> methods.dispatch(method, callbackId, params)
        }
    }

    private fun resolve(callbackId: String, result: JSONObject) {
        webView.evaluateJavascript("window.BellenoApp && window.BellenoApp.__resolve(${JSONObject.quote(callbackId)}, $result);", null)
    }
}
