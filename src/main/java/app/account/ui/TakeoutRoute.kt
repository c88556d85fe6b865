package app.account.ui

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.address.LoadingIndicator
import app.address.NetworkErrorView
import app.address.TopAppBar
import app.ui.EmptyView
import app.ui.theme.AppColors
import app.ui3.ChatLoadCoroutine
import app.ui3.fetchTakeoutUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The body of the takeout route. Its screen is in no file; its pieces are: the address
 * of the takeout web page, which fetchTakeoutUrl reads from the app config's "takeout_url", and the
 * retry (ChatLoadCoroutine: loading on, the error off, then the fetch again). While it loads a
 * spinner shows, on an error the retry, without an address the empty state, else the page.
 */
@Composable
fun TakeoutRoute(onBack: () -> Unit) {
    val url = remember { mutableStateOf<String?>(null) }
    val hasError = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { fetchTakeoutUrl(url, hasError, loading) }
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        TopAppBar("外卖", onBack)
        val address = url.value
        when {
            loading.value -> LoadingIndicator()
            hasError.value -> NetworkErrorView("加载失败", onRetry = { retryTakeout(scope, url, hasError, loading) })
            address == null -> EmptyView("外卖服务暂未开放")
            else -> AndroidView(factory = { context ->
                WebView(context).apply {
                    webViewClient = WebViewClient()
                    settings.javaScriptEnabled = true
                    loadUrl(address)
                }
            }, modifier = Modifier.fillMaxSize())
        }
    }
}

// The retry coroutine; its ready flag is the loading state here.
@Suppress("UNCHECKED_CAST")
private fun retryTakeout(scope: CoroutineScope, url: MutableState<String?>, hasError: MutableState<Boolean>, loading: MutableState<Boolean>) {
    scope.launch(block = ChatLoadCoroutine(null, loading, loading, loading, hasError, url, scope) as suspend CoroutineScope.() -> Unit)
}
