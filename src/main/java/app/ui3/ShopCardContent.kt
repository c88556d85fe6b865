/*
 * Draws one of three composed pieces through a four-argument callback whose arguments arrive as
 * item scope or unused, index or status, composer, and change bits. The constructor fixes kind and
 * fills shared fields whose types differ per kind, so each branch casts them back to what its
 * constructor stored. Each click handler is read from composerImpl.Q() and is rebuilt and passed
 * to n0 only when its inputs report a change or Q returns S0.n_2.a. In every branch each c0 call
 * is matched by a later t() and each g0 by an s(), and edits must keep those pairs matched.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.call.CallControls
import app.chat2.CallViewModel
import app.palette.CallColors
import app.shop.CouponClaimAction
import app.theme.ThemeColors
import com.belleno.app.data.model.ShopCoupon
import com.belleno.app.data.model.ShopOrder
import kotlinx.coroutines.CoroutineScope

/**
 * Item content driven directly through the composer:
 * kind 0 renders an order card, kind 1 the call controls for a call state,
 * kind 2 a coupon card.
 */
class ShopCardContent : (Any?, Any?, Any?, Any?) -> Unit {
    /**
     * Selects the invoke branch; each constructor sets a fixed value.
     */
    val kind: Int

    /**
     * An S0.b0_2 cast to MutableState in kinds 0 and 1, and a plain state in kind 2; kinds 0 and 1
     * cast it back to S0.b0_2 before use.
     */
    val store: MutableState<*>

    /**
     * A Function1 in kind 0 and a MutableState in kinds 1 and 2.
     */
    val refreshTrigger: Any?

    val scope: Any?

    val context: Any?

    val muteOn: MutableState<*>

    /**
     * The order click Function1 in kind 0, the dismiss Function0 in kind 1 and a MutableState in
     * kind 2.
     */
    val action: Any?

    val selectedIds: Any?

    val speakerOn: MutableState<*>

    /**
     * List<ShopOrder> in kind 0, the call status String in kind 1 and List<ShopCoupon> in kind 2.
     */
    val items: Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                // p1 and p2 are the item scope and position, p3 is the composer and p4 the
                // incoming change bits.
                val itemScope = p1 as q0.d_2
                val index = (p2 as Number).toInt()
                val composer = p3 as S0.o_2
                val changed = (p4 as Number).toInt()
                // When the bits under 6 in changed are clear, g(itemScope) picks 4 or 2; when the
                // bits under 0x30 are clear, e(index) adds 32 or 16. Example: changed 0, g false
                // and e true give dirty 2 or 32 = 34.
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as S0.t_2).g(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((composer as S0.t_2).e(index)) 32 else 16
                }
                val composerImpl = composer as S0.t_2
                // Continuing the example, 34 and 0x93 is 2, not 146, so the second argument is
                // true; it is false only when the bits under 0x93 are exactly 128, 16 and 2.
                if (composerImpl.T(dirty and 1, (dirty and 0x93) != 146)) {
                    // index must lie within items; an out-of-range index throws.
                    val order = (items as List<*>)[index] as ShopOrder
                    composerImpl.c0(-900289512)
                    composerImpl.c0(248048767)
                    val onOrderClick = action as Function1<*, *>
                    // The handler is rebuilt when onOrderClick or the order reports a change, so a
                    // reused ItemAction never holds an earlier order.
                    val argsChanged = composerImpl.g(onOrderClick) or composerImpl.i(order)
                    var onClick = composerImpl.Q()
                    if (argsChanged || onClick === S0.n_2.a) {
                        onClick = ItemAction(0, order, onOrderClick)
                        composerImpl.n0(onClick)
                    }
                    composerImpl.t()
                    // The shape from x0.e_2.b(12f) and colors built from
                    // ThemeColors.cardBackground go to O0.E4_2.c together with the click handler.
                    val shape = x0.e_2.b(12f)
                    val colors = O0.E4_2.t(ThemeColors.cardBackground(composerImpl), composerImpl, 0)
                    // OrderCardContent receives the order plus every remaining kind 0 field, cast
                    // back to the types the kind 0 constructor accepted.
                    O0.E4_2.c(
                        onClick as Function0<*>, null, false, shape, colors, null, null, null,
                        a1.RememberComposableLambda.d(
                            1548270552,
                            OrderCardContent(
                                order,
                                scope as CoroutineScope,
                                context as Context,
                                refreshTrigger as Function1<*, *>,
                                muteOn,
                                selectedIds as List<*>,
                                store as S0.b0_2,
                                speakerOn
                            ),
                            composerImpl
                        ),
                        composerImpl, 100663296, 230
                    )
                    composerImpl.t()
                } else {
                    // When T returns false the item body is skipped and W() is called instead.
                    composerImpl.W()
                }
            }

            1 -> {
                // Kind 1 reads p2 as the call group and p3 as the composer; p1 and p4 are unused
                // here.
                val group = p2 as String
                val composer = p3 as S0.o_2
                val empty = S0.n_2.a
                // The kind 1 constructor keeps the CallViewModel in selectedIds.
                val call = selectedIds as CallViewModel
                val modifier = g1.o_2.a
                // Only "connected" and "ringing" get their own layout; any other group falls
                // through to the single close button.
                if (group == "connected") {
                    val composerImpl = composer as S0.t_2
                    composerImpl.c0(1275207259)
                    // column holding the toggle row and the hang-up button
                    val columnPolicy = o0.C_2.a(o0.m_2.c, g1.c_2.s, composerImpl, 48)
                    val columnKeyHash = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.m()
                    val columnModifier = g1.a_2.d(composerImpl, modifier)
                    val nodeFactory = G1.g_2.b
                    composerImpl.g0()
                    // l(nodeFactory) runs only when S is true, otherwise q0(); the row below
                    // repeats the same choice.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    // The values are applied in this order: policy, locals, key hash through x and
                    // then G, and modifier.
                    val setMeasurePolicy = G1.g_2.f
                    S0.i_2.K(setMeasurePolicy, composerImpl, columnPolicy)
                    val setLocals = G1.g_2.e
                    S0.i_2.K(setLocals, composerImpl, columnLocals)
                    val setKeyHash = G1.g_2.g
                    S0.i_2.x(composerImpl, columnKeyHash, setKeyHash)
                    val applyKeyHash = G1.g_2.h
                    S0.i_2.G(composerImpl, applyKeyHash)
                    val setModifier = G1.g_2.d
                    S0.i_2.K(setModifier, composerImpl, columnModifier)

                    // row with the mute and speaker toggles
                    val rowPolicy = o0.F0_2.a(o0.m_2.i(56f), g1.c_2.k, composerImpl, 54)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowModifier = g1.a_2.d(composerImpl, modifier)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(setMeasurePolicy, composerImpl, rowPolicy)
                    S0.i_2.K(setLocals, composerImpl, rowLocals)
                    // i4.k0_2.s takes both key hash setters in one call, where the column used x
                    // and G separately.
                    i4.k0_2.s(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                    S0.i_2.K(setModifier, composerImpl, rowModifier)

                    val muted = muteOn
                    // Icon, label and the isMuted flag are each read from the same muted.value.
                    val muteIcon = if (muted.value as Boolean) j4.y0_2.a() else j4.x0_2.a()
                    val muteLabel = if (muted.value as Boolean) "\u5df2\u9759\u97f3" else "\u9759\u97f3"
                    val isMuted = muted.value as Boolean
                    composerImpl.c0(1411881726)
                    var onMuteClick = composerImpl.Q()
                    // No key is checked, so StateToggleAction is built once with muted and reused;
                    // muted is a val and never changes for this instance.
                    if (onMuteClick === empty) {
                        onMuteClick = StateToggleAction(4, muted)
                        composerImpl.n0(onMuteClick)
                    }
                    composerImpl.t()
                    CallControls.toggleButton(muteIcon, muteLabel, isMuted, 0.0f, onMuteClick as Function0<*>, composerImpl, 24576, 8)

                    val speaker = speakerOn
                    val speakerIcon = if (speaker.value as Boolean) j4.e6.a() else j4.d6_2.a()
                    val speakerLabel = if (speaker.value as Boolean) "\u514d\u63d0" else "\u542c\u7b52"
                    val isSpeaker = speaker.value as Boolean
                    composerImpl.c0(1411892866)
                    var onSpeakerClick = composerImpl.Q()
                    // Built once with speaker, like the mute handler.
                    if (onSpeakerClick === empty) {
                        onSpeakerClick = StateToggleAction(5, speaker)
                        composerImpl.n0(onSpeakerClick)
                    }
                    composerImpl.t()
                    CallControls.toggleButton(speakerIcon, speakerLabel, isSpeaker, 0.0f, onSpeakerClick as Function0<*>, composerImpl, 24576, 8)
                    // Closes the row; the hang-up button is then added inside the column.
                    composerImpl.s()

                    // Placed between the toggle row and the hang-up button, using modifier with
                    // 32f.
                    o0.b_2.h(composerImpl, o0.K0.g(modifier, 32f))
                    val hangUpIcon = i4.s5_2.a()
                    val hangUpColor = CallColors.decline
                    composerImpl.c0(1707747009)
                    // Only call is checked; store is not a key for rebuilding onHangUp.
                    val callChanged = composerImpl.i(call)
                    var onHangUp = composerImpl.Q()
                    if (callChanged || onHangUp === empty) {
                        onHangUp = CallEndAction(call, store as S0.b0_2, 1)
                        composerImpl.n0(onHangUp)
                    }
                    composerImpl.t()
                    CallControls.actionButton(hangUpIcon, "\u6302\u65ad", hangUpColor, 0.0f, onHangUp as Function0<*>, composerImpl, 432)
                    // Closes the column; the t() after it matches the c0 at the start of this
                    // branch.
                    composerImpl.s()
                    composerImpl.t()
                } else if (group == "ringing") {
                    val composerImpl = composer as S0.t_2
                    composerImpl.c0(1276652851)
                    // row with the reject and accept buttons
                    val rowPolicy = o0.F0_2.a(o0.m_2.i(96f), g1.c_2.j, composerImpl, 6)
                    val rowKeyHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.m()
                    val rowModifier = g1.a_2.d(composerImpl, modifier)
                    val nodeFactory = G1.g_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    S0.i_2.K(G1.g_2.f, composerImpl, rowPolicy)
                    S0.i_2.K(G1.g_2.e, composerImpl, rowLocals)
                    S0.i_2.x(composerImpl, rowKeyHash, G1.g_2.g)
                    S0.i_2.G(composerImpl, G1.g_2.h)
                    S0.i_2.K(G1.g_2.d, composerImpl, rowModifier)

                    val rejectIcon = i4.s5_2.a()
                    val rejectColor = CallColors.decline
                    composerImpl.c0(1707761831)
                    // onReject depends only on call, so a different CallViewModel builds a new
                    // CallRejectAction.
                    val rejectChanged = composerImpl.i(call)
                    var onReject = composerImpl.Q()
                    if (rejectChanged || onReject === empty) {
                        onReject = CallRejectAction(call, 1)
                        composerImpl.n0(onReject)
                    }
                    composerImpl.t()
                    CallControls.actionButton(rejectIcon, "\u62d2\u7edd", rejectColor, 0.0f, onReject as Function0<*>, composerImpl, 432)

                    val acceptIcon = i4.t5_2.b()
                    val acceptColor = CallColors.accept
                    composerImpl.c0(1707770732)
                    val acceptChanged = composerImpl.i(call)
                    var onAccept = composerImpl.Q()
                    if (acceptChanged || onAccept === empty) {
                        // In kind 1, refreshTrigger, scope and context hold the MutableState
                        // objects passed to the constructor, so these casts match; the handler is
                        // keyed only on call.
                        onAccept = O0.FourValueActions(call, refreshTrigger as MutableState<*>, scope as MutableState<*>, context as MutableState<*>, 22)
                        composerImpl.n0(onAccept)
                    }
                    composerImpl.t()
                    CallControls.actionButton(acceptIcon, "\u63a5\u542c", acceptColor, 0.0f, onAccept as Function0<*>, composerImpl, 432)
                    composerImpl.s()
                    composerImpl.t()
                } else {
                    val composerImpl = composer as S0.t_2
                    composerImpl.c0(1277656383)
                    // This branch reads the status from items, not from p2.
                    val status = items as String
                    // Example: "ended" or "rejected" picks the first label literal, and any other
                    // status picks the second.
                    val finished = status == "ended" || status == "rejected"
                    val closeIcon = i4.s5_2.a()
                    val closeLabel = if (finished) "\u5173\u95ed" else "\u53d6\u6d88"
                    val closeColor = CallColors.decline
                    composerImpl.c0(1149603773)
                    // onClose is rebuilt when status, call or onDismiss changes; g checks status
                    // and onDismiss, and i checks call.
                    val statusChanged = composerImpl.g(status) or composerImpl.i(call)
                    val onDismiss = action as Function0<*>
                    val argsChanged = statusChanged or composerImpl.g(onDismiss)
                    var onClose = composerImpl.Q()
                    if (argsChanged || onClose === empty) {
                        onClose = CallCloseAction(status, call, onDismiss, 1)
                        composerImpl.n0(onClose)
                    }
                    composerImpl.t()
                    CallControls.actionButton(closeIcon, closeLabel, closeColor, 0.0f, onClose as Function0<*>, composerImpl, 384)
                    composerImpl.t()
                }
            }

            else -> {
                // Same change-bit handling as kind 0; the example there applies unchanged.
                val itemScope = p1 as q0.d_2
                val index = (p2 as Number).toInt()
                val composer = p3 as S0.o_2
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as S0.t_2).g(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((composer as S0.t_2).e(index)) 32 else 16
                }
                val composerImpl = composer as S0.t_2
                if (composerImpl.T(dirty and 1, (dirty and 0x93) != 146)) {
                    // The coupon is looked up by index, which must lie within items.
                    val coupon = (items as List<*>)[index] as ShopCoupon
                    composerImpl.c0(1947558559)
                    val couponId = coupon.id
                    // A missing or false entry for couponId reads as not selected; only a stored
                    // true selects the card.
                    val selected = (selectedIds as e1.u_2).get(couponId) == true
                    composerImpl.c0(-1599738769)
                    // Keyed on coupon, scope and context only; the states handed to
                    // CouponClaimAction are not checked.
                    val argsChanged = composerImpl.g(coupon) or composerImpl.i(scope as CoroutineScope) or composerImpl.i(context as Context)
                    var onClaim = composerImpl.Q()
                    if (argsChanged || onClaim === S0.n_2.a) {
                        onClaim = CouponClaimAction(
                            selectedIds as e1.u_2,
                            coupon,
                            scope as CoroutineScope,
                            context as Context,
                            muteOn,
                            speakerOn,
                            action as MutableState<*>,
                            refreshTrigger as MutableState<*>,
                            store
                        )
                        composerImpl.n0(onClaim)
                    }
                    composerImpl.t()
                    // The coupon, its selected flag and onClaim are passed to app.ui.D4_2.a.
                    app.ui.D4_2.a(coupon, selected, onClaim as Function0<*>, composerImpl, 0)
                    composerImpl.t()
                } else {
                    composerImpl.W()
                }
            }
        }
    }

    /**
     * Kind 1 puts call into selectedIds and onDismiss into action, and casts store to MutableState
     * to fit the shared field.
     */
    constructor(
        items: String,
        call: CallViewModel,
        onDismiss: Function0<*>,
        muteOn: MutableState<*>,
        speakerOn: MutableState<*>,
        store: S0.b0_2,
        refreshTrigger: MutableState<*>,
        scope: MutableState<*>,
        context: MutableState<*>
    ) : super() {
        this.kind = 1
        this.items = items
        this.selectedIds = call
        this.action = onDismiss
        this.muteOn = muteOn
        this.speakerOn = speakerOn
        this.store = store as MutableState<*>
        this.refreshTrigger = refreshTrigger
        this.scope = scope
        this.context = context
    }

    /**
     * Kind 2 keeps every argument in the field of the same name.
     */
    constructor(
        items: List<ShopCoupon>,
        selectedIds: e1.u_2,
        scope: CoroutineScope,
        context: Context,
        muteOn: MutableState<*>,
        speakerOn: MutableState<*>,
        action: MutableState<*>,
        refreshTrigger: MutableState<*>,
        store: MutableState<*>
    ) : super() {
        this.kind = 2
        this.items = items
        this.selectedIds = selectedIds
        this.scope = scope
        this.context = context
        this.muteOn = muteOn
        this.speakerOn = speakerOn
        this.action = action
        this.refreshTrigger = refreshTrigger
        this.store = store
    }

    /**
     * Kind 0 stores the order list and click handler, and store is cast to MutableState here as
     * well.
     */
    constructor(
        items: List<ShopOrder>,
        action: Function1<*, *>,
        scope: CoroutineScope,
        context: Context,
        refreshTrigger: Function1<*, *>,
        muteOn: MutableState<*>,
        selectedIds: List<*>,
        store: S0.b0_2,
        speakerOn: MutableState<*>
    ) : super() {
        this.kind = 0
        this.items = items
        this.action = action
        this.scope = scope
        this.context = context
        this.refreshTrigger = refreshTrigger
        this.muteOn = muteOn
        this.selectedIds = selectedIds
        this.store = store as MutableState<*>
        this.speakerOn = speakerOn
    }

}
