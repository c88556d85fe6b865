/*
 * Customizes a WebView's navigation, page lifecycle and error handling when built with mode 1, and
 * hands every callback to the default WebViewClient behavior for any other mode. In mode 1 it
 * keeps pay callbacks, intent links and market links out of the WebView. After each page load it
 * runs a script that unregisters service workers and passes the page size to StringValueCallback.
 * It also cancels loads that hit an SSL error. The mode is fixed at construction, so one instance
 * behaves the same way for its whole life.
 */
package app.ui3

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.Objects

class PaymentWebViewClient(private val mode: Int) : WebViewClient() {
    companion object {
        // the mode that StringValueCallback (the script's result callback of mode 1) names
        const val MODE_PAYMENT = 1
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return when (mode) {
            1 -> {
                // Payment callbacks and intent/market links are not loaded inside the WebView.
                val url = request?.url ?: return false
                url.toString()
                url.scheme == "xiyuchat" && url.host == "pay" ||
                        url.scheme == "intent" ||
                        url.scheme == "market"
            }
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (mode) {
            1 -> {
            }
            else -> super.onPageStarted(view, url, favicon)
        }
    }
    override fun onPageFinished(view: WebView?, url: String?) {
        when (mode) {
            1 -> {
                // When the view is null, no script runs.
                view?.let {
                    // Unregisters service workers so cached payment pages are not reused.
                    val js = """
                    (function(){
                        if('serviceWorker' in navigator){
                            navigator.serviceWorker.getRegistrations().then(function(regs){
                                regs.forEach(function(r){r.unregister()});
                            });
                        }
                        return document.documentElement.innerHTML.length;
                    })();
                    """.trimIndent()
                    // The script's return value, the length of the page's HTML, reaches
                    // StringValueCallback as a string. Unregistering the service workers runs
                    // asynchronously, and that result does not wait for it.
                    @Suppress("UNCHECKED_CAST") view.evaluateJavascript(js, StringValueCallback() as ValueCallback<String>)
                }
            }
            else -> super.onPageFinished(view, url)
        }
    }
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        when (mode) {
            1 -> {
                error?.errorCode
                val errDesc = error?.description
                val url: Uri? = request?.url
                Objects.toString(errDesc)
                Objects.toString(url)
            }
            else -> super.onReceivedError(view, request, error)
        }
    }
    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        when (mode) {
            1 -> {
                error?.primaryError
                // The handler is cancelled for every SSL error, whatever primaryError holds, so
                // the load stops instead of proceeding.
                handler?.cancel()
            }
            else -> super.onReceivedSslError(view, handler, error)
        }
    }
}
