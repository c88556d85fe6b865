/*
 * Handles page events for a WebView on behalf of Compose UI: it pushes page titles into shared
 * state, denies web permission requests, swallows console messages, and answers geolocation
 * prompts either with a confirm dialog, when the app already holds location permission, or by
 * asking the system for that permission first.
 */
package app.ui3

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.asr.CallAlertManager

class BrowserChromeClient(
    private val titleLiveData: MutableState<String?>,
    private val context: Context
) : WebChromeClient() {

    /**
     * Reads the message fields but discards them; returning true marks the message as handled, so
     * WebView does not log it itself.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // 读取控制台消息，但不输出日志
        val level = consoleMessage?.messageLevel()
        consoleMessage?.message()
        consoleMessage?.sourceId()
        consoleMessage?.lineNumber()
        level.toString()
        return true
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        request?.deny()  // 拒绝网页的权限请求
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        // Blank titles and about:blank are skipped, so the last real title stays shown.
        if (!title.isNullOrBlank() && title != "about:blank") {
            titleLiveData.value = title
        }
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        if (origin == null || callback == null) return
        val fineGranted = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val coarseGranted = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        if (fineGranted || coarseGranted) {
            // The third callback argument false applies the choice to this prompt only; dismissing
            // the dialog counts as a refusal.
            AlertDialog.Builder(context)
                .setMessage("$origin 请求获取您的位置")
                .setPositiveButton(android.R.string.ok) { _, _ -> callback.invoke(origin, true, false) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> callback.invoke(origin, false, false) }
                .setOnCancelListener { callback.invoke(origin, false, false) }
                .show()
        } else {
            // Here the result is retained, so WebView will not ask again for this origin.
            CallAlertManager.requestLocationPermission(context) { granted ->
                callback.invoke(origin, granted, true)
            }
        }
    }

    override fun onGeolocationPermissionsHidePrompt() {
        // Nothing needed
    }
}
