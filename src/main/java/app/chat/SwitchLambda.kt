/*
 * Routes each invocation to one of thirty UI callbacks, chosen by the integer case id that the
 * constructor stores, and passes in up to three captured values. invoke casts the input and the
 * captured fields to the types its case expects, then builds menu items, places or draws layout
 * content, registers lifecycle or player listeners, launches coroutines, or navigates. A case id
 * that does not match the captured values fails with a ClassCastException on the first cast. Most
 * cases return Unit. A few return an object built from what they registered, or the result of a
 * helper call.
 */
package app.chat

import android.app.RemoteAction
import android.content.Context
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.asr.UserLinkParser
import app.chat2.AuthViewModel
import app.chat2.SendCodeWithCallbackSuspend
import app.navigation.FriendDetailRoute
import app.navigation.NavGraphLambda
import app.navigation.NavigationLambda
import app.navigation.ScanLookupCoroutine
import app.navigation.UserProfileRoute
import app.ui2.ContentTypeSelector
import app.ui2.ListItemContent
import app.ui2.PageTransform
import app.ui2.PlayerStateListener
import app.ui2.ZoomMath
import app.ui3.BottomContent
import app.ui3.ControllerDisposer
import app.ui3.FooterContent
import app.ui3.ListDefaults
import app.ui3.ListItemRenderer3
import app.ui3.RowContentType
import app.ui3.SparkleStar
import app.ui3.UriListLoader
import app.util.PhoneValidator
import coil.compose.AsyncImagePainter
import com.belleno.app.data.model.Message
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Several lambda bodies merged into one class; [caseId] selects the body that runs. */
class SwitchLambda : Function1<Any?, Any?> {
    /**
     * Fixed at construction. Values 0 to 28 each have their own branch in invoke, and any other
     * value, including the 29 set by the permission constructor, runs the final else branch.
     */
    @JvmField val caseId: Int
    /**
     * The meaning of arg1, arg2 and arg3 differs for every case. Each branch casts them to its own
     * types, so the constructor and the case id must agree on what is stored in which field.
     */
    @JvmField val arg2: Any?
    @JvmField val arg1: Any?
    @JvmField val arg3: Any?

    constructor(arg3: S0.c0_2<Any?>?, arg2: Context?, arg1: ActivityResultLauncher<String>?) {
        // This is the constructor for the location permission callback, so the id is always 29.
        // The state goes into arg3, the context into arg2 and the launcher into arg1, which is the
        // layout the else branch reads.
        caseId = 29
        this.arg2 = arg2
        this.arg1 = arg1
        this.arg3 = arg3
    }

    /**
     * The Context is the third parameter here but is stored in arg2, while the second parameter
     * goes to arg3. Callers using this overload must pass their values in that order.
     */
    constructor(arg1: Any?, arg3: Any?, arg2: Context?, caseId: Int) {
        this.caseId = caseId
        this.arg1 = arg1
        this.arg3 = arg3
        this.arg2 = arg2
    }

    /**
     * General form: each value lands in the field of the same number, and the id comes from the
     * caller.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, caseId: Int) {
        this.caseId = caseId
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * Fixed to case 13. The node, the job to cancel and the dispatcher holder land in arg1, arg2
     * and arg3. The scrollScope parameter is not stored.
     */
    constructor(arg1: k0.i_2?, scrollScope: app.gesture.V1_2?, arg2: Job?, arg3: k0.o1_2?) {
        caseId = 13
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
    }

    /**
     * Cases 3, 7, 10, 11, 12, 15, 24 and 25 return a value other than Unit. Every other case
     * returns Unit after its side effects.
     */
    override fun invoke(input: Any?): Any? {
        when (caseId) {
            0 -> {
                // Builds the text context menu entries from its components.
                val menuScope = input as j0.e_2
                // Reads the component list from the captured object and walks it by index. B0.d_2
                // entries become labelled items, B0.h_2 entries become text classification items,
                // and B0.f_2 entries become separators. Components of any other type add nothing.
                val components: Any = (arg1 as B0.c_2).a
                val size = (components as Collection<*>).size
                for (i in 0 until size) {
                    val component = (components as List<*>)[i] as B0.b_2
                    if (component is B0.d_2) {
                        val label = LambdaSwitch(0, component)
                        val leadingIcon: a1.e_2?
                        if (component.c == 0) {
                            leadingIcon = null
                        } else {
                            val icon = ComposeCardLambda(0, component)
                            leadingIcon = a1.e_2(-1930700965, icon, true)
                        }
                        val menuState = arg3 as B0.g_2
                        j0.e_2.b(menuScope, label, leadingIcon, DispatchingThunk(component, 2, menuState), 6)
                    } else if (component is B0.h_2) {
                        // Text classification items need API 28 or later and a non-null context.
                        // Without either, the component is skipped silently.
                        if (Build.VERSION.SDK_INT >= 28) {
                            val context = arg2 as Context?
                            if (context != null) {
                                val actionIndex = component.c
                                val classification = component.b
                                // A negative index stands for the classification as a whole, using
                                // its own label, icon and click target. Otherwise the index picks
                                // one of its RemoteActions.
                                if (actionIndex < 0) {
                                    val label = LambdaSwitch(1, classification)
                                    val icon = classification.icon
                                    val leadingIcon: a1.e_2?
                                    if (icon != null) {
                                        val iconContent = ComposeCardLambda(1, icon)
                                        leadingIcon = a1.e_2(-1123224187, iconContent, true)
                                    } else {
                                        leadingIcon = null
                                    }
                                    j0.e_2.b(menuScope, label, leadingIcon, DispatchingThunk(context, 3, classification), 6)
                                } else {
                                    val action = classification.actions[actionIndex] as RemoteAction
                                    // The action at index 0 always gets an icon. Later actions get
                                    // one only when shouldShowIcon() returns true.
                                    val isPrimary = actionIndex == 0
                                    val label = LambdaSwitch(2, action)
                                    val leadingIcon: a1.e_2?
                                    if (!isPrimary && !action.shouldShowIcon()) {
                                        leadingIcon = null
                                    } else {
                                        val iconContent = ComposeCardLambda(2, action)
                                        leadingIcon = a1.e_2(-1261173016, iconContent, true)
                                    }
                                    j0.e_2.b(menuScope, label, leadingIcon, B3.d_2(4, action), 6)
                                }
                            }
                        }
                    } else if (component is B0.f_2) {
                        // A separator is added straight to the scope's item list rather than
                        // through the helper that builds labelled items.
                        val separator = j0.b_2.b
                        menuScope.a.add(separator)
                    }
                }
                return Unit
            }
            1 -> {
                // Handles the pointer event only when manager.k() holds, the text is not empty and
                // manager.d?.d() is non-null. In that case the event is consumed and the shared
                // BooleanRef is set, so the caller can tell it was handled.
                val event = input as A1.y_2
                val position = event.c
                val adjustment = arg2 as B4.l_2
                val handler = arg1 as A1.i_2
                val manager = handler.d as J0.o0_2
                val consumed: Boolean
                if (manager.k() && manager.n().a.b.length != 0 && manager.d?.d() != null) {
                    handler.p(manager.n(), position, false, adjustment)
                    consumed = true
                } else {
                    consumed = false
                }
                if (consumed) {
                    event.a()
                    (arg3 as Ref.BooleanRef).element = true
                }
                return Unit
            }
            2 -> {
                // Fills the text field context menu with cut, copy, paste, select all and autofill.
                val builder = input as A0.a_2
                // The same separator is added here and again at the end, so the editing actions
                // always appear as one bracketed group.
                val separator = B0.f_2.b
                builder.a.a(separator)
                y0.d0_2.d
                val manager = arg1 as J0.o0_2
                // Cut needs the same selection and state checks as copy, plus manager.j(). The
                // click handler is built even when the item is not added.
                val canCut = !R1.O_2.c(manager.n().b) && manager.j() && manager.f !is W1.s_2 && manager.h != null
                val cutAction = J0.v0_2(manager, null)
                val scope = arg3 as CoroutineScope
                val cutClick = DispatchingThunk(scope, cutAction)
                val context = arg2 as Context
                val cutResources = context.resources
                val onCut = B3.a_2(cutClick, 3, null)
                val items = builder.a
                if (canCut) {
                    val key = B0.e_2.a
                    val label = cutResources.getString(android.R.string.cut)
                    items.a(B0.d_2(key, label, android.R.attr.actionModeCutDrawable, onCut))
                }
                y0.d0_2.d
                // Unlike cut, copy does not require manager.j(), so it stays available when j() is
                // false.
                val canCopy = !R1.O_2.c(manager.n().b) && manager.f !is W1.s_2 && manager.h != null
                val copyAction = J0.w0_2(manager, null)
                val copyClick = DispatchingThunk(scope, copyAction)
                val copyResources = context.resources
                val onCopy = B3.a_2(copyClick, 3, null)
                if (canCopy) {
                    val key = B0.e_2.b
                    val label = copyResources.getString(android.R.string.copy)
                    items.a(B0.d_2(key, label, android.R.attr.actionModeCopyDrawable, onCopy))
                }
                y0.d0_2.d
                // Paste needs manager.j(), a true value in manager.x and a non-null manager.h. The
                // selection is not checked.
                val canPaste = manager.j() && (manager.x.value as Boolean) && manager.h != null
                val pasteAction = J0.x0_2(manager, null)
                val pasteClick = DispatchingThunk(scope, pasteAction)
                val pasteResources = context.resources
                val onPaste = B3.a_2(pasteClick, 3, null)
                if (canPaste) {
                    val key = B0.e_2.c
                    val label = pasteResources.getString(android.R.string.paste)
                    items.a(B0.d_2(key, label, android.R.attr.actionModePasteDrawable, onPaste))
                }
                y0.d0_2.d
                // Select all is offered only when R1.O_2.d of the selection differs from the text
                // length. For example, with text of length 10, a value of 10 hides the item and
                // any other value shows it.
                val canSelectAll = R1.O_2.d(manager.n().b) != manager.n().a.b.length
                val afterSelectAll = J0.t0_2(manager, 0)
                val selectAllAction = J0.t0_2(manager, 1)
                val selectAllResources = context.resources
                // Only select all passes a third argument to B3.a_2: the J0.t0_2 built with mode
                // 0. The other actions pass null there.
                val onSelectAll = B3.a_2(selectAllAction, 3, afterSelectAll)
                if (canSelectAll) {
                    val key = B0.e_2.d
                    val label = selectAllResources.getString(android.R.string.selectAll)
                    items.a(B0.d_2(key, label, android.R.attr.actionModeSelectAllDrawable, onSelectAll))
                }
                // Autofill is added only on API 26 or later. It requires R1.O_2.c(selection) to be
                // true, the opposite of the test that enables cut and copy. Its key, label
                // resource and icon all come from y0.d0_2.d.
                if (Build.VERSION.SDK_INT >= 26) {
                    val autofill = y0.d0_2.d
                    val canAutofill = manager.j() && R1.O_2.c(manager.n().b)
                    val autofillAction = J0.t0_2(manager, 2)
                    val autofillResources = context.resources
                    val onAutofill = B3.a_2(autofillAction, 3, null)
                    if (canAutofill) {
                        val key = autofill.a
                        val label = autofillResources.getString(autofill.b)
                        val icon = autofill.c
                        items.a(B0.d_2(key, label, icon, onAutofill))
                    }
                }
                items.a(separator)
                return Unit
            }
            3 -> {
                // Builds an observer from the captured event and state, and adds it to the owner's
                // lifecycle. It returns an H1.P_2 that holds the owner and that observer.
                val state = arg3 as S0.c0_2<Any?>
                val event = arg2 as androidx.lifecycle.p_2
                val observer = K2.a_2(event, 0, state)
                val owner = arg1 as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                return H1.P_2(owner, 2, observer)
            }
            4 -> {
                // Places the anchor and then the badge relative to its top end corner.
                val placementScope = input as E1.k0_2
                val badge = arg1 as E1.l0_2
                val badgeWidth = badge.a
                val threshold = R0.h_2.f
                val density: d2.c_2 = arg2 as E1.X_2
                // The badge counts as wide when its pixel width exceeds the threshold converted by
                // density.l0. Wide badges use separate horizontal and vertical offsets, and narrow
                // ones use O0.C_2.d for both.
                val isWide = badgeWidth > density.l0(threshold)
                val horizontalOffset = if (isWide) O0.C_2.b else O0.C_2.d
                val verticalOffset = if (isWide) O0.C_2.c else O0.C_2.d
                val anchor = arg3 as E1.l0_2
                // The anchor is placed at the origin first, so the badge coordinates below are
                // relative to the anchor's top left corner.
                E1.k0_2.m(placementScope, anchor, 0, 0)
                // x is the anchor width minus the horizontal offset, capped so the badge's right
                // edge stays within the bound from O0.C_2.f. For example, anchor width 48, offset
                // 6 and a bound of 100 with badge width 20 gives min(42, 80) = 42.
                val x = Math.min(
                    anchor.a - density.l0(horizontalOffset),
                    placementScope.d(O0.C_2.f, Float.POSITIVE_INFINITY).toInt() - badge.a
                )
                // y starts at the vertical offset minus the badge height, which lifts the badge
                // above the anchor's top. It is then raised to at least the bound from O0.C_2.e,
                // so it cannot go higher than that.
                val negativeHeight = -badge.b
                E1.k0_2.m(
                    placementScope,
                    badge,
                    x,
                    Math.max(density.l0(verticalOffset) + negativeHeight, placementScope.d(O0.C_2.e, Float.NEGATIVE_INFINITY).toInt())
                )
                return Unit
            }
            5 -> {
                // Launches the animation toward the target value in the captured scope.
                // invokeOnCompletion runs the finishing callback when the job ends, whether it
                // completes, fails or is cancelled.
                val target = input as Float
                val state = arg2 as O0.g5_2
                val animation = O0.K3_2(state, target, null)
                val job = (arg1 as CoroutineScope).launch(block = (animation as suspend CoroutineScope.() -> Unit))
                val onFinished = arg3 as O5.a_2
                job.invokeOnCompletion(O0.D3_2(state, onFinished, 1) as (Throwable?) -> Unit)
                return Unit
            }
            6 -> {
                // Draws the content with a gap cut out of the outline behind the label.
                val drawScope = input as p1.c_2
                val labelSize = ((arg1 as P0.u0_2).get() as m1.e_2).a
                // The label size packs two floats into one Long: the width in the high 32 bits and
                // the height in the low 32 bits. Float.fromBits recovers each one.
                val labelWidth = Float.fromBits((labelSize shr 32).toInt())
                // When there is no label width, the content is drawn without any clipping.
                if (labelWidth > 0.0f) {
                    val contentScope = drawScope as G1.I_2
                    val labelPadding = contentScope.Z(O0.l4_2.a)
                    val layoutDirection = contentScope.layoutDirection
                    val paddingValues = arg2 as o0.z0_2
                    val startPadding = contentScope.Z(paddingValues.d(layoutDirection))
                    val endPadding = contentScope.Z(paddingValues.b(contentScope.layoutDirection))
                    val labelWidthPx = labelWidth.roundToInt()
                    val canvasScope = contentScope.a
                    val availableWidth = (Float.fromBits((canvasScope.c() shr 32).toInt()) - startPadding - endPadding).roundToInt()
                    val alignDirection = contentScope.layoutDirection
                    // The alignment object places the label within the width left after both
                    // paddings. Adding startPadding turns that position into canvas coordinates.
                    val labelStart = (arg3 as g1.d_2).a(labelWidthPx, availableWidth, alignDirection) + startPadding
                    val halfWidth = labelWidth / 2f
                    val labelCenter = labelStart + halfWidth
                    // The gap is the label's span widened by labelPadding on each side and clamped
                    // to the canvas width. For example, labelStart 16, width 40 and padding 4 give
                    // a center of 36, left 12 and right 60.
                    val left = (labelCenter - halfWidth - labelPadding).coerceAtLeast(0.0f)
                    val right = (labelCenter + halfWidth + labelPadding).coerceAtMost(Float.fromBits((canvasScope.c() shr 32).toInt()))
                    val labelHeight = Float.fromBits((0xffffffffL and labelSize).toInt())
                    // The gap's top and bottom are centered on y = 0, so it straddles the top edge
                    // of the outline where the label sits.
                    val top = -labelHeight / 2f
                    val bottom = labelHeight / 2f
                    val drawContext = canvasScope.b
                    // The previous size is captured before the drawing state is changed. The
                    // finally block hands it back, so the state is restored even if drawing the
                    // content throws.
                    val previousSize = drawContext.z()
                    drawContext.n().d()
                    try {
                        ((drawContext.b as A1.A_2).b as Z1.l_2).n().n(left, top, right, bottom, 0)
                        contentScope.b()
                    } finally {
                        androidx.media3.extractor.b_2.u(drawContext, previousSize)
                    }
                } else {
                    (drawScope as G1.I_2).b()
                }
                return Unit
            }
            7 -> {
                // Wraps the callback in a lifecycle observer and adds it to the owner. It returns
                // a P0.b_2 that holds the dispose callback, the owner and the observer.
                val callback = arg2 as Function1<*, *>
                val observer = P0.a_2(0, callback)
                val owner = arg1 as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                val onDispose = arg3 as O5.a_2
                return P0.b_2(onDispose, owner, observer, 0)
            }
            8 -> {
                val semantics = input as O1.A_2
                // Adds a semantics action under the key O1.m_2.c. Its label comes from arg1, and
                // running it goes through a DispatchingThunk that carries the scope and the state.
                val scope = arg2 as CoroutineScope
                val state = arg3 as O0.g7
                val action = DispatchingThunk(scope, 11, state)
                O1.y_2.a
                val key = O1.m_2.c
                val label = arg1 as String
                semantics.d(key, O1.a_2(label, action))
                return Unit
            }
            9 -> {
                val placementScope = input as E1.k0_2
                val isLookingAhead = (arg1 as E1.X_2).V()
                val state = arg2 as P0.Y_2
                val offset: Float
                if (isLookingAhead) {
                    // During look-ahead the offset is derived from the anchor value in state.a.h.
                    // Otherwise the current offset from state.a.f() is used.
                    offset = state.a.d().d(state.a.h.value)
                } else {
                    offset = state.a.f()
                }
                val orientation = state.c
                // The offset moves the content along the state's orientation only. The other axis
                // stays at 0, and both values are rounded to whole pixels.
                val x = if (orientation == app.gesture.G0_2.Horizontal) offset else 0.0f
                val y = if (orientation != app.gesture.G0_2.Vertical) 0.0f else offset
                // The flag on the placement scope is set just for this one placement and reset
                // right after.
                placementScope.a = true
                val xPx = x.roundToInt()
                val yPx = y.roundToInt()
                placementScope.g(arg3 as E1.l0_2, xPx, yPx, 0.0f)
                placementScope.a = false
                return Unit
            }
            10 -> {
                val state = input as AsyncImagePainter.State
                // Passes the three captured callbacks and the painter state to coil's helper and
                // returns whatever it returns.
                return coil.compose.c(arg1 as Function1<*, *>?, arg2 as Function1<*, *>?, arg3 as Function1<*, *>?, state)
            }
            11 -> {
                val state = input as AsyncImagePainter.State
                // Same as the previous case, but with three captured painters instead of
                // callbacks.
                return coil.compose.b(arg1 as s1.b_2?, arg2 as s1.b_2?, arg3 as s1.b_2?, state)
            }
            12 -> {
                val holder = arg1 as d1.d_2
                // A key may be registered only once. Reusing it throws IllegalArgumentException
                // before anything changes.
                if (holder.b.b(arg2)) {
                    throw IllegalArgumentException("Key " + arg2 + " was used multiple times ")
                }
                // The key is removed from holder.a before it is registered in holder.b. The
                // returned P0.b_2 holds the holder, the key and the entry.
                holder.a.remove(arg2)
                val registry = holder.b
                val entry = arg3 as d1.j_2
                registry.m(arg2, entry)
                return P0.b_2(holder, arg2, entry, 2)
            }
            13 -> {
                // Cancels the animation when the scroll step was not fully consumed.
                val delta = input as Float
                val node = arg1 as k0.i_2
                val sign: Float
                // The sign flips the delta for reversed direction. The consumed amount is
                // multiplied by the same sign, so it can be compared with the original delta.
                if (node.c) {
                    sign = 1.0f
                } else {
                    sign = -1.0f
                }
                val scaledDelta = sign * delta
                val scrollLogic = node.b
                // The delta is converted into the scroll logic's units, dispatched, and the
                // consumed amount is converted back again before the comparison below.
                val offset = scrollLogic.e(scrollLogic.h(scaledDelta))
                val dispatcher = (arg3 as k0.o1_2).a
                val consumed = scrollLogic.g(scrollLogic.e(dispatcher.c(dispatcher.k, offset, 1))) * sign
                // A shortfall cancels the animation job. For example, a delta of 5 with only 3
                // consumed cancels it, while consuming the full 5 lets it continue.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    val message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")"
                    val job = arg2 as Job
                    val cancellation = CancellationException(message)
                    // initCause(null) fixes the cause as null, so it cannot be set on this
                    // exception later.
                    cancellation.initCause(null)
                    job.cancel(cancellation)
                }
                return Unit
            }
            14 -> {
                // Double tap: zooms in around the tap point, or fits the page again when zoomed in.
                val tap = input as m1.b_2
                // Nothing happens until the content bounds are known.
                val bounds = (arg1 as S0.j1_2<Any?>).value as m1.c_2?
                if (bounds != null) {
                    val transformState = arg2 as S0.c0_2<Any?>
                    val scale = (transformState.value as PageTransform).scale
                    val containerState = arg3 as S0.c0_2<Any?>
                    val transform: PageTransform
                    // The 1.01 threshold treats scales that drift just above 1 as not zoomed.
                    // Those taps zoom in, while larger scales reset to a zero x offset and the
                    // fitted y offset.
                    if (scale > 1.01f) {
                        val fittedY = ZoomMath.fitOffset(bounds, ZoomMath.containerSize(containerState), 1.0f)
                        // The offset is packed as two float bit patterns: x in the high 32 bits
                        // and y in the low 32 bits.
                        val packedOffset = (0.0f.toRawBits().toLong() shl 32) or (fittedY.toRawBits().toLong() and 0xffffffffL)
                        transform = PageTransform(0.0f, 5, packedOffset)
                    } else {
                        val tapPosition = tap.a
                        val containerSize = ZoomMath.containerSize(containerState)
                        // The tap point is moved toward the container center and scaled by the 2.5
                        // zoom. For example, a 1000 by 800 container tapped at (300, 200) gives
                        // offsets (500, 500) before clamping to the bounds.
                        val offsetX = (Float.fromBits((containerSize shr 32).toInt()) / 2.0f
                                - Float.fromBits((tapPosition shr 32).toInt())) * 2.5f
                        val offsetY = (Float.fromBits((containerSize and 0xffffffffL).toInt()) / 2.0f
                                - Float.fromBits((tapPosition and 0xffffffffL).toInt())) * 2.5f
                        val packedOffset = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
                        transform = ZoomMath.clampTransform(PageTransform(2.5f, 4, packedOffset), bounds, containerSize)
                    }
                    // The new transform is always written, even if clamping leaves it the same as
                    // before.
                    transformState.value = transform
                }
                return Unit
            }
            15 -> {
                val playingState = arg2 as S0.c0_2<Any?>
                val endedState = arg3 as S0.c0_2<Any?>
                // Attaches a listener that updates the playing and ended states. It returns an
                // H1.P_2 holding the player and the listener.
                val listener = PlayerStateListener(playingState, endedState)
                val player: Player = arg1 as ExoPlayer
                player.addListener(listener)
                return H1.P_2(player, 12, listener)
            }
            16 -> {
                // Handles a scanned code: a user link, a lookup key or any other text.
                val scanned = input as String
                val trimmed = scanned.trim()
                // Only a whole trimmed string matching the user link with a numeric id counts as a
                // match.
                val match = Regex("^sampleapp://user/(\\d+)$").find(trimmed)
                val navigator = arg1 as Q2.G_2
                if (match != null) {
                    // A number too large for Int parses to null and becomes 0. Ids of 0 or less
                    // fall through to the lookup and text handling below, just like text that does
                    // not match.
                    val userId = match.groupValues[1].toIntOrNull() ?: 0
                    if (userId > 0) {
                        navigator.m(UserProfileRoute.build(userId, 12, "scan"), NavigationLambda(29))
                        return Unit
                    }
                }
                // A lookup key shows a short toast and starts the lookup coroutine in the captured
                // scope. The coroutine receives the navigator and the context.
                val lookupKey = UserLinkParser.extractLookupKey(trimmed)
                if (lookupKey != null) {
                    val context = arg2 as Context
                    Toast.makeText(context, "正在查找这个用户", Toast.LENGTH_SHORT).show()
                    val lookup = ScanLookupCoroutine(lookupKey, navigator, context, null)
                    (arg3 as CoroutineScope).launch(block = (lookup as suspend CoroutineScope.() -> Unit))
                } else {
                    // Any other text goes to the scan result route. The original untrimmed string
                    // is URL-encoded as UTF-8 so it is safe as one path segment.
                    val encoded = URLEncoder.encode(scanned, "UTF-8")
                    navigator.m("scanResult/" + encoded, NavGraphLambda(0))
                }
                return Unit
            }
            17 -> {
                // Builds the friend detail route from the clicked index and the two captured
                // strings, then navigates with the default options.
                val index = input as Int
                val route = FriendDetailRoute.Companion.build(index, arg2 as String, arg3 as String)
                Q2.G_2.n(arg1 as Q2.G_2, route, null, 6)
                return Unit
            }
            18 -> {
                val ticket = input as String
                val sendingState = arg3 as S0.c0_2<Any?>
                val onResult = O0.m_2(2, sendingState)
                val viewModel = arg1 as AuthViewModel
                val phone = arg2 as String
                // An invalid phone number shows an error and reports false twice to the result
                // callback without sending anything. A valid one sends the code in the view
                // model's scope.
                if (!PhoneValidator.isValid(phone)) {
                    viewModel.showError("手机号格式不正确")
                    val failed = false
                    onResult.invoke(failed, failed)
                } else {
                    val sendCode = SendCodeWithCallbackSuspend(viewModel, phone, ticket, onResult, null)
                    viewModel.viewModelScope.launch(block = (sendCode as suspend CoroutineScope.() -> Unit))
                }
                return Unit
            }
            19 -> {
                val listScope = input as q0.h_2
                // The list is read from the state at the moment this runs. Item keys come from
                // IndexedItemKey, the content type from the list, and the footer spacer is added
                // after all items.
                val items = (arg1 as S0.c0_2<Any?>).value as List<*>
                val keySelector = NavGraphLambda(27)
                val size = items.size
                val key = S0.IndexedItemKey(keySelector, 7, items)
                val contentType = ContentTypeSelector(items, 8)
                val onItemClick = arg2 as Function1<*, *>
                val scope = arg3 as CoroutineScope
                val itemContent = ListItemContent(items as Any, onItemClick as Any, scope as Any, 3)
                listScope.s(size, key, contentType, a1.e_2(802480018, itemContent, true))
                q0.h_2.r(listScope, null, FooterContent.spacer, 3)
                return Unit
            }
            20 -> {
                // Opens the message with the given id, if it is in the list.
                val messageId = input as Int
                val iterator = (arg1 as e1.r_2).listIterator()
                var match: Any?
                do {
                    val cursor = iterator as D5.a_2
                    if (!cursor.hasNext()) {
                        match = null
                        break
                    }
                    match = cursor.next()
                } while ((match as Message).id != messageId)
                val message = match as Message?
                if (message != null) {
                    (arg2 as S0.c0_2<Any?>).value = message
                    val visible = true
                    (arg3 as S0.c0_2<Any?>).value = visible
                }
                return Unit
            }
            21 -> {
                val listScope = input as q0.h_2
                ListDefaults.items
                // The items have no keys, only a content type. Each row gets the select and delete
                // callbacks, and the bottom spacer follows the list.
                val items = (arg1 as S0.c0_2<Any?>).value as List<*>
                val size = items.size
                val contentType = RowContentType(items, 1)
                val onSelect = arg2 as Function1<*, *>
                val onDelete = arg3 as Function1<*, *>
                val itemContent = ListItemContent(items as Any, onSelect as Any, onDelete as Any, 6)
                listScope.s(size, null, contentType, a1.e_2(802480018, itemContent, true))
                q0.h_2.r(listScope, null, BottomContent.spacer, 3)
                return Unit
            }
            22 -> {
                val listScope = input as q0.h_2
                // The captured list is passed to the row renderer twice, along with the click and
                // dismiss callbacks. No footer is added here.
                val list = arg1 as List<*>
                val size = list.size
                val contentType = RowContentType(list, 9)
                val onItemClick = arg2 as Function1<*, *>
                val onDismiss = arg3 as O5.a_2
                val itemContent = ListItemRenderer3(list, onItemClick, onDismiss, list, 1)
                listScope.s(size, null, contentType, a1.e_2(802480018, itemContent, true))
                return Unit
            }
            23 -> {
                val ticket = input as String
                // Passes the captured string, an empty string and the ticket to the request, with
                // a completion handler wrapping the callback.
                val callback = arg3 as Function1<*, *>
                val onDone = r0.i_2(1, callback)
                (arg1 as O5.e_2).a(arg2 as String, "", ticket, onDone)
                return Unit
            }
            24 -> {
                // Binds the camera controller to the lifecycle while the camera is enabled.
                val enabled = (arg3 as S0.c0_2<Any?>).value as Boolean
                val controller = arg1 as a0.d_2
                if (enabled) {
                    app.ui.V_2.d()
                    controller.z = arg2 as LifecycleOwner
                    controller.k(null)
                }
                return ControllerDisposer(controller, 1)
            }
            25 -> {
                // Registers an observer built from the state and the context. It returns an H1.P_2
                // holding the owner and the observer.
                val state = arg3 as S0.c0_2<Any?>
                val context = arg2 as Context
                val observer = K2.a_2(state, context)
                val owner = arg1 as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                return H1.P_2(owner, 15, observer)
            }
            26 -> {
                val gridScope = input as r0.k
                // Adds one grid cell per list element, with the click callback and the selected
                // value captured.
                val list = arg1 as ArrayList<*>
                val size = list.size
                val onItemClick = arg2 as Function1<*, *>
                val selected = arg3 as String
                val itemContent = ListItemContent(list as Any, onItemClick as Any, selected as Any, 8)
                r0.k.t(gridScope, size, a1.e_2(1385084505, itemContent, true))
                return Unit
            }
            27 -> {
                // Draws each star as an eight point path with its animated alpha.
                val drawScope = input as p1.e_2
                (arg1 as List<*>).forEachIndexed { index, element ->
                    val star = element as SparkleStar
                    val xFraction = star.xFraction
                    // The star's center comes from its fractions of the canvas width, taken from
                    // the high 32 bits of the size, and height, from the low 32 bits.
                    val centerX = Float.fromBits((drawScope.c() shr 32).toInt()) * xFraction
                    val centerY = Float.fromBits((drawScope.c() and 0xffffffffL).toInt()) * star.yFraction
                    val starSize = star.size
                    val outerRadius = (arg2 as d2.c_2).Z(starSize)
                    // The inner points use 0.36 of the outer radius. For example, an outer radius
                    // of 10 pixels gives inner points at 3.6.
                    val innerRadius = 0.36f * outerRadius
                    // Alphas are matched to stars by index, so the alpha list needs at least as
                    // many entries as there are stars.
                    val alpha = ((arg3 as ArrayList<*>)[index] as S0.j1_2<Any?>).value as Number
                    val path = n1.j_2.a()
                    for (point in 0 until 8) {
                        // The points are 45 degrees apart, starting at minus 90 degrees, which is
                        // straight up in screen coordinates. Even points use the outer radius and
                        // odd points the inner one.
                        val angle = point * 3.1415927f / 4.0f - 1.5707964f
                        val radius: Float
                        if (point % 2 == 0) {
                            radius = outerRadius
                        } else {
                            radius = innerRadius
                        }
                        val angleRadians = angle.toDouble()
                        val x = Math.cos(angleRadians).toFloat() * radius + centerX
                        val y = Math.sin(angleRadians).toFloat() * radius + centerY
                        // The path moves to the first point, draws lines to the other seven, and
                        // is then closed before it is filled with the alpha-scaled color.
                        if (point == 0) {
                            path.g(x, y)
                        } else {
                            path.f(x, y)
                        }
                    }
                    path.d()
                    p1.e_2.p(drawScope, path, n1.t_2.c(alpha.toFloat(), n1.t_2.f), 0.0f, null, 60)
                }
                return Unit
            }
            28 -> {
                val uri = input as Uri?
                if (uri != null) {
                    val context = arg2 as Context
                    val state = arg3 as S0.c0_2<Any?>
                    val loader = UriListLoader(context, uri, state, null)
                    (arg1 as CoroutineScope).launch(block = (loader as suspend CoroutineScope.() -> Unit))
                }
                return Unit
            }
            else -> {
                // Asks for background location once fine location was granted.
                val results = input as Map<*, *>
                // Comparing with true treats a missing or null entry as not granted.
                val fineGranted = results["android.permission.ACCESS_FINE_LOCATION"] == true
                (arg3 as S0.c0_2<Any?>).value = fineGranted
                // Background location is a separate runtime permission from API 29.
                // checkSelfPermission returns 0 when it is granted, so the request starts only
                // when it is not yet held.
                if (fineGranted && Build.VERSION.SDK_INT >= 29
                        && ContextCompat.checkSelfPermission(arg2 as Context, "android.permission.ACCESS_BACKGROUND_LOCATION") != 0) {
                    (arg1 as ActivityResultLauncher<String>).launch("android.permission.ACCESS_BACKGROUND_LOCATION")
                }
                return Unit
            }
        }
    }
}
