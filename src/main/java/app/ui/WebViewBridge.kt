package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.api.SessionManager
import app.ui3.BridgeAlert
import com.belleno.app.data.model.MiniappItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The bridge object that a mini-app's page reaches as window.BellenoBridge (MiniappScreen adds it
 * for the app's own origin): the page's script (buildBridgeScript) posts {method, params,
 * callbackId}, and the answer goes back through window.BellenoApp.__resolve(callbackId, result)
 * as {success, data} or {success: false, message}. The methods are those of the fuller
 * app.ui3.JsBridge, with the screen's toast, dialog and close in place of its hosts.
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
    /** Called by the page's script on the WebView's thread; the method runs on the screen's scope. */
    @JavascriptInterface
    fun postMessage(messageJson: String) {
        val message = try { JSONObject(messageJson) } catch (_: Exception) { return }
        val params = message.optJSONObject("params") ?: JSONObject()
        scope.launch { dispatch(message.optString("method"), message.optString("callbackId"), params) }
    }

    private fun dispatch(method: String, callbackId: String, params: JSONObject) {
        when (method) {
            "getUserInfo" -> {
                val user = SessionManager.getCurrentUser()
                if (user == null) {
                    resolve(callbackId, failure("未登录"))
                } else {
                    resolve(callbackId, success(JSONObject().put("id", user.id).put("nickname", user.nickname ?: "")
                        .put("avatar", user.avatar ?: "").put("bellenoId", user.bellenoId ?: "").put("phone", user.phone ?: "")))
                }
            }
            "getToken" -> resolve(callbackId, success(JSONObject().put("token", SessionManager.getToken() ?: "")))
            "toast" -> {
                onToast(params.optString("message", ""))
                resolve(callbackId, success(null))
            }
            // alert has one button and answers with no data; confirm answers {confirm: true|false}.
            "alert", "confirm" -> onAlert(
                BridgeAlert(
                    params.optString("title", app.name),
                    params.optString("message", ""),
                    params.optString("confirm", "确定"),
                    if (method == "confirm") params.optString("cancel", "取消") else null,
                ) { ok -> resolve(callbackId, success(if (method == "confirm") JSONObject().put("confirm", ok == true) else null)) }
            )
            "close" -> {
                resolve(callbackId, success(null))
                onClose()
            }
            "setClipboard" -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("text", params.optString("text", "")))
                resolve(callbackId, success(null))
            }
            "getClipboard" -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val text = clipboard.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
                resolve(callbackId, success(JSONObject().put("text", text)))
            }
            "openExternal" -> {
                val url = params.optString("url", "")
                if (url.isNotEmpty()) {
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    } catch (_: Exception) {
                    }
                }
                resolve(callbackId, success(null))
            }
            else -> resolve(callbackId, failure("未知方法: $method"))
        }
    }

    private fun resolve(callbackId: String, result: JSONObject) {
        webView.evaluateJavascript("window.BellenoApp && window.BellenoApp.__resolve(${JSONObject.quote(callbackId)}, $result);", null)
    }

    private fun success(data: JSONObject?): JSONObject = JSONObject().put("success", true).apply { if (data != null) put("data", data) }

    private fun failure(message: String): JSONObject = JSONObject().put("success", false).put("message", message)
}
