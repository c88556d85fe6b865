/*
 * Hosts a web mini-app full screen in a WebView and gives its page native features through a
 * JavaScript bridge. buildBridgeScript turns the app and the signed-in user into a script that
 * defines a promise-based API object. MiniappScreen runs that script on pages of the app's own
 * origin. It routes the page's postMessage calls to a WebViewBridge, either through a web message
 * listener or, where that feature is missing, through a JavaScript interface toggled per
 * navigation. Bridge callbacks write Compose state (title, loading, toast text, pending alert),
 * which drives the splash overlay, the menu sheet and the dialog. The file ends with lazily
 * created singletons held in static fields of nested H types.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import coil.compose.AsyncImage
import com.belleno.app.data.model.MiniappItem
import kotlinx.coroutines.delay
import app.api.SessionManager
import app.ui3.BridgeAlert
import app.json.JsonObject2
import app.ui.components.LoadingIndicator

/** 构建注入到网页中的 window.BellenoApp 桥接脚本 */
fun buildBridgeScript(
    app: MiniappItem,
    uid: Int?,
    nickname: String?,
    avatar: String?,
    phone: String?,
    bellenoId: String?,
    token: String?
): String {
    // The app object always carries id, name, url and icon, with a missing icon written as an
    // empty string.
    val appJson = JsonObject2().apply {
        putNumber(app.id, "id")
        put("name", app.name)
        put("url", app.url)
        put("icon", app.icon ?: "")
    }
    // When uid is null no field is added, so the page sees an empty user object; with a uid, each
    // missing profile field becomes an empty string rather than being dropped.
    val userJson = JsonObject2().apply {
        if (uid != null) {
            putNumber(uid, "id")
            put("nickname", nickname ?: "")
            put("avatar", avatar ?: "")
            put("bellenoId", bellenoId ?: "")
            put("phone", phone ?: "")
        }
    }
    val ctx = JsonObject2().apply {
        put("app", appJson)
        put("user", userJson)
        put("token", token)
        put("platform", "android")
        put("bridgeVersion", "2.0")
        putBoolean("bundleMode", false)
    }
    // The string form of ctx is spliced verbatim into the script as the literal assigned to __ctx,
    // so appInfo, userInfo, token and platform are fixed when the script is built.
    val ctxStr = ctx.toString()

    // The __ready check makes a second run on the same page a no-op, which matters because
    // MiniappScreen runs this both when a page starts and when it finishes. Each post stores
    // resolve/reject under ids cb_1, cb_2, … and sends method, params and id as one JSON string.
    // Native code answers through __resolve, which rejects when result.success is false and
    // otherwise resolves with result.data, or the whole result if data is undefined. Unknown ids
    // are ignored, so a callback settles at most once. The *StorageSync helpers stay in the page,
    // prefixing keys with __ba_ so clearing touches only those keys.
    return """
(function(){
  if (window.BellenoApp && window.BellenoApp.__ready) return;
  var __ctx = ${ctxStr};
  var __cb = {};
  var __id = 0;
  var __evt = {};
  function post(method, params){
    return new Promise(function(resolve, reject){
      var id = 'cb_' + (++__id);
      __cb[id] = { resolve: resolve, reject: reject };
      try {
        BellenoBridge.postMessage(JSON.stringify({ method: method, params: params || {}, callbackId: id }));
      } catch(e) { reject(e); }
    });
  }
  function on(name, handler){
    __evt[name] = __evt[name] || [];
    __evt[name].push(handler);
  }
  function emit(name, data){
    (__evt[name] || []).forEach(function(h){ try { h(data); } catch(e){} });
  }
  function method(m){ return function(p){ return post(m, p); }; }

  var api = {
    __ready: true,
    __version: __ctx.bridgeVersion,
    __resolve: function(id, result){
      var c = __cb[id]; if (!c) return; delete __cb[id];
      if (result && result.success === false) c.reject(result); else c.resolve(result && result.data !== undefined ? result.data : result);
    },
    __emit: emit,
    on: on,
    appInfo: __ctx.app,
    userInfo: __ctx.user,
    token: __ctx.token,
    platform: __ctx.platform,
    getUserInfo: method('getUserInfo'),
    getToken: method('getToken'),
    toast: function(m){ return post('toast', typeof m === 'string' ? { message: m } : m); },
    alert: function(p){ return post('alert', typeof p === 'string' ? { message: p } : p); },
    confirm: function(p){ return post('confirm', typeof p === 'string' ? { message: p } : p); },
    vibrate: function(style){ return post('vibrate', { style: style || 'medium' }); },
    setNavigationBarTitle: function(title){ document.title = title; return post('setNavigationBarTitle', { title: String(title || '') }); },
    setNavigationBarColor: method('setNavigationBarColor'),
    setClipboard: function(text){ return post('setClipboard', { text: String(text) }); },
    getClipboard: method('getClipboard'),
    close: method('close'),
    openMiniapp: function(id){ return post('openMiniapp', { id: Number(id) }); },
    openExternal: function(url){ return post('openExternal', { url: String(url) }); },
    scan: method('scan'),
    getLocation: method('getLocation'),
    chooseImage: method('chooseImage'),
    previewImage: function(urls, current){ return post('previewImage', { urls: urls, current: current }); },
    pay: function(params){ return post('pay', params || {}); },
    share: method('share'),
    shareToChat: method('shareToChat'),
    getSystemInfo: method('getSystemInfo'),
    getNetworkType: method('getNetworkType'),
    setKeepScreenOn: function(keep){ return post('setKeepScreenOn', { keep: !!keep }); },
    showLoading: function(p){ return post('showLoading', typeof p==='string'?{title:p}:(p||{})); },
    hideLoading: method('hideLoading'),
    setStorageSync: function(key, data){ try{ localStorage.setItem('__ba_'+key, JSON.stringify(data)); return true; }catch(e){ return false; } },
    getStorageSync: function(key){ try{ var v=localStorage.getItem('__ba_'+key); return v==null?undefined:JSON.parse(v); }catch(e){ return undefined; } },
    removeStorageSync: function(key){ localStorage.removeItem('__ba_'+key); },
    clearStorageSync: function(){ var ks=Object.keys(localStorage).filter(function(k){return k.indexOf('__ba_')===0;}); ks.forEach(function(k){localStorage.removeItem(k);}); },
    pageScrollTo: function(p){ return post('pageScrollTo', typeof p==='number'?{scrollTop:p}:(p||{})); },
    downloadFile: function(p){ return post('downloadFile', p||{}); },
    getMenuButtonBoundingClientRect: method('getMenuButtonBoundingClientRect'),
    bundleMode: __ctx.bundleMode
  };
  window.BellenoApp = api;
  window.wx = window.wx || {
    getUserInfo: function(o){ api.getUserInfo().then(function(d){ o && o.success && o.success(d); }).catch(function(e){ o && o.fail && o.fail(e); }); },
    showToast: function(o){ api.toast(o && o.title); },
    showModal: function(o){ api.confirm({ title: o && o.title, message: o && o.content, confirm: o && o.confirmText, cancel: o && o.cancelText }).then(function(ok){ o && o.success && o.success({ confirm: ok, cancel: !ok }); }); },
    scanCode: function(o){ api.scan().then(function(d){ o && o.success && o.success(d); }); },
    getLocation: function(o){ api.getLocation().then(function(d){ o && o.success && o.success(d); }); }
  };
  window.dispatchEvent(new Event('BellenoAppReady'));
})();
""".trimIndent()
}

/**
 * 小程序宿主：沉浸式 WebView + 桥接
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MiniappScreen(
    app: MiniappItem,
    onClose: () -> Unit,
    @Suppress("UNUSED_PARAMETER") nav: ((String) -> Unit)?
) {
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts as the app name and is replaced by any non-empty page title; it heads the menu sheet
    // and labels the copied clip.
    var title by remember { mutableStateOf(app.name) }
    var loading by remember { mutableStateOf(true) }
    var showSplash by remember { mutableStateOf(true) }
    var toastMsg by remember { mutableStateOf<String?>(null) }
    var showMenu by remember { mutableStateOf(false) }
    var isFav by remember { mutableStateOf(app.isFavorited ?: false) }
    var alert by remember { mutableStateOf<BridgeAlert?>(null) }
    // Tracks the last page that started loading, so copying the link gives the page being shown
    // rather than the first URL.
    var currentUrl by remember { mutableStateOf(app.url) }

    val view = LocalView.current
    // remember has no keys, so insets are read once; if the root view has none yet, the top offset
    // stays 0 while this call stays in composition.
    val statusBarTop = remember {
        ViewCompat.getRootWindowInsets(view)
            ?.getInsets(WindowInsetsCompat.Type.statusBars())
            ?.top ?: 0
    }
    val topPad = with(LocalDensity.current) { statusBarTop.toDp() }

    // 相对地址补全为完整地址，并附带登录态参数
    val initialUrl = remember(app.url) {
        try {
            // An address without an http or https scheme is joined to the fixed base:
            // "game/index.html" and "/game/index.html" both become the base plus
            // "/game/index.html". Absolute addresses are kept as they are.
            val href = if (!app.url.startsWith("http://") && !app.url.startsWith("https://")) {
                "https://apps.example/".trimEnd('/') + (if (app.url.startsWith('/')) app.url else "/" + app.url)
            } else {
                app.url
            }
            val u = Uri.parse(href).buildUpon()
            // The token parameter is added only when non-empty and the uid only with a current
            // user. Platform and a millisecond timestamp are always added, so the URL differs each
            // time app.url changes.
            val tok = SessionManager.getToken()?.takeIf { it.isNotEmpty() }
            if (tok != null) u.appendQueryParameter("belleno_token", tok)
            SessionManager.getCurrentUser()?.let { u.appendQueryParameter("belleno_uid", it.id.toString()) }
            u.appendQueryParameter("belleno_platform", "android")
            u.appendQueryParameter("_ts", System.currentTimeMillis().toString())
            u.build().toString()
        } catch (_: Exception) {
            // Any failure while building falls back to the raw app.url with no added parameters.
            app.url
        }
    }

    LaunchedEffect(app.id) { }

    // Lets the menu's reload reach the WebView created inside AndroidView; both the factory and
    // update keep it current.
    var webRef by remember { mutableStateOf<WebView?>(null) }

    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    // Token and profile are read once, when the WebView is created, so the
                    // injected script stays the same across later navigations in it.
                    val user = SessionManager.getCurrentUser()
                    val bridgeScript = buildBridgeScript(
                        app,
                        user?.id,
                        user?.nickname,
                        user?.avatar,
                        user?.phone,
                        user?.bellenoId,
                        SessionManager.getToken()
                    )
                    // Every origin check below compares scheme, host and port against this parsed
                    // initial URL.
                    val appOrigin = Uri.parse(initialUrl)
                    // WebView 支持时桥接改用消息监听：只注入小程序自身源，且只响应主框架
                    val frameBridge = WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)
                    // One bridge instance serves both transport modes. Its toast and alert
                    // callbacks write this composable's state, which is how page requests become
                    // the toast bubble and the AlertDialog below.
                    val bridge = WebViewBridge(
                        context = context,
                        webView = this,
                        app = app,
                        scope = scope,
                        onClose = onClose,
                        onToast = { msg -> toastMsg = msg },
                        onAlert = { request -> alert = request }
                    )
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                            // Only in fallback mode and only for main-frame navigations: the
                            // interface is attached before a same-origin page loads and removed
                            // before any other origin loads, so subframe navigations never change
                            // it. Returning false lets the WebView load the URL itself.
                            if (!frameBridge && request != null && request.isForMainFrame) {
                                if (isSameOrigin(appOrigin, request.url?.toString())) {
                                    view?.addJavascriptInterface(bridge, "BellenoBridge")
                                } else {
                                    view?.removeJavascriptInterface("BellenoBridge")
                                }
                            }
                            return false
                        }

                        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                            // Loading turns true on every navigation, but the splash does not come
                            // back because showSplash is only ever cleared.
                            loading = true
                            if (url != null) currentUrl = url
                            // Running at start gives early page scripts the API. The run at finish
                            // re-creates it if the document no longer has it, and the __ready
                            // guard makes that a no-op otherwise.
                            if (isSameOrigin(appOrigin, url)) view?.evaluateJavascript(bridgeScript, null)
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            loading = false
                            if (isSameOrigin(appOrigin, url)) view?.evaluateJavascript(bridgeScript, null)
                        }
                    }
                    webChromeClient = object : WebChromeClient() {
                        override fun onReceivedTitle(view: WebView?, t: String?) {
                            // Null or empty titles are ignored, so the previous title stays.
                            if (!t.isNullOrEmpty()) title = t
                        }
                    }
                    if (frameBridge) {
                        val origin = if (appOrigin.host.isNullOrEmpty()) emptySet() else setOf(appOrigin.scheme + "://" + appOrigin.host + (if (appOrigin.port != -1) ":" + appOrigin.port else ""))
                        // Subframe messages and null data are dropped. The injected script calls
                        // postMessage on the same name in both modes, so it need not know which
                        // transport is active.
                        WebViewCompat.addWebMessageListener(this, "BellenoBridge", origin) { _, message, _, isMainFrame, _ ->
                            if (isMainFrame) message.data?.let { bridge.postMessage(it) }
                        }
                    } else {
                        // In fallback mode the interface is attached up front for the first load
                        // of initialUrl; later main-frame navigations re-attach or remove it in
                        // shouldOverrideUrlLoading.
                        addJavascriptInterface(
                            bridge,
                            "BellenoBridge"
                        )
                    }
                    loadUrl(initialUrl)
                    webRef = this
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { webRef = it }
        )

        LaunchedEffect(loading) {
            // Once the first page finishes, showSplash goes false for good; later reloads toggle
            // loading without bringing the overlay back.
            if (!loading) showSplash = false
        }

        // 启动页遮罩，淡出后移除
        val splashAlpha by animateFloatAsState(
            targetValue = if (showSplash) 1f else 0f,
            animationSpec = tween(220),
            label = "splashAlpha"
        )
        // The overlay stays in composition until the 220 ms fade takes alpha to 0.01 or below. It
        // is then removed and no longer covers the WebView.
        if (splashAlpha > 0.01f) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { alpha = splashAlpha }
                    .background(Color.White),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .size(56.dp)
                            .clip(CircleShape)
                            .background(Color(0xFFF3F4F6))
                    ) {
                        // With a null or blank icon the circle stays empty; otherwise the icon
                        // path goes through SessionManager.resolveUrl before loading.
                        if (!app.icon.isNullOrBlank()) {
                            AsyncImage(
                                model = SessionManager.resolveUrl(app.icon),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                    Text(app.name, color = Color(0xFF111827), fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    LoadingIndicator(size = 32.dp, onDark = false)
                    Text(text = "由青禾提供技术支持", color = Color(0xFF9CA3AF), fontSize = 10.sp)
                }
            }
        }

        // 顶部胶囊（安全区下方）
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = topPad + 6.dp, end = 10.dp)
        ) {
            // The enclosing box is offset by the status-bar height read once above, so a zero
            // reading puts the capsule 6dp from the very top.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(Color.White.copy(alpha = 0.85f))
                    .height(32.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = { showMenu = true }, modifier = Modifier.size(40.dp)) {
                    Icon(Icons.Filled.MoreVert, contentDescription = "更多")
                }
                Box(
                    modifier = Modifier
                        .width(0.5.dp)
                        .height(14.dp)
                        .background(Color(0xFF374151).copy(alpha = 0.2f))
                )
                // Close calls onClose directly, without notifying the page.
                IconButton(onClick = onClose, modifier = Modifier.size(40.dp)) {
                    Icon(Icons.Filled.Close, contentDescription = "关闭")
                }
            }
        }

        // Copying to a local fixes the text for this composition and allows the smart cast from
        // String?.
        val message = toastMsg
        if (message != null) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 90.dp)
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(Color.Black.copy(alpha = 0.78f))
                        .padding(horizontal = 18.dp, vertical = 10.dp)
                ) {
                    Text(message, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                }
            }
            // Keyed on the text, so a new message restarts the two-second countdown. Setting the
            // same text again while it shows does not restart it, and the bubble clears on the
            // original schedule.
            LaunchedEffect(message) {
                delay(2000)
                toastMsg = null
            }
        }
    }

    // 小程序菜单
    if (showMenu) {
        ModalBottomSheet(onDismissRequest = { showMenu = false }) {
            Column(modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
                Text(
                    title,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp)
                )
                // Reload runs the page's start and finish callbacks again, so the bridge script is
                // re-run; nothing happens while webRef is null.
                TextButton(onClick = {
                    showMenu = false
                    webRef?.reload()
                }) { Text("重新加载") }
                // The copied text is currentUrl with the session-token parameter stripped, so the
                // token is not placed on the clipboard.
                TextButton(onClick = {
                    val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(title, withoutSessionToken(currentUrl)))
                    showMenu = false
                    toastMsg = "链接已复制"
                }) { Text("复制链接") }
            }
        }
    }

    // 网页发起的原生弹窗
    val current = alert
    // Every path that closes the dialog resolves the request first and then clears alert: confirm
    // resolves true, while cancel and outside dismissal resolve false.
    if (current != null) {
        val cancelText = current.cancel
        // With no cancel text there is no dismiss button, leaving confirm and outside dismissal as
        // the only ways out.
        val dismissButton: (@Composable () -> Unit)? = if (cancelText == null) {
            null
        } else {
            {
                TextButton(onClick = { current.resolve(false); alert = null }) { Text(cancelText) }
            }
        }
        AlertDialog(
            onDismissRequest = { current.resolve(false); alert = null },
            confirmButton = {
                TextButton(onClick = { current.resolve(true); alert = null }) { Text(current.confirm) }
            },
            dismissButton = dismissButton,
            title = { Text(current.title) },
            text = { Text(current.message) }
        )
    }
}

private fun isSameOrigin(base: Uri, url: String?): Boolean {
    if (url == null) return false
    val u = Uri.parse(url)
    return u.scheme.equals(base.scheme, ignoreCase = true) &&
        u.host.equals(base.host, ignoreCase = true) &&
        u.port == base.port
}

private fun withoutSessionToken(url: String): String {
    return try {
        val uri = Uri.parse(url)
        // Returns url unchanged when it has no token parameter or cannot be parsed.
        if (uri.getQueryParameter("belleno_token") == null) return url
        val b = uri.buildUpon().clearQuery()
        // The query is rebuilt by name in first-appearance order, so parameters regroup: a=1,
        // token, b=2, a=3 becomes a=1&a=3&b=2.
        for (name in uri.queryParameterNames) {
            if (name == "belleno_token") continue
            for (v in uri.getQueryParameters(name)) b.appendQueryParameter(name, v)
        }
        b.build().toString()
    } catch (_: Exception) {
        url
    }
}

/**
 * Checks the static field, then locks on the class object and checks again, so concurrent first
 * callers construct one instance; later calls return the stored one without locking.
 */
fun sharedPrimaryInstance(): H.DirectExecutor {
    if (H.DirectExecutor.b == null) {
        synchronized(H.DirectExecutor::class.java) {
            if (H.DirectExecutor.b == null) {
                H.DirectExecutor.b = H.DirectExecutor(0)
            }
        }
    }
    return H.DirectExecutor.b
}

fun sharedSecondaryInstance(): H.IoExecutor {
    // Same check, lock, check pattern as above, on H.IoExecutor.c under its own class lock.
    if (H.IoExecutor.c == null) {
        synchronized(H.IoExecutor::class.java) {
            if (H.IoExecutor.c == null) {
                H.IoExecutor.c = H.IoExecutor()
            }
        }
    }
    return H.IoExecutor.c
}

fun sharedTertiaryInstance(): H.HighPriorityExecutor {
    // Same pattern again, on H.HighPriorityExecutor.c under its own class lock.
    if (H.HighPriorityExecutor.c == null) {
        synchronized(H.HighPriorityExecutor::class.java) {
            if (H.HighPriorityExecutor.c == null) {
                H.HighPriorityExecutor.c = H.HighPriorityExecutor(0)
            }
        }
    }
    return H.HighPriorityExecutor.c
}

// 基于主线程 Looper 的单例
fun mainThreadInstance(): H.HandlerExecutor {
    // The Handler is built only on the first call and is bound to the main Looper whichever thread
    // calls.
    if (H.MainThreadExecutorHolder.a == null) {
        synchronized(H.MainThreadExecutorHolder::class.java) {
            if (H.MainThreadExecutorHolder.a == null) {
                H.MainThreadExecutorHolder.a = H.HandlerExecutor(Handler(Looper.getMainLooper()))
            }
        }
    }
    return H.MainThreadExecutorHolder.a
}

/** ResetFlagAction kinds 3 and 4's flag write (an outlined state.value = value in its compiled form). */
fun setBooleanState(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    state.value = value
}
