/*
 * Picks one of several behaviours by the number in kind and runs it on whatever input the caller
 * passes, reading its captured values from first, second and third with a fresh cast in each
 * branch. Kinds 0 and 1 set up a WebView and a WebRTC video renderer. Kinds 3, 4, 5 and 7 feed
 * item counts, keys and content into list and grid builders. Kinds 8 to 12 and the default branch
 * drive a text editor: tracking its value, drawing highlights and text, dispatching commands, and
 * rewriting range styles. Kinds 2 and 6 update connection and refresh state. The default branch
 * builds a kind-10 instance whose BooleanRef carries state from one call to the next, so the order
 * of those calls matters.
 */
package app.ui3

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.os.Handler
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import app.call.WebRtcSession
import components.HeaderContentLambda
import grid.GridContentTypeLambda
import java.util.concurrent.atomic.AtomicBoolean
import keys.ItemKeyLambda
import kotlin.jvm.internal.Ref
import app.video.TabKind
import org.webrtc.SurfaceViewRenderer
import screens.ItemContentLambda
import ui.StateRunnable

/**
 * One function type serves every branch, so the three captured slots are untyped and each branch
 * casts them back; a wrong type only fails when invoke runs, as a ClassCastException.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class MultiLambda : (Any?) -> Any? {
    /**
     * Numbers 0 to 12 have their own branches; any other value, negative ones included, runs the
     * style-merging default branch.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: S0.c0_2<*>, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Arguments come in the order first, third, second. For example, MultiLambda(justChanged,
     * compositionRange, mergedTimeStyle, 10) in the default branch resolves here, so
     * compositionRange lands in third and mergedTimeStyle in second, which is what kind 10 reads.
     */
    constructor(first: Any?, third: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Returns the created WebView for kind 0 and the possibly restyled range for kind 10; every
     * other branch returns Unit.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val context: Context = input as Context
                val webUrl = first as String
                val webViewState = second as S0.c0_2<Any?>
                val host = third as S0.b0_2

                // This switch is static and process-wide, so it affects every WebView in the app,
                // and it is on only when the app's debuggable flag is set.
                WebView.setWebContentsDebuggingEnabled(
                    (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                )

                // Enable cookies globally (before creating WebView)
                CookieManager.getInstance().setAcceptCookie(true)

                // All settings and both clients are in place before loadUrl at the end of this
                // block, so the very first navigation already uses them.
                val webView = WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // The page background shows this colour until the page paints its own.
                    setBackgroundColor(Color.parseColor("#F4F5F1"))
                    // Together with LOAD_NO_CACHE below, wiping the cache (disk files included,
                    // because of true) makes every load fetch from the network.
                    clearCache(true)
                    clearHistory()

                    with(settings) {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        databaseEnabled = true
                        setGeolocationEnabled(true)
                        allowFileAccess = false
                        allowContentAccess = true
                        // Lets audio and video start without a tap.
                        mediaPlaybackRequiresUserGesture = false
                        useWideViewPort = true
                        loadWithOverviewMode = true
                        // Compatibility mode lets a secure page load some insecure subresources
                        // instead of blocking all of them.
                        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                        javaScriptCanOpenWindowsAutomatically = true
                        setSupportMultipleWindows(false)
                        cacheMode = WebSettings.LOAD_NO_CACHE
                        textZoom = 100
                        // Zooming is turned off entirely, so pinch and the on-screen controls both
                        // do nothing.
                        builtInZoomControls = false
                        displayZoomControls = false
                        setSupportZoom(false)
                    }

                    // Allow third-party cookies for this WebView
                    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)

                    webViewClient = AppWebViewClient(1)
                    // host is handed only to the chrome client; nothing else in this branch uses
                    // it.
                    webChromeClient = AppWebChromeClient(host)
                    loadUrl(webUrl)
                }

                // Stores the view in the holder so other code can reach it, then returns the same
                // instance as this branch's result.
                webViewState.value = webView
                webView
            }

            1 -> {
                val AndroidView = input as SurfaceViewRenderer
                val session = first as WebRtcSession
                // Without an EGL context the renderer is never initialised or attached, but the
                // mirror setting below is still applied.
                val eglContext = session.eglBase.eglBaseContext
                if (eglContext != null) {
                    val initialized = second as S0.c0_2<Any?>
                    // The holder flag makes initialisation happen once per holder on repeated
                    // calls. A failure in init is swallowed by runCatching, and the flag still
                    // becomes true, so init is not tried again.
                    if (!(initialized.value as Boolean)) {
                        runCatching { AndroidView.init(eglContext, null) }
                        initialized.value = true
                        session.renderer = AndroidView
                        // When the session has no video track yet, the renderer is registered but
                        // nothing is attached to it as a sink.
                        session.videoTrack?.addSink(AndroidView)
                    }
                }
                // Runs on every call, so a change to the mirror holder's value takes effect on the
                // next invocation.
                AndroidView.setMirror((third as S0.c0_2<Any?>).value as Boolean)
                Unit
            }

            2 -> {
                val status = input as String
                val connectedFlag = first as AtomicBoolean
                val state = second as S0.c0_2<*>
                val handler = third as Handler
                // Only the exact string "connected" counts; "Connected" or "connecting" both give
                // false.
                val connected = status == "connected"
                // The atomic flag is updated at once on the calling thread, while the UI-side
                // state changes later, when the handler runs the posted runnable.
                connectedFlag.set(connected)
                handler.post(StateRunnable(state, connected))
                Unit
            }

            3 -> {
                // The item count and content type come from items; the holder and otherItems reach
                // the row content only through ItemContentLambda.
                val LazyRow = input as q0.h_2
                val items = first as List<*>
                val size = items.size
                val contentType = IndexedListLambda(items, 19)
                val otherItems = third as ArrayList<*>
                val state = second as S0.c0_2<*>
                val content = ItemContentLambda(items, state, otherItems, 9)
                // A null key means items are identified by their position only.
                LazyRow.s(size, null, contentType, a1.e_2(802480018, content, true))
                Unit
            }

            4 -> {
                val LazyColumn = input as q0.h_2
                // A blank query, such as "" or "   ", shows products grouped by category; anything
                // else shows the flat search results from first.
                val query = (second as S0.c0_2<Any?>).value as String
                if (query.isBlank()) {
                    // Categories in their fixed order, only those that have products
                    val order = Categories.order as Iterable<*>
                    // For example, with order [A, B, C] and products holding C, A and X, the
                    // present list is [A, C]. X is never shown because only categories in the
                    // fixed order are visited.
                    val products = third as Map<String, *>
                    val present = ArrayList<String>()
                    for (category in order) {
                        if (products.containsKey(category as String)) {
                            present.add(category)
                        }
                    }

                    for (category in present) {
                        // A category key that maps to null is skipped without a header.
                        val categoryProducts = products[category] as List<*>? ?: continue
                        // Each category adds one header entry and then one entry per product, so
                        // headers and their products alternate in the column.
                        q0.h_2.r(
                            LazyColumn,
                            null,
                            a1.e_2(1465231102, HeaderContentLambda(category, 16, categoryProducts), true),
                            3
                        )
                        LazyColumn.s(
                            categoryProducts.size,
                            null,
                            IndexedListLambda(categoryProducts, 20),
                            a1.e_2(2039820996, ListItemsLambda(categoryProducts, 14), true)
                        )
                    }
                } else {
                    // Search results use a different key-less item set from the grouped view.
                    val results = first as ArrayList<*>
                    LazyColumn.s(
                        results.size,
                        null,
                        ListIndexLambda(11, results),
                        a1.e_2(2039820996, ListContentLambda(1, results), true)
                    )
                }
                Unit
            }

            5 -> {
                val LazyColumn = input as q0.h_2
                val keyOf = SelectorLambda(8)
                val items = first as List<*>
                val size = items.size
                // Keys come from SelectorLambda applied through KeyedListLambda over items, so
                // each item keeps its identity when the list is reordered.
                val key = KeyedListLambda(keyOf, 5, items)
                val contentType = IndexedListLambda(items, 25)
                // selectedIndex may be null; it is only passed on to the item content along with
                // the onSelect callback.
                val selectedIndex = third as Int?
                val onSelect = second as Function1<*, *>
                val content = ItemContentLambda(items, selectedIndex, onSelect, 10)
                LazyColumn.s(size, key, contentType, a1.e_2(802480018, content, true))
                Unit
            }

            6 -> {
                // The input is an index into the list; it must lie between 0 and the list size,
                // otherwise subList throws.
                val Random = input as Int
                if (Random > 0) {
                    // Rotate the list so that it starts at the given index
                    val shuffled = first as e1.r_2<Any?>
                    // For example, [a, b, c, d, e] with index 2 becomes [c, d, e, a, b]. The
                    // result is copied into a new list first because both subList views are backed
                    // by the list that clear empties next.
                    val rotated = (shuffled.subList(Random, shuffled.size) + shuffled.subList(0, Random)).toList()
                    shuffled.clear()
                    shuffled.addAll(rotated)
                }
                val randomized = second as S0.c0_2<Any?>
                // Runs whether or not a rotation happened, so an index of 0 still resets the flag.
                randomized.value = false

                // Trigger refresh manually
                val refreshTrigger = third as S0.k0_2
                // Reads the counter through e() and writes it back one higher through f(); for
                // example, 3 becomes 4.
                refreshTrigger.f(refreshTrigger.e() + 1)
                Unit
            }

            7 -> {
                val LazyGrid = input as r0.k
                val keyOf = ItemKeyLambda(17)
                val items = first as e1.r_2<*>
                val size = items.size
                // The key lambda wraps ItemKeyLambda over the same items, so grid cells keep their
                // identity across reorderings.
                val key = KeyedListLambda(keyOf, 14, items)
                val contentType = GridContentTypeLambda(5, items)
                val selected = third as TabKind?
                val onSelect = second as Function1<*, *>
                val content = ItemContentLambda(items, selected, onSelect, 12)
                // Unlike the list builders, this grid call takes an extra argument before the
                // content type, passed here as null.
                LazyGrid.s(size, key, null, contentType, a1.e_2(-1942245546, content, true))
                Unit
            }

            8 -> {
                val mutableAppLogTable = input as W1.y_2

                /* Always update latest value */
                (second as S0.c0_2<Any?>).value = mutableAppLogTable

                val lastText = third as S0.c0_2<Any?>
                // On the first call the remembered text is null, so any text counts as changed and
                // the callback fires. If the text stays "ab" while only other parts of the value
                // change, the callback does not fire.
                val textChanged = (lastText.value as String?) != mutableAppLogTable.a.b
                val annotatedText = mutableAppLogTable.a
                lastText.value = annotatedText.b

                /* Notify only when the text changes */
                if (textChanged) {
                    (first as Function1<Any?, Any?>).invoke(annotatedText.b)
                }

                Unit
            }

            9 -> {
                // Draws at most one highlight range, then the text. The range is chosen in
                // priority order: the main highlight if it is not collapsed, otherwise the faded
                // one, otherwise the selection in third.
                val drawScope = input as p1.e_2
                val state = first as app.editor.V_2
                // With no layout result yet, nothing is drawn at all in this pass.
                val layoutResult = state.d()
                if (layoutResult != null) {
                    val canvas = drawScope.b0().n()
                    val highlight = (state.A.value as R1.O_2).a
                    val fadedHighlight = (state.B.value as R1.O_2).a
                    val highlightColor = state.z
                    val highlightCollapsed = R1.O_2.c(highlight)
                    val textLayout = layoutResult.a
                    val paint = state.y
                    val offsetMapping = second as W1.r_2
                    val layoutInput = textLayout.a

                    /* Draw the highlighted range behind the text */
                    if (!highlightCollapsed) {
                        paint.h(highlightColor)
                        // Both ends go through the offset mapping before the layout is asked for a
                        // path, and a range whose mapped ends coincide draws nothing.
                        val start = offsetMapping.t(R1.O_2.f(highlight))
                        val end = offsetMapping.t(R1.O_2.e(highlight))
                        if (start != end) {
                            canvas.g(textLayout.h(start, end), paint)
                        }
                    } else if (!R1.O_2.c(fadedHighlight)) {
                        // Text colour at 20% alpha, unspecified colour (16) falls back to the default
                        val textColor = layoutInput.b.b()
                        val color = if (textColor != 16L) textColor else n1.t_2.b
                        // The alpha of the chosen colour is scaled by 0.2, so a fully opaque text
                        // colour gives a highlight at alpha 0.2 in the same hue.
                        paint.h(n1.t_2.c(n1.t_2.e(color) * 0.2f, color))
                        val start = offsetMapping.t(R1.O_2.f(fadedHighlight))
                        val end = offsetMapping.t(R1.O_2.e(fadedHighlight))
                        if (start != end) {
                            canvas.g(textLayout.h(start, end), paint)
                        }
                    } else {
                        // Reached only when both highlight ranges are collapsed; the selection
                        // stored in the value in third is then drawn with the normal highlight
                        // colour.
                        val value = third as W1.y_2
                        if (!R1.O_2.c(value.b)) {
                            paint.h(highlightColor)
                            val selection = value.b
                            val start = offsetMapping.t(R1.O_2.f(selection))
                            val end = offsetMapping.t(R1.O_2.e(selection))
                            if (start != end) {
                                canvas.g(textLayout.h(start, end), paint)
                            }
                        }
                    }

                    /* Clip to the layout size when the text overflows it */
                    val layoutSize = textLayout.c
                    val paragraph = textLayout.b
                    // The size is packed with the width in the high 32 bits and the height in the
                    // low 32. For example, 0x0000012C000000C8 gives width 300 and height 200.
                    val width = (layoutSize shr 32).toInt()
                    val height = (layoutSize and 0xffffffffL).toInt()
                    // Clips when the paragraph is wider or taller than the layout, or when
                    // paragraph.c is true, unless the k4.L3_2.a check on layoutInput.f with 3
                    // holds.
                    val clip = (width < paragraph.d || paragraph.c || height < paragraph.e) &&
                        !k4.L3_2.a(layoutInput.f, 3)
                    if (clip) {
                        // The bounds pack the float bits of the width into the high half and those
                        // of the height into the low half, with 0L as the other corner.
                        val bounds = app.account.ui.T2_2.a(
                            0L,
                            (height.toFloat().toRawBits().toLong() and 0xffffffffL) or
                                (width.toFloat().toRawBits().toLong() shl 32)
                        )
                        // Applied only when clip is true, and undone by p() in the finally block
                        // under the same condition, so the clip cannot stay on the canvas after
                        // this draw.
                        canvas.d()
                        n1.r_2.j(canvas, bounds)
                    }

                    /* Draw the text itself */
                    val spanStyle = layoutInput.b.a
                    val foreground = spanStyle.a
                    // Missing decoration, shadow and draw style fall back to fixed defaults, so
                    // the draw calls never receive null for them.
                    val decoration = spanStyle.m ?: c2.l_2.b
                    val shadow = spanStyle.n ?: graphicslayer.S_2.d
                    val drawStyle = spanStyle.p ?: p1.h_2.a
                    try {
                        // With a brush, the paragraph is drawn with that brush and an alpha;
                        // without one it is drawn with a solid colour. Both paths use the shared
                        // default (alpha 1.0 or the default colour) when foreground is c2.n_2.a.
                        val brush = foreground.b()
                        if (brush != null) {
                            R1.p_2.j(
                                paragraph,
                                canvas,
                                brush,
                                if (foreground !== c2.n_2.a) foreground.getAlpha() else 1.0f,
                                shadow,
                                decoration,
                                drawStyle
                            )
                        } else {
                            R1.p_2.i(
                                paragraph,
                                canvas,
                                if (foreground !== c2.n_2.a) foreground.a() else n1.t_2.b,
                                shadow,
                                decoration,
                                drawStyle
                            )
                        }
                    } finally {
                        // Sits in finally so p() also runs when text drawing throws.
                        if (clip) {
                            canvas.p()
                        }
                    }
                }
                Unit
            }

            10 -> {
                // Maps one styled range to its output. A range is restyled only when the previous
                // call saw the pending range itself, this range's item is an R1.H_2, and both its
                // bounds equal the pending range's.
                val range = input as R1.e_2
                val previousChangedRange = first as Ref.BooleanRef
                val arcPendingBaseCharStyle = third as R1.e_2
                val result = if (previousChangedRange.element && range.a is R1.H_2) {
                    // For example, for the calls [P, R], where P equals the pending range and R
                    // has the same two bounds and an R1.H_2 item, R is returned with patchStyle in
                    // place of its style. Without a patch style, a default R1.H_2 is used.
                    if (range.b == arcPendingBaseCharStyle.b && range.c == arcPendingBaseCharStyle.c) {
                        val patchStyle = second as R1.H_2?
                        R1.e_2(
                            patchStyle ?: R1.H_2(
                                0L, 0L, null, null, null, null, null, 0L,
                                null, null, null, 0L, null, null, 65535
                            ),
                            range.b,
                            range.c
                        )
                    } else range
                } else range

                // Set only after the result is computed, from the incoming range, so it affects
                // only the next call. A new BooleanRef starts false, so the first range is never
                // restyled.
                previousChangedRange.element = arcPendingBaseCharStyle == range
                result
            }

            11 -> {
                val mbrCodeTextModelList = input as List<*>

                val mbrCodeEditingBuffer = (second as Ref.ObjectRef<*>).element as W1.E_2?
                val arcEditingBuffer = (first as B.q0_2).h(mbrCodeTextModelList)

                // A null buffer is skipped, but the callback below still runs with the converted
                // value.
                mbrCodeEditingBuffer?.a(null, arcEditingBuffer)
                (third as y0.w_2).invoke(arcEditingBuffer)

                Unit
            }

            12 -> {
                val TextAppLogDoc = input as J0.b0_2

                val replayMode = first as app.editor.M_2
                val didClear = second as Ref.BooleanRef
                val editorViewModel = third as y0.k0_2

                // Dispatches an editor command by the mode's ordinal. Ordinals 12, 48 and any not
                // listed do nothing. Many cases clear e.a first, and most act only when the text
                // g.b is not empty.
                when (replayMode.ordinal) {

                    /* ---------- BASIC ---------- */

                    0 -> {
                        // A collapsed selection calls i(). Otherwise the cursor collapses onto one
                        // end of the selection, chosen by f(), with no further movement.
                        TextAppLogDoc.e.a = null

                        if (TextAppLogDoc.g.b.isNotEmpty()) {
                            if (R1.O_2.c(TextAppLogDoc.f)) {
                                TextAppLogDoc.i()
                            } else if (TextAppLogDoc.f()) {
                                R1.O_2.f(TextAppLogDoc.f).let {
                                    TextAppLogDoc.q(it, it)
                                }
                            } else {
                                R1.O_2.e(TextAppLogDoc.f).let {
                                    TextAppLogDoc.q(it, it)
                                }
                            }
                        }
                    }

                    // Mirrors case 0: m() for a collapsed selection, and the opposite ends of the
                    // selection otherwise.
                    1 -> {
                        TextAppLogDoc.e.a = null

                        if (TextAppLogDoc.g.b.isNotEmpty()) {
                            if (R1.O_2.c(TextAppLogDoc.f)) {
                                TextAppLogDoc.m()
                            } else if (TextAppLogDoc.f()) {
                                R1.O_2.e(TextAppLogDoc.f).let {
                                    TextAppLogDoc.q(it, it)
                                }
                            } else {
                                R1.O_2.f(TextAppLogDoc.f).let {
                                    TextAppLogDoc.q(it, it)
                                }
                            }
                        }
                    }

                    2 -> {
                        TextAppLogDoc.e.a = null

                        if (TextAppLogDoc.g.b.isNotEmpty()) {
                            if (TextAppLogDoc.f()) {
                                // d() and e() return nullable numbers; a null result leaves the
                                // cursor unchanged.
                                TextAppLogDoc.d()?.toInt()?.let {
                                    TextAppLogDoc.q(it, it)
                                }
                            } else {
                                TextAppLogDoc.e()?.toInt()?.let {
                                    TextAppLogDoc.q(it, it)
                                }
                            }
                        }
                    }

                    // Same as case 2 but with d() and e() swapped for each value of f().
                    3 -> {
                        TextAppLogDoc.e.a = null

                        if (TextAppLogDoc.g.b.isNotEmpty()) {
                            if (TextAppLogDoc.f()) {
                                TextAppLogDoc.e()?.toInt()?.let {
                                    TextAppLogDoc.q(it, it)
                                }
                            } else {
                                TextAppLogDoc.d()?.toInt()?.let {
                                    TextAppLogDoc.q(it, it)
                                }
                            }
                        }
                    }

                    4 -> TextAppLogDoc.j()
                    5 -> TextAppLogDoc.l()
                    6 -> TextAppLogDoc.o()
                    7 -> TextAppLogDoc.n()

                    // Chooses between o() and n() by f(); case 9 below makes the opposite choice.
                    8 -> {
                        TextAppLogDoc.e.a = null
                        if (TextAppLogDoc.g.b.isNotEmpty()) {
                            if (TextAppLogDoc.f()) TextAppLogDoc.o()
                            else TextAppLogDoc.n()
                        }
                    }

                    9 -> {
                        TextAppLogDoc.e.a = null
                        if (TextAppLogDoc.g.b.isNotEmpty()) {
                            if (TextAppLogDoc.f()) TextAppLogDoc.n()
                            else TextAppLogDoc.o()
                        }
                    }

                    /* ---------- LINE NAV ---------- */

                    10 -> {
                        if (TextAppLogDoc.g.b.isNotEmpty()) {
                            // Uses c and g() with -1 to find a target, then collapses the cursor
                            // onto it. If c is null, nothing moves; case 11 uses +1.
                            TextAppLogDoc.c?.let {
                                TextAppLogDoc.g(it, -1).let { g ->
                                    TextAppLogDoc.q(g, g)
                                }
                            }
                        }
                    }

                    11 -> {
                        if (TextAppLogDoc.g.b.isNotEmpty()) {
                            TextAppLogDoc.c?.let {
                                TextAppLogDoc.g(it, 1).let { g ->
                                    TextAppLogDoc.q(g, g)
                                }
                            }
                        }
                    }

                    12, 48 -> {}

                    13 -> {
                        if (TextAppLogDoc.g.b.isNotEmpty()) {
                            // Same pattern as cases 10 and 11, but uses i and h(); case 14 uses
                            // +1.
                            TextAppLogDoc.i?.let {
                                TextAppLogDoc.h(it, -1).let { g ->
                                    TextAppLogDoc.q(g, g)
                                }
                            }
                        }
                    }

                    14 -> {
                        if (TextAppLogDoc.g.b.isNotEmpty()) {
                            TextAppLogDoc.i?.let {
                                TextAppLogDoc.h(it, 1).let { g ->
                                    TextAppLogDoc.q(g, g)
                                }
                            }
                        }
                    }

                    /* ---------- DOC NAV ---------- */

                    15 -> {
                        TextAppLogDoc.e.a = null
                        if (TextAppLogDoc.g.b.isNotEmpty()) {
                            // Moves the cursor to offset 0, but only when there is text.
                            TextAppLogDoc.q(0, 0)
                        }
                    }

                    16 -> {
                        TextAppLogDoc.e.a = null
                        // For text of length 12 this calls q(12, 12); empty text leaves the cursor
                        // unchanged.
                        val end = TextAppLogDoc.g.b.length
                        if (end > 0) TextAppLogDoc.q(end, end)
                    }

                    /* ---------- CLIPBOARD ---------- */

                    17 -> editorViewModel.b.d(false)
                    18 -> editorViewModel.b.p()
                    19 -> editorViewModel.b.f()

                    /* ---------- DELETION ---------- */

                    20 -> {
                        // Cases 20 to 25 differ only in the SelectorLambda number. A null result
                        // from a() means no edit, and a non-null one is passed to
                        // editorViewModel.a.
                        TextAppLogDoc.a(SelectorLambda(23))?.let {
                            editorViewModel.a(it)
                        }
                    }

                    21 -> {
                        TextAppLogDoc.a(SelectorLambda(24))?.let {
                            editorViewModel.a(it)
                        }
                    }

                    22 -> {
                        TextAppLogDoc.a(SelectorLambda(25))?.let {
                            editorViewModel.a(it)
                        }
                    }

                    23 -> {
                        TextAppLogDoc.a(SelectorLambda(26))?.let {
                            editorViewModel.a(it)
                        }
                    }

                    24 -> {
                        TextAppLogDoc.a(SelectorLambda(27))?.let {
                            editorViewModel.a(it)
                        }
                    }

                    25 -> {
                        TextAppLogDoc.a(SelectorLambda(28))?.let {
                            editorViewModel.a(it)
                        }
                    }

                    26 -> {
                        TextAppLogDoc.e.a = null
                        val end = TextAppLogDoc.g.b.length
                        // Selects the whole text from 0 to its length; empty text leaves the
                        // selection as it is.
                        if (end > 0) TextAppLogDoc.q(0, end)
                    }

                    /* ---------- SELECTION ---------- */

                    27 -> {
                        // Cases 27 to 42 repeat movements from the cases above and then call p().
                        // For example, 27 matches case 0's collapsed path, 35 follows case 3, and
                        // 36 follows case 2.
                        TextAppLogDoc.i()
                        TextAppLogDoc.p()
                    }

                    28 -> {
                        TextAppLogDoc.m()
                        TextAppLogDoc.p()
                    }

                    29 -> {
                        if (TextAppLogDoc.g.b.isNotEmpty()) {
                            TextAppLogDoc.c?.let {
                                TextAppLogDoc.g(it, -1).let { g ->
                                    TextAppLogDoc.q(g, g)
                                }
                            }
                        }
                        TextAppLogDoc.p()
                    }

                    30 -> {
                        if (TextAppLogDoc.g.b.isNotEmpty()) {
                            TextAppLogDoc.c?.let {
                                TextAppLogDoc.g(it, 1).let { g ->
                                    TextAppLogDoc.q(g, g)
                                }
                            }
                        }
                        TextAppLogDoc.p()
                    }

                    31 -> {
                        if (TextAppLogDoc.g.b.isNotEmpty()) {
                            TextAppLogDoc.i?.let {
                                TextAppLogDoc.h(it, -1).let { g ->
                                    TextAppLogDoc.q(g, g)
                                }
                            }
                        }
                        TextAppLogDoc.p()
                    }

                    32 -> {
                        if (TextAppLogDoc.g.b.isNotEmpty()) {
                            TextAppLogDoc.i?.let {
                                TextAppLogDoc.h(it, 1).let { g ->
                                    TextAppLogDoc.q(g, g)
                                }
                            }
                        }
                        TextAppLogDoc.p()
                    }

                    33 -> {
                        TextAppLogDoc.e.a = null
                        if (TextAppLogDoc.g.b.isNotEmpty()) {
                            TextAppLogDoc.q(0, 0)
                        }
                        TextAppLogDoc.p()
                    }

                    34 -> {
                        TextAppLogDoc.e.a = null
                        val end = TextAppLogDoc.g.b.length
                        if (end > 0) TextAppLogDoc.q(end, end)
                        TextAppLogDoc.p()
                    }

                    35 -> {
                        TextAppLogDoc.e.a = null
                        if (TextAppLogDoc.g.b.isNotEmpty()) {
                            if (TextAppLogDoc.f()) {
                                TextAppLogDoc.e()?.toInt()?.let {
                                    TextAppLogDoc.q(it, it)
                                }
                            } else {
                                TextAppLogDoc.d()?.toInt()?.let {
                                    TextAppLogDoc.q(it, it)
                                }
                            }
                        }
                        TextAppLogDoc.p()
                    }

                    36 -> {
                        TextAppLogDoc.e.a = null
                        if (TextAppLogDoc.g.b.isNotEmpty()) {
                            if (TextAppLogDoc.f()) {
                                TextAppLogDoc.d()?.toInt()?.let {
                                    TextAppLogDoc.q(it, it)
                                }
                            } else {
                                TextAppLogDoc.e()?.toInt()?.let {
                                    TextAppLogDoc.q(it, it)
                                }
                            }
                        }
                        TextAppLogDoc.p()
                    }

                    37 -> {
                        TextAppLogDoc.j()
                        TextAppLogDoc.p()
                    }

                    38 -> {
                        TextAppLogDoc.l()
                        TextAppLogDoc.p()
                    }

                    39 -> {
                        TextAppLogDoc.o()
                        TextAppLogDoc.p()
                    }

                    40 -> {
                        TextAppLogDoc.n()
                        TextAppLogDoc.p()
                    }

                    41 -> {
                        TextAppLogDoc.e.a = null
                        if (TextAppLogDoc.g.b.isNotEmpty()) {
                            if (TextAppLogDoc.f()) TextAppLogDoc.o()
                            else TextAppLogDoc.n()
                        }
                        TextAppLogDoc.p()
                    }

                    42 -> {
                        TextAppLogDoc.e.a = null
                        if (TextAppLogDoc.g.b.isNotEmpty()) {
                            if (TextAppLogDoc.f()) TextAppLogDoc.n()
                            else TextAppLogDoc.o()
                        }
                        TextAppLogDoc.p()
                    }

                    43 -> {
                        TextAppLogDoc.e.a = null
                        if (TextAppLogDoc.g.b.isNotEmpty()) {
                            // Collapse the selection to its end
                            val end = (TextAppLogDoc.f and 0xffffffffL).toInt()
                            TextAppLogDoc.q(end, end)
                        }
                    }

                    /* ---------- EDGE HANDLING ---------- */

                    44 -> {
                        // When e is false, a single newline edit is applied. Otherwise no text is
                        // inserted, and the result of the r.b check on l is stored in didClear for
                        // the caller.
                        if (!editorViewModel.e) {
                            editorViewModel.a(listOf(W1.a_2("\n", 1)))
                        } else {
                            didClear.element =
                                editorViewModel.a.x.b.r.b(editorViewModel.l)
                        }
                    }

                    45 -> {
                        // The tab behaves like the newline above, except that when e is true,
                        // didClear is just set to false.
                        if (!editorViewModel.e) {
                            editorViewModel.a(listOf(W1.a_2("\t", 1)))
                        } else {
                            didClear.element = false
                        }
                    }

                    /* ---------- UNDO / REDO ---------- */

                    46 -> {
                        // Records the current text, selection and g into the history before
                        // undoing, so the state being left can be reached again by redo.
                        editorViewModel.h?.a(
                            W1.y_2.a(TextAppLogDoc.h, TextAppLogDoc.g, TextAppLogDoc.f, 4)
                        )

                        editorViewModel.h?.let { mgr ->
                            var restored: W1.y_2? = null
                            // Undo nodes hold their link in b and their value in c. If the top
                            // node has no previous node, nothing is undone, so the oldest entry
                            // always stays.
                            val undoOp = mgr.b
                            if (undoOp != null) {
                                val previous = undoOp.b as app.connect.E_2?
                                if (previous != null) {
                                    mgr.b = previous
                                    // For example, a top value with 5 characters of text and d at
                                    // 20 leaves d at 15. The undone value moves onto the redo
                                    // chain in c, and the previous node's value is restored.
                                    mgr.d -= (undoOp.c as W1.y_2).a.b.length
                                    val undone = undoOp.c as W1.y_2
                                    mgr.c = app.connect.E_2(mgr.c, 18, undone)
                                    restored = previous.c as W1.y_2
                                }
                            }
                            if (restored != null) {
                                // The restored value is handed to editorViewModel.k, which
                                // receives the rolled-back state; the text is not edited directly
                                // here.
                                editorViewModel.k.invoke(restored)
                            }
                        }
                    }

                    47 -> {
                        editorViewModel.h?.let { mgr ->
                            var restored: W1.y_2? = null
                            val redoOp = mgr.c
                            if (redoOp != null) {
                                // Redo pops the top of chain c and pushes its value back onto the
                                // undo chain in b, increasing d by that text's length. Unlike
                                // undo, it records nothing beforehand.
                                mgr.c = redoOp.b as app.connect.E_2?
                                val redone = redoOp.c as W1.y_2
                                mgr.b = app.connect.E_2(mgr.b, 18, redone)
                                mgr.d = redone.a.b.length + mgr.d
                                restored = redoOp.c as W1.y_2
                            }
                            if (restored != null) {
                                editorViewModel.k.invoke(restored)
                            }
                        }
                    }
                }

                Unit
            }

            else -> {
                // Builds a combined style from the layers of styles.a(), chosen by the mask's
                // bits, then installs a kind-10 mapper on the builder.
                val builder = input as y0.c0_2
                val compositionRange = third as R1.e_2
                val styles = compositionRange.a as R1.m_2
                // The base layer takes part whatever the mask is; bits 1, 2 and 4 add the b, c and
                // d layers.
                val baseStyle = styles.a()?.a

                val mask = (second as app.editor.W_2).b

                // For example, a mask of 5 keeps layers b and d and skips c. Each step merges the
                // running style with the next part through c(), or takes the next part alone when
                // nothing has been merged yet.
                var spanStyle = if ((mask.e() and 1) != 0) styles.a()?.b else null
                if (baseStyle != null) {
                    spanStyle = baseStyle.c(spanStyle)
                }

                var mergedSpanStyle = if ((mask.e() and 2) != 0) styles.a()?.c else null
                if (spanStyle != null) {
                    mergedSpanStyle = spanStyle.c(mergedSpanStyle)
                }

                val timeStylePart = if ((mask.e() and 4) != 0) styles.a()?.d else null
                val mergedTimeStyle = if (mergedSpanStyle != null) {
                    mergedSpanStyle.c(timeStylePart)
                } else timeStylePart

                // A fresh flag for every invocation, so each new mapper starts with no previous
                // match and keeps its own state across the ranges it receives.
                val justChanged = Ref.BooleanRef()
                // Through the second constructor, the pending range lands in third and the merged
                // style in second, which are the slots kind 10 reads.
                val newSpanStyle = MultiLambda(justChanged, compositionRange, mergedTimeStyle, 10)
                // Replaces builder.b with the result of builder.a.c applied to the new mapper,
                // discarding the previous value of b.
                builder.b = builder.a.c(newSpanStyle)
                Unit
            }
        }
    }
}
