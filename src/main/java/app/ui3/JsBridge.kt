/*
 * Takes JSON calls from a miniapp's WebView script through postMessage and answers them through
 * callbackSender under the caller's callbackId. dispatch chooses a handler by method name. Most
 * handlers read device or session data and reply at once. Work that touches the UI or the host
 * (toasts, dialogs, opening pages, titles) is posted to the main thread through runOnMain. Replies
 * use the companion's success and failure envelopes, so a script checks the success flag before
 * reading data or message. Several capabilities reply with fixed values or an immediate failure
 * and do no real device work.
 */
package app.ui3

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.os.VibrationEffect
import android.os.VibratorManager
import android.webkit.JavascriptInterface
import android.widget.Toast
import app.api.SessionManager
import app.json.JsonObject2
import com.belleno.app.data.model.MiniappItem
import java.util.Locale

/**
 * The host wires itself in through the constructor lambdas: storage receives navigation bar
 * titles, pageLauncher runs on close, pageFactory gets a miniapp id with null, and callbackSender
 * delivers every reply dispatch produces.
 */
class JsBridge(
    private val context: Context,
    private val app: MiniappItem,
    private val storage: (String) -> Unit,
    private val pageLauncher: () -> Unit,
    private val toastHost: () -> Unit,
    private val dialogHost: () -> Unit,
    private val pageFactory: (Int, Any?) -> Unit,
    val callbackSender: (String, JsonObject2) -> Unit,
) {
    /**
     * JavascriptInterface calls arrive off the main thread, so anything that touches views,
     * dialogs or the host goes through this handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun runOnMain(action: () -> Unit) {
        // post only queues the action, so a reply sent right after runOnMain usually reaches the
        // script before the action has run.
        mainHandler.post(action)
    }

    /**
     * Entry point exposed to the script: the message must be a JSON object with string "method"
     * and "callbackId", and optionally a "params" object (an empty object when absent).
     */
    @JavascriptInterface
    fun postMessage(messageJson: String) {
        try {
            val msg = JsonObject2(messageJson)
            val method = msg.getString("method")
            val params = msg.optJsonObject("params") ?: JsonObject2()
            val callbackId = msg.getString("callbackId")
            // dispatch runs inside the try, so an exception thrown by a handler is dropped just
            // like a malformed message, and the script gets no reply.
            dispatch(method, callbackId, params)
        } catch (e: Exception) {
            // 忽略非法消息
        }
    }

    /**
     * Most branches reply synchronously on the calling thread; getLocation replies from the main
     * thread, and alert and confirm reply only when a dialog button is pressed.
     */
    fun dispatch(method: String, callbackId: String, params: JsonObject2) {
        val sender = callbackSender
        val ctx = context
        when (method) {
            // ═══════════════════════════════════════════════════════════════════
            // User
            // ═══════════════════════════════════════════════════════════════════
            "getUserInfo" -> {
                val user = SessionManager.getCurrentUser()
                // Without a signed-in user the call fails instead of returning empty fields.
                if (user != null) {
                    val data = JsonObject2().apply {
                        // putInt takes the value first and the key second, the reverse of put.
                        putInt(user.id, "id")
                        put("nickname", user.nickname)
                        put("avatar", SessionManager.resolveUrl(user.avatar))
                        put("bellenoId", user.bellenoId ?: "")
                        // Missing optional fields are sent as empty strings so the script always
                        // sees string values.
                        put("phone", user.phone ?: "")
                    }
                    sender.invoke(callbackId, success(data))
                } else {
                    sender.invoke(callbackId, failure("未登录"))
                }
            }

            "getToken" -> {
                // A missing token still counts as success, with an empty string.
                val token = SessionManager.getToken() ?: ""
                sender.invoke(callbackId, success(JsonObject2().apply { put("token", token) }))
            }

            // ═══════════════════════════════════════════════════════════════════
            // System
            // ═══════════════════════════════════════════════════════════════════
            "getSystemInfo" -> {
                val metrics = ctx.resources.displayMetrics
                // Sizes are converted from pixels to density-independent units: 1080 px at density
                // 2.75 gives 392.7, which toInt cuts to 392.
                val width = metrics.widthPixels / metrics.density
                val height = metrics.heightPixels / metrics.density
                val info = JsonObject2().apply {
                    put("platform", "android")
                    put("osVersion", Build.VERSION.RELEASE)
                    put("model", Build.MANUFACTURER + " " + Build.MODEL)
                    put("appName", "柚子")
                    put("appVersion", "1.0.0")
                    put("bellenoHost", "https://app.example/")
                    putInt(width.toInt(), "screenWidth")
                    putInt(height.toInt(), "screenHeight")
                    // Bar and safe-area insets are reported as zero and the theme as light,
                    // whatever the device uses.
                    putInt(0, "statusBarHeight")
                    putInt(0, "safeAreaTop")
                    putInt(0, "safeAreaBottom")
                    put("language", Locale.getDefault().toLanguageTag())
                    put("theme", "light")
                }
                sender.invoke(callbackId, success(info))
            }

            "vibrate" -> {
                val style = params.optString("style", "medium")
                try {
                    // From API 31 the vibrator comes from VibratorManager, while older versions
                    // read the vibrator service directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val vm = ctx.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                        val vibrator = vm.defaultVibrator
                        // light lasts 30 ms, heavy 100 ms, and medium or any other style 50 ms.
                        val duration = when (style) { "light" -> 30L; "heavy" -> 100L; else -> 50L }
                        vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        val vibrator = ctx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        val duration = when (style) { "light" -> 30L; "heavy" -> 100L; else -> 50L }
                        // VibrationEffect exists from API 26; below that the plain duration
                        // overload is used.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
                        } else {
                            vibrator.vibrate(duration)
                        }
                    }
                } catch (e: Exception) { /* 无震动器 */ }
                // The reply is success even when vibration failed or no vibrator exists.
                sender.invoke(callbackId, success(null))
            }

            "setKeepScreenOn" -> {
                // 仅返回成功
                sender.invoke(callbackId, success(null))
            }

            "getNetworkType" -> {
                // 简化实现：假设 wifi
                val info = JsonObject2().apply { put("networkType", "wifi") }
                sender.invoke(callbackId, success(info))
            }

            "getMenuButtonBoundingClientRect" -> {
                // 返回屏幕右上角固定位置的胶囊按钮区域
                val metrics = ctx.resources.displayMetrics
                // The capsule rectangle is fixed at 87 by 32 with its top at 44, ending 8 from the
                // right edge: on a 392-wide screen right is 384 and left is 297.
                val width = (metrics.widthPixels / metrics.density).toInt()
                val rect = JsonObject2().apply {
                    putInt(87, "width")
                    putInt(32, "height")
                    putInt(44, "top")
                    putInt(width - 8, "right")
                    putInt(76, "bottom")
                    putInt(width - 95, "left")
                }
                sender.invoke(callbackId, success(rect))
            }

            "getLocation" -> {
                app.name
                runOnMain {
                    // The failure is posted, so this reply arrives asynchronously, unlike most
                    // others.
                    sender.invoke(callbackId, failure("定位暂不支持"))
                }
            }

            // ═══════════════════════════════════════════════════════════════════
            // Navigation
            // ═══════════════════════════════════════════════════════════════════
            "openMiniapp" -> {
                // A missing or non-integer id becomes 0 and is rejected like any id of 0 or below.
                val id = try { params.getInt("id") } catch (e: Exception) { 0 }
                if (id <= 0) {
                    sender.invoke(callbackId, failure("缺少 id"))
                    // return leaves dispatch, so no success reply follows the failure.
                    return
                }
                runOnMain {
                    pageFactory.invoke(id, null)
                }
                // Success is sent before pageFactory has run on the main thread, so it confirms
                // only that the request was queued.
                sender.invoke(callbackId, success(null))
            }

            "close" -> {
                runOnMain {
                    pageLauncher.invoke()
                }
                sender.invoke(callbackId, success(null))
            }

            "setNavigationBarTitle" -> {
                val title = params.optString("title", "")
                runOnMain {
                    // An absent title passes an empty string to storage.
                    storage.invoke(title)
                }
                sender.invoke(callbackId, success(null))
            }

            "setNavigationBarColor" -> {
                sender.invoke(callbackId, success(null))
            }

            "pageScrollTo" -> {
                sender.invoke(callbackId, success(null))
            }

            // ═══════════════════════════════════════════════════════════════════
            // UI
            // ═══════════════════════════════════════════════════════════════════
            "toast" -> {
                val message = params.optString("message", "")
                runOnMain {
                    Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show()
                }
                sender.invoke(callbackId, success(null))
            }

            "alert" -> {
                // The dialog title defaults to the miniapp's name.
                val title = params.optString("title", app.name)
                val message = params.optString("message", "")
                val confirmText = params.optString("confirm", "确定")
                runOnMain {
                    AlertDialog.Builder(ctx)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(confirmText) { _, _ -> sender.invoke(callbackId, success(null)) }
                        .show()
                }
            }

            "confirm" -> {
                val title = params.optString("title", app.name)
                val message = params.optString("message", "")
                val confirmText = params.optString("confirm", "确定")
                val cancelText = params.optString("cancel", "取消")
                runOnMain {
                    AlertDialog.Builder(ctx)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(confirmText) { _, _ ->
                            sender.invoke(callbackId, success(JsonObject2().apply { putBoolean("confirm", true) }))
                        }
                        .setNegativeButton(cancelText) { _, _ ->
                            sender.invoke(callbackId, success(JsonObject2().apply { putBoolean("confirm", false) }))
                        }
                        .show()
                }
            }

            "showLoading" -> {
                val title = params.optString("title", "加载中")
                runOnMain {
                    // Loading is shown as a short toast that hides itself, so hideLoading only
                    // replies.
                    Toast.makeText(ctx, title, Toast.LENGTH_SHORT).show()
                }
                sender.invoke(callbackId, success(null))
            }

            "hideLoading" -> {
                sender.invoke(callbackId, success(null))
            }

            // ═══════════════════════════════════════════════════════════════════
            // Open
            // ═══════════════════════════════════════════════════════════════════
            "openExternal" -> {
                val url = params.optString("url", "")
                // An empty url starts nothing but still replies success.
                if (url.isNotEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        // NEW_TASK lets startActivity work when ctx is not an Activity context.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    runOnMain {
                        // If no app handles the url the exception is swallowed; success was
                        // already sent.
                        try { ctx.startActivity(intent) } catch (e: Exception) { /* 无浏览器 */ }
                    }
                }
                sender.invoke(callbackId, success(null))
            }

            // ═══════════════════════════════════════════════════════════════════
            // Clipboard
            // ═══════════════════════════════════════════════════════════════════
            "getClipboard" -> {
                val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // An empty clipboard or a first item without text yields an empty string rather
                // than a failure.
                val text = cm.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
                val info = JsonObject2().apply { put("text", text) }
                sender.invoke(callbackId, success(info))
            }

            "setClipboard" -> {
                val text = params.optString("text", "")
                val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip is always stored as plain text with the label "text".
                cm.setPrimaryClip(ClipData.newPlainText("text", text))
                sender.invoke(callbackId, success(null))
            }

            // ═══════════════════════════════════════════════════════════════════
            // 暂不支持的能力
            // ═══════════════════════════════════════════════════════════════════
            "downloadFile" -> {
                // These capabilities reply failure with a message, so the script can tell them
                // from the branches that reply success without acting.
                sender.invoke(callbackId, failure("下载暂不支持"))
            }

            "chooseImage" -> {
                sender.invoke(callbackId, failure("图片选择暂不支持"))
            }

            "previewImage" -> {
                sender.invoke(callbackId, success(null))
            }

            "pay" -> {
                sender.invoke(callbackId, failure("支付暂不支持"))
            }

            "scan" -> {
                sender.invoke(callbackId, failure("扫码暂不支持"))
            }

            "shareToChat" -> {
                // 仅返回成功
                sender.invoke(callbackId, success(null))
            }

            "share" -> {
                // 仅返回成功
                sender.invoke(callbackId, success(null))
            }

            else -> {
                // Any name not matched above fails with the method name in the message.
                sender.invoke(callbackId, failure("未知方法: $method"))
            }
        }
    }

    companion object {
        /**
         * The success envelope carries "success": true and, only when data is non-null, a "data"
         * object.
         */
        fun success(data: JsonObject2?): JsonObject2 = JsonObject2().apply {
            putBoolean("success", true)
            if (data != null) put("data", data)
        }

        /**
         * The failure envelope carries "success": false and a "message" string, never a "data"
         * key.
         */
        fun failure(message: String): JsonObject2 = JsonObject2().apply {
            putBoolean("success", false)
            put("message", message)
        }
    }
}
