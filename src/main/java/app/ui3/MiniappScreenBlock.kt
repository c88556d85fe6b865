/*
 * Builds pieces of a miniapp screen: lazy list contents, a configured WebView for one miniapp
 * page, and a coroutine launch started when a Uri arrives. Each constructor fills the shared
 * fields and fixes a branch number, and invoke later casts those untyped fields back to the types
 * that branch expects. The WebView branch injects a bridge script built from the current session
 * user and connects a JsBridge, limited where supported to the page's own origin. Compose state
 * holders passed in at construction are shared with child lambdas and callbacks, which write
 * results back into them.
 */
package app.ui3

import S0.IndexedItemKey
import S0.b0_2
import android.content.Context
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import app.api.SessionManager
import app.shop.ui.AlignmentPolicy
import app.snapshot.LambdaDispatcher
import app.ui.buildBridgeScript
import com.belleno.app.data.model.MiniappItem
import com.belleno.app.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Holds the captured values of several screen lambdas; [branch] selects which body runs.
class MiniappScreenBlock : Function1<Any?, Any?> {
    /**
     * Fixed by the constructor that ran (0 to 4) and never changed; invoke matches 0 to 3
     * explicitly, so only the value 4 reaches the else body.
     */
    val branch: Int
    val uriState: MutableState<Any?>
    val scope: CoroutineScope
    val pageState: MutableState<Any?>
    val titleState: MutableState<Any?>
    /**
     * From here on, a field's real type depends on the branch: context is a Context everywhere
     * except branch 1, where it holds the page URL; secondList is a List in branch 2 but a
     * MutableState in the others.
     */
    val secondList: Any?
    val firstExtra: Any?
    val secondExtra: Any?
    val items: Any?
    val context: Any?
    val action: Any?

    constructor(items: b0_2, uriState: MutableState<Any?>, pageState: MutableState<Any?>, titleState: MutableState<Any?>, secondList: MutableState<Any?>, firstExtra: MutableState<Any?>, secondExtra: MutableState<Any?>, action: MutableState<Any?>, scope: CoroutineScope, context: Context) : super() {
        // Branch 3 expects a Uri argument; its constructor alone keeps items as a b0_2 value,
        // which is handed on to the coroutine.
        branch = 3
        this.uriState = uriState
        this.scope = scope
        this.context = context
        this.pageState = pageState
        this.titleState = titleState
        this.secondList = secondList
        this.firstExtra = firstExtra
        this.secondExtra = secondExtra
        this.action = action
        this.items = items
    }
    /**
     * Branch 1 expects a Context argument; context carries the URL to load, action is the bridge
     * callback, and secondList receives the created WebView.
     */
    constructor(items: MiniappItem, context: String, action: Function0<Any?>, uriState: MutableState<Any?>, pageState: MutableState<Any?>, titleState: MutableState<Any?>, scope: CoroutineScope, secondList: MutableState<Any?>, firstExtra: MutableState<Any?>, secondExtra: MutableState<Any?>) : super() {
        branch = 1
        this.items = items
        this.context = context
        this.action = action
        this.uriState = uriState
        this.pageState = pageState
        this.titleState = titleState
        this.scope = scope
        this.secondList = secondList
        this.firstExtra = firstExtra
        this.secondExtra = secondExtra
    }
    /**
     * Branch 4 keeps secondExtra and action as plain strings, which are passed straight to the row
     * content rather than read as states.
     */
    constructor(items: ArrayList<Any?>, scope: CoroutineScope, secondExtra: String, action: String, context: Context, uriState: MutableState<Any?>, pageState: MutableState<Any?>, titleState: MutableState<Any?>, secondList: MutableState<Any?>, firstExtra: MutableState<Any?>) : super() {
        branch = 4
        this.items = items
        this.scope = scope
        this.secondExtra = secondExtra
        this.action = action
        this.context = context
        this.uriState = uriState
        this.pageState = pageState
        this.titleState = titleState
        this.secondList = secondList
        this.firstExtra = firstExtra
    }
    /**
     * Branch 0 passes every state holder unchanged to each row of a lazy row.
     */
    constructor(items: List<Any?>, scope: CoroutineScope, context: Context, uriState: MutableState<Any?>, pageState: MutableState<Any?>, titleState: MutableState<Any?>, secondList: MutableState<Any?>, firstExtra: MutableState<Any?>, secondExtra: MutableState<Any?>, action: MutableState<Any?>) : super() {
        branch = 0
        this.items = items
        this.scope = scope
        this.context = context
        this.uriState = uriState
        this.pageState = pageState
        this.titleState = titleState
        this.secondList = secondList
        this.firstExtra = firstExtra
        this.secondExtra = secondExtra
        this.action = action
    }
    /**
     * Branch 2 renders two separate lists with shared header texts and one callback, so secondList
     * here is a plain list.
     */
    constructor(items: List<Any?>, secondList: List<Any?>, scope: CoroutineScope, firstExtra: String, secondExtra: String, context: Context, action: Function0<Any?>, uriState: MutableState<Any?>, pageState: MutableState<Any?>, titleState: MutableState<Any?>) : super() {
        branch = 2
        this.items = items
        this.secondList = secondList
        this.scope = scope
        this.firstExtra = firstExtra
        this.secondExtra = secondExtra
        this.context = context
        this.action = action
        this.uriState = uriState
        this.pageState = pageState
        this.titleState = titleState
    }

    // Limits the bridge script to the origin of the miniapp page being loaded.
    private fun originRulesFor(url: String): Set<String> {
        // Builds a single origin rule from the scheme, host and port of the page URL, dropping
        // path and query.
        val uri: Uri = Uri.parse(url)
        val scheme: String? = uri.scheme?.lowercase()
        val host: String? = uri.host
        // A scheme outside http and https, or a missing or empty host, gives no rules at all.
        if ((scheme != "http" && scheme != "https") || host.isNullOrEmpty()) {
            return emptySet()
        }
        // A host that contains colons is taken as an IPv6 literal and wrapped in brackets unless
        // it already starts with one.
        val hostPart: String = if (host.contains(':') && !host.startsWith("[")) "[$host]" else host
        return if (uri.port != -1) setOf("$scheme://$hostPart:${uri.port}") else setOf("$scheme://$hostPart")
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (branch) {
        0 -> {
            // Branch 0: one row per list element with no item keys; the content type comes from
            // ItemContentType over the list.
            val lazyRow: LazyListScope = arg as LazyListScope
            val list: List<*> = items as List<*>
            lazyRow.items(
                list.size,
                null,
                ItemContentType(list, 0),
                composableLambdaInstance(
                    802480018,
                    true,
                    ItemRowContent(list, scope, context as Context, uriState, pageState, titleState, secondList as MutableState<Any?>, firstExtra as MutableState<Any?>, secondExtra as MutableState<Any?>, action as MutableState<Any?>, 2)
                ) as @Composable LazyItemScope.(Int) -> Unit
            )
            Unit
        }
        1 -> {
            // Branch 1: creates, configures and returns a WebView for the miniapp page held in
            // context.
            val ctx: Context = arg as Context
            val webView: WebView = WebView(ctx)
            val settings: WebSettings = webView.settings
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.allowFileAccess = true
            settings.allowContentAccess = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.setSupportZoom(false)
            settings.displayZoomControls = false
            settings.mediaPlaybackRequiresUserGesture = false
            settings.setGeolocationEnabled(true)
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.cacheMode = -1
            settings.userAgentString = settings.userAgentString + " YouziApp/1.0 Android"
            webView.setBackgroundColor(0)
            webView.isVerticalScrollBarEnabled = false
            // The session is read once, at creation time; when there is no user every profile
            // value is null, and a missing token becomes an empty string.
            val user: User? = SessionManager.getCurrentUser()
            val token: String = SessionManager.getToken() ?: ""
            val userId: Int? = user?.id
            val nickname: String? = user?.nickname
            val avatarUrl: String? = user?.avatar?.let { SessionManager.resolveImageUrl(it) }
            val phone: String? = user?.phone
            val bellenoId: String? = user?.bellenoId
            val item: MiniappItem = items as MiniappItem
            // The script carries the item and the user's identity and token, so it is built before
            // the page loads.
            val bridgeJs: String = buildBridgeScript(item, userId, nickname, avatarUrl, phone, bellenoId, token)
            // Inject the bridge script before page scripts run, where supported.
            if (WebViewFeature.isFeatureSupported("DOCUMENT_START_SCRIPT")) {
                // Any exception from the injection is caught, and the WebView is still set up and
                // loaded without the document-start script.
                try {
                    WebViewCompat.addDocumentStartJavaScript(webView, bridgeJs, originRulesFor(context as String))
                } catch (e: Exception) {
                    e.message
                }
            }
            // This state receives the finished WebView at the end of the branch.
            val webViewState: MutableState<Any?> = secondList as MutableState<Any?>
            // Each callback wraps one shared state or the coroutine scope, so bridge messages from
            // the page update Compose state owned by the caller.
            val jsBridge: JsBridge = JsBridge(ctx, item, BridgeCallback(action as Function0<Any?>, 18), ClickHandler(10, uriState), ClickHandler(11, pageState), ClickHandler(8, titleState), LambdaDispatcher(24, scope), AlignmentPolicy(3, webViewState))
            // Where supported, the bridge is a message listener seen only by the page's origin and answering only its main frame.
            if (WebViewFeature.isFeatureSupported("WEB_MESSAGE_LISTENER")) {
                // Messages from subframes and messages with no data are ignored; the rest go to
                // JsBridge.postMessage.
                WebViewCompat.addWebMessageListener(webView, "BellenoBridge", originRulesFor(context as String)) { _, message, _, isMainFrame, _ ->
                    if (isMainFrame) message.data?.let { jsBridge.postMessage(it) }
                }
            } else {
                // Without listener support, the same JsBridge is exposed under the same name
                // through the classic JavaScript interface.
                webView.addJavascriptInterface(jsBridge, "BellenoBridge")
            }
            webView.webChromeClient = BrowserChromeClient(titleState, ctx)
            webView.webViewClient = MiniappWebViewClient(item, firstExtra as MutableState<Any?>, secondExtra as MutableState<Any?>, ctx)
            // Clients are attached before loading, so events from the first navigation reach them.
            webView.loadUrl(context as String)
            // The WebView is stored in state before it is returned, so other code can reach it
            // through that state.
            webViewState.value = webView
            webView
        }
        2 -> {
            // Branch 2: each non-empty list gets its own header followed by its rows, and the
            // content-type tags 10 and 11 keep the two sets of rows apart.
            val lazyColumn: LazyListScope = arg as LazyListScope
            val list: List<*> = items as List<*>
            val empty: Boolean = list.isEmpty()
            val firstText: String = firstExtra as String
            val secondText: String = secondExtra as String
            val ctx: Context = context as Context
            val onAction: Function0<Any?> = action as Function0<Any?>
            if (!empty) {
                lazyColumn.item(content = ListSectionHeaders.firstSectionHeader)
                lazyColumn.items(
                    list.size,
                    null,
                    ItemContentType(list, 10),
                    composableLambdaInstance(
                        802480018,
                        true,
                        SectionItemContent(list, scope, firstText, secondText, ctx, onAction, uriState, pageState, 0)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
            val otherList: List<*> = secondList as List<*>
            if (!otherList.isEmpty()) {
                lazyColumn.item(content = ListSectionHeaders.secondSectionHeader)
                lazyColumn.items(
                    otherList.size,
                    null,
                    ItemContentType(otherList, 11),
                    composableLambdaInstance(
                        802480018,
                        true,
                        SectionItemContent(otherList, scope, firstText, secondText, ctx, onAction, uriState, pageState, 1)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
            // The empty-state item appears only when both lists are empty, so one header-less list
            // is never shown alongside it.
            if (list.isEmpty() && otherList.isEmpty()) {
                lazyColumn.item(
                    content = composableLambdaInstance(-323143260, true, EmptyStateContent(7, titleState)) as @Composable LazyItemScope.() -> Unit
                )
            }
            Unit
        }
        3 -> {
            // Branch 3: the Uri is stored in state first, so it is already visible when the
            // coroutine starts.
            val uri: Uri = arg as Uri
            uriState.value = uri
            // The coroutine gets every remaining state holder and the b0_2 value, and writes its
            // outcome through them.
            scope.launch(block = RealNameVerifyCoroutine(context as Context, uri, pageState, titleState, secondList as MutableState<Any?>, firstExtra as MutableState<Any?>, secondExtra as MutableState<Any?>, action as MutableState<Any?>, items as b0_2))
            Unit
        }
        else -> {
            // Reached only by branch 4; unlike the other list branches, it supplies stable item
            // keys built by IndexedItemKey over the same list.
            val lazyColumn: LazyListScope = arg as LazyListScope
            val switch: LambdaSwitch2 = LambdaSwitch2(14)
            val list: ArrayList<*> = items as ArrayList<*>
            val size: Int = list.size
            val key = IndexedItemKey(switch, 28, list)
            val contentType = ListIndexAction(10, list)
            lazyColumn.items(
                size,
                key,
                contentType,
                composableLambdaInstance(
                    802480018,
                    true,
                    ItemRowContent(list, scope, secondExtra as String, action as String, context as Context, uriState, pageState, titleState, secondList as MutableState<Any?>, firstExtra as MutableState<Any?>)
                ) as @Composable LazyItemScope.(Int) -> Unit
            )
            Unit
        }
    }
}
