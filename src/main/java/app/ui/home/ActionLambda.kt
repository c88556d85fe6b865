/*
 * ActionLambda is one Function1 whose behaviour is picked by kind, with the four untyped slots
 * first, holder, callback and context cast to whatever that branch needs. The branches cover
 * stepping animation drivers per frame, applying drag or scroll deltas, filling lazy lists,
 * turning incoming chat messages into banners, handling call-permission results, signing out,
 * phone login, picking media, scanning a picked image, submitting reports and registering editor
 * slots. Each invocation reads its captured state, may write to shared state holders, and may
 * launch a task on a passed scope. Only the else branch returns something other than Unit.
 */
package app.ui.home

import S0.c0_2
import S0.j1_2
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.widget.Toast
import com.belleno.app.data.model.Moment
import com.belleno.app.data.model.ShopOrder
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage
import app.chat2.AuthViewModel
import core.CallManager
import core.CallService
import core.PhoneLoginTask
import core.SignalingClient
import java.util.ArrayList
import app.gesture.m1_2
import app.gesture.o1_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import listeners.TaskListener
import navigation.NavBuilderLambda
import order.OrderCardLambda
import order.OrderDetailSingletons
import screens.IndexedKeyLambda
import screens.KeyLambda
import screens.ListItemLambda
import screens.MomentItemContent
import screens.OrderSectionLambda
import screens.RegistrationLambda
import screens.ReportTask
import screens.ResultCallback
import screens.ScanSuccessHandler
import screens.StateItemLambda
import screens.SubmitTask
import session.CallRegistry
import session.UserSession
import util.CallAlerts
import util.MessagePreview
import validation.PhoneValidator
import widgets.ContentLambda
import widgets.ListLambda
import widgets.MediaItem
import widgets.MessageBannerTask

/**
 * The slots are typed Any? and cast inside invoke, so a kind paired with slots of the wrong types
 * throws ClassCastException only when invoked, not at construction.
 */
class ActionLambda(
    val first: Any?,
    val holder: Any?,
    val callback: Any?,
    val context: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Stores order in first, holder in holder, callback in callback and context in context, with
     * kind fixed at 15.
     */
    constructor(order: ShopOrder, callback: Function1<*, *>, holder: H1.n0_2, context: Context) : this(order, holder, callback, context, 15)

    /**
     * Stores list in first, counter in holder, items in callback and state in context, with kind
     * fixed at 4.
     */
    constructor(list: ArrayList<*>, counter: Ref.IntRef, items: List<*>, index: Int, state: r0.q_2) : this(list, counter, items, state, 4)

    /**
     * Dispatches on kind; 0 to 15 have their own branches and every other value falls into else.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            // Computes a candidate value from start and the scope's current value, and compares it
            // with that current value.
            0 -> {
                val scope = p0 as g0.l_2
                val start = first as g0.d_2
                g0.e_2.s(scope, start.c)
                val valueState = scope.e
                val value = g0.d_2.a(start, valueState.value)
                val onUpdate = callback as Function1<Any?, Any?>?
                if (value != valueState.value) {
                    start.c.b.value = value
                    (holder as g0.n_2).b.value = value
                    onUpdate?.invoke(start)
                    scope.a()
                    (context as Ref.BooleanRef).element = true
                } else {
                    onUpdate?.invoke(start)
                }
                return Unit
            }
            1 -> {
                val p = p0 as Long
                val frameState = (first as c0_2<Any?>).value as j1_2<Any?>?
                val frameTime = if (frameState != null) (frameState.value as Number).toLong() else p
                val transition = holder as app.ui.home.K_2
                val startTime = transition.c
                val drivers = transition.a
                val tuning = callback as Ref.FloatRef
                val engine = context as Y5.x_2

                // Long.MIN_VALUE marks a transition that has not started. A change in the scale
                // read from the engine also restarts it: the start becomes p, and every driver
                // gets f = true so it re-captures its own offset.
                if (startTime == Long.MIN_VALUE || tuning.element != g0.e_2.m(engine.l())) {
                    transition.c = p
                    val items = drivers.a
                    for (i in 0 until drivers.c) {
                        (items[i] as app.ui.home.H_2).f = true
                    }
                    tuning.element = g0.e_2.m(engine.l())
                }

                val scale = tuning.element
                // A scale of zero skips timing and puts each driver straight onto h.d.c.
                if (scale == 0.0f) {
                    val items = drivers.a
                    for (i in 0 until drivers.c) {
                        val h = items[i] as app.ui.home.H_2
                        h.c.value = h.d.c
                        h.f = true
                    }
                } else {
                    // Elapsed time is stretched by the scale. For example, a raw gap of 1000 gives
                    // 500 at scale 2.0 and 2000 at scale 0.5.
                    val elapsed = ((frameTime - transition.c) / scale).toLong()
                    val items = drivers.a
                    var allFinished = true
                    for (i in 0 until drivers.c) {
                        val h = items[i] as app.ui.home.H_2
                        if (!h.e) {
                            h.h.b.value = false
                            // On the first frame after a restart, the driver records the current
                            // elapsed time as its own origin g, so d starts at 0 for it.
                            if (h.f) {
                                h.f = false
                                h.g = elapsed
                            }
                            val d = elapsed - h.g
                            h.c.value = h.d.g(d)
                            // Once h.d.f(d) reports true, the driver is skipped on later frames
                            // and no longer keeps the transition running.
                            h.e = h.d.f(d)
                        }
                        if (!h.e) {
                            allFinished = false
                        }
                    }
                    // Stays true while at least one driver is unfinished.
                    transition.d.value = !allFinished
                }
                return Unit
            }
            2 -> {
                val scope = p0 as g0.l_2
                // Delta is the change since the last value seen, held in the FloatRef from first.
                val rawV = (scope.e.value as Number).toFloat()
                val state = first as Ref.FloatRef
                val delta = rawV - state.element
                val remaining = (holder as m1_2).a(delta)
                // The stored value is updated even when scope.a() is called below, so the next
                // delta is measured from here.
                state.element = (scope.e.value as Number).toFloat()
                (callback as Ref.FloatRef).element = (scope.a.b.invoke(scope.f) as Number).toFloat()
                // Compares the delta with what holder.a returned. For example, a delta of 10 and a
                // return of 9.2 differ by 0.8, which is above 0.5, so scope.a() is called.
                if (abs(delta - remaining) > 0.5f) {
                    scope.a()
                }
                return Unit
            }
            3 -> {
                val scope = p0 as g0.l_2
                val total = (scope.e.value as Number).toFloat()
                val state = first as Ref.FloatRef
                val delta = total - state.element
                // Only deltas that fail k0.t0_2.a are passed on to holder.e together with the
                // scroll scope.
                if (!k0.t0_2.a(delta)) {
                    val scrollScope = callback as o1_2
                    val drained = k0.t0_2.a(delta - (holder as S2.b_2).e(scrollScope, delta))
                    // If what is left after holder.e also fails the check, scope.a() is called and
                    // state is not advanced. Otherwise state moves by the full delta.
                    if (!drained) {
                        scope.a()
                        return Unit
                    }
                    state.element += delta
                }
                val finalV = state.element
                // The context predicate judges the accumulated value and decides whether scope.a()
                // is called.
                if ((context as H0.a_2).invoke(finalV) as Boolean) {
                    scope.a()
                }
                return Unit
            }
            4 -> {
                val item = p0 as s0.b0_2
                // A missing item.e counts as zero entries, so 0 is appended to the list.
                val count = item.e?.a() ?: 0
                var lane = 0
                for (i in 0 until count) {
                    val orient = (context as r0.q_2).r
                    // Each packed Long holds two 32-bit spans: the low half is used for Vertical
                    // and the high half otherwise. For example, 0x0000000300000005 gives 5
                    // vertically and 3 horizontally.
                    val span = if (orient == app.gesture.G0_2.Vertical) {
                        item.e?.c(i)?.and(0xffffffffL) ?: 0L
                    } else {
                        item.e?.c(i)?.shr(32) ?: 0L
                    }
                    lane += span.toInt()
                }
                (first as ArrayList<Any?>?)?.add(lane)
                val counter = holder as Ref.IntRef
                // The counter grows by one per call until it equals the size of items, then stays
                // there.
                if (counter.element != (callback as List<*>).size) {
                    counter.element++
                }
                return Unit
            }
            5 -> {
                val handler = first as Handler
                val chatSrc = holder as c0_2<Any?>
                val uState = callback as c0_2<Any?>
                val badge = context as c0_2<Any?>
                val msg = p0 as H6.c_2
                // No banner is built without a logged-in user.
                val user = UserSession.currentUser() ?: return Unit
                try {
                    // Each field read falls back on failure: offline to false, and senderId or
                    // groupId to 0.
                    if (try { msg.b("isOffline") } catch (ex: Exception) { false }) return Unit
                    val senderId = try { msg.d("senderId") } catch (ex: Exception) { 0 }
                    // Messages the current user sent are ignored.
                    if (senderId == user.id) return Unit
                    val chatType = msg.s("chatType", "private")
                    val content = msg.s("content", "")
                    val messageType = msg.s("messageType", "text")
                    val senderObj = msg.q("sender")
                    val groupId = try { msg.d("groupId") } catch (ex: Exception) { 0 }
                    // Group chats target groupId when it is positive and 0 otherwise; private
                    // chats target the sender. For example, group with groupId 42 gives 42, group
                    // with -1 gives 0, and private from sender 7 gives 7.
                    val targetId = if (chatType == "group") (if (groupId > 0) groupId else 0) else senderId

                    val currentList = chatSrc.value as O5.d_2
                    // The predicate held in chatSrc can suppress the banner for this chat type and
                    // target.
                    if (currentList.invoke(chatType!!, targetId) as Boolean) return Unit

                    val title = if (chatType == "group") {
                        msg.s("groupName", "群聊")
                    } else {
                        senderObj?.s("nickname", "未知") ?: "未知"
                    }
                    val avatar = senderObj?.s("avatar", "") ?: ""
                    val body = MessagePreview.format(content, messageType)
                    val senderName = if (chatType == "group" && senderObj != null) {
                        senderObj.s("nickname", "") ?: ""
                    } else ""
                    // Group previews are prefixed with the sender's nickname unless V5.q_2.E
                    // returns true for it.
                    val preview = if (chatType == "group" && !V5.q_2.E(senderName)) {
                        "$senderName: $body"
                    } else body

                    // The banner task is posted to the handler instead of running inline.
                    handler.post(MessageBannerTask(targetId, title, avatar, chatType, preview, uState, badge))
                } catch (ex: Exception) {
                    // A malformed message is ignored.
                }
                return Unit
            }
            6 -> {
                val results = p0 as Map<*, *>
                val replyTcs = holder as CallManager
                val webrtcService = context as SignalingClient
                val kickById = callback as Context
                val fallback = first as O5.a_2
                // No results and all-granted results both go straight to the fallback.
                if (results.values.isEmpty()) {
                    fallback.invoke()
                    return Unit
                }
                val allGranted = results.values.all { it as Boolean }
                if (allGranted) {
                    fallback.invoke()
                    return Unit
                }
                // When any permission is denied, alerts stop and the pending call is cleared
                // before a rejection is sent for it.
                CallAlerts.stop()
                val pending = replyTcs.pendingCall()
                replyTcs.updatePendingCall(null)
                if (pending != null) {
                    // The rejection uses the pending call's callerId in two argument positions and
                    // 0 as the last argument.
                    webrtcService.sendCallResponse(pending.callerId, pending.callType, "rejected", pending.callerId, 0)
                }
                CallRegistry.clear()
                val callType = pending?.callType
                // The video tip is chosen only for a pending video call; a null pending call gets
                // the other tip.
                val tip = if (callType == "video") "视频通话需要相机和麦克风权限" else "语音通话需要麦克风权限"
                Toast.makeText(kickById, tip, Toast.LENGTH_LONG).show()
                return Unit
            }
            7 -> {
                // The string argument becomes the message shown after sign-out.
                val init = p0 as String
                (first as SignalingClient).disconnect()
                (holder as CallService).stop()
                val via = callback as AuthViewModel
                via.message.value = init
                via.signOut(true)
                (context as Q2.G_2).m("auth", NavBuilderLambda(23))
                return Unit
            }
            8 -> {
                val count = p0 as q0.h_2
                val selectedState = first as c0_2<Any?>
                val history = selectedState.value as List<*>
                val countI = history.size
                val contentType = ListLambda(history, 13)
                val rowItem = StateItemLambda(history, selectedState, 1)
                // Adds one row per history entry, built by StateItemLambda with the selected
                // state.
                count.s(countI, null, contentType, a1.e_2(2039820996, rowItem, true))
                val launcher = callback as e.i_2
                val thumbs = context as c0_2<Any?>
                val ctx = holder as Context
                val tail = ContentLambda(ctx, launcher, thumbs, 1)
                // A single trailing item built by ContentLambda follows the history rows.
                q0.h_2.r(count, null, a1.e_2(-2041203173, tail, true), 3)
                return Unit
            }
            9 -> {
                val base = p0 as String
                val peerState = first as c0_2<Any?>
                val peerHex = peerState.value as String
                val errState = callback as c0_2<Any?>
                // The error state is set to true before SubmitTask is launched on the holder
                // scope.
                errState.value = true
                val offerState = context as c0_2<Any?>
                val launch = SubmitTask(peerHex, base, offerState, errState, peerState, null)
                Y5.z.u(holder as Y5.x_2, null, null, launch, 3)
                return Unit
            }
            10 -> {
                val ok = p0 as String
                val peerState = callback as c0_2<Any?>
                val peerHex = peerState.value as String
                val offerState = context as c0_2<Any?>
                val done = ResultCallback(21, offerState)
                val session = first as AuthViewModel
                val filled = PhoneValidator.isValid(peerHex)
                // An invalid phone value resolves done with false at once, and no task is
                // launched.
                if (!filled) {
                    done.invoke(false)
                    return Unit
                }
                // Login runs on the scope obtained from the session, with holder as the second
                // callback handed to PhoneLoginTask.
                val scope = androidx.lifecycle.b0_2.i(session)
                val launch = PhoneLoginTask(session, peerHex, ok, holder as O5.a_2, done, null)
                Y5.z.u(scope, null, null, launch, 3)
                return Unit
            }
            11 -> {
                val targetId = p0 as Int
                val items = first as List<*>
                // When ids repeat, the first matching MediaItem wins.
                val match = items.firstOrNull { (it as MediaItem).id == targetId } as MediaItem?
                if (match != null) {
                    val url = match.url
                    if (url != null) {
                        (holder as c0_2<Any?>).value = url
                        (callback as c0_2<Any?>).value = "image"
                        (context as c0_2<Any?>).value = true
                    }
                }
                return Unit
            }
            12 -> {
                val scanState = first as Context
                val clipboardManager = holder as BarcodeScanner
                val launcher = callback as c0_2<Any?>
                val file = context as c0_2<Any?>
                // A null Uri does nothing.
                val cleanup = p0 as Uri?
                if (cleanup != null) {
                    try {
                        // use closes the stream after decoding. A null stream or an undecodable
                        // image both leave scaled null.
                        val scaled = scanState.getContentResolver().openInputStream(cleanup)?.use { stream ->
                            BitmapFactory.decodeStream(stream)
                        }
                        if (scaled == null) {
                            Toast.makeText(scanState, "无法读取图片", Toast.LENGTH_SHORT).show()
                            return Unit
                        }
                        // The bitmap is passed with rotation 0.
                        val image = InputImage.fromBitmap(scaled, 0)
                        val scan = clipboardManager.process(image) as p4.p_2
                        val executor = p4.k.a
                        // Success and failure listeners are both attached on executor p4.k.a.
                        // Failures reported later go to TaskListener(8), while exceptions thrown
                        // here show the failure toast.
                        scan.c(executor, TaskListener(7, ScanSuccessHandler(scanState, launcher, file, 0)))
                        scan.b(executor, TaskListener(8, scanState))
                    } catch (ex: Exception) {
                        Toast.makeText(scanState, "识别失败", Toast.LENGTH_SHORT).show()
                    }
                }
                return Unit
            }
            13 -> {
                val text = p0 as String
                val momentState = holder as Moment
                val momentsFeedState = callback as c0_2<Any?>
                val isLoading = context as c0_2<Any?>
                // The report text and the moment go to ReportTask, which is launched on the scope
                // held in first.
                val task = ReportTask(momentState, text, momentsFeedState, isLoading, null)
                Y5.z.u(first as Y5.x_2, null, null, task, 3)
                return Unit
            }
            14 -> {
                val detail = p0 as q0.h_2
                val comments = (first as c0_2<Any?>).value as List<*>
                val keyLambda = KeyLambda(6)
                val size = comments.size
                // Keys come from IndexedKeyLambda over the comments list; each row is rendered by
                // MomentItemContent with the moment, scope and change callback.
                val key = IndexedKeyLambda(keyLambda, 3, comments)
                val contentType = ListItemLambda(comments, 23)
                val moment = callback as Moment
                val onChanged = context as O5.a_2
                val scope = holder as Y5.x_2
                val itemContent = MomentItemContent(comments, scope, moment, onChanged)
                detail.s(size, key, contentType, a1.e_2(802480018, itemContent, true))
                return Unit
            }
            15 -> {
                val count = p0 as q0.h_2
                val topBarState = first as ShopOrder
                val noop = holder as H1.n0_2
                val details = callback as Function1<*, *>
                val onBack = context as Context
                val focus = OrderCardLambda(topBarState, 0)
                // Sections are added in a fixed order: two order cards, a separator, the status
                // section, a separator, the actions card, a separator, then the summary.
                q0.h_2.r(count, null, a1.e_2(963593995, focus, true), 3)
                val edit = OrderCardLambda(topBarState, 1)
                q0.h_2.r(count, null, a1.e_2(325301314, edit, true), 3)
                q0.h_2.r(count, null, OrderDetailSingletons.firstSeparator, 3)
                val statusBody = OrderSectionLambda(1, topBarState, details)
                q0.h_2.r(count, null, a1.e_2(-1775030204, statusBody, true), 3)
                q0.h_2.r(count, null, OrderDetailSingletons.secondSeparator, 3)
                val actionsKey = OrderCardLambda(topBarState, 2)
                q0.h_2.r(count, null, a1.e_2(419605574, actionsKey, true), 3)
                q0.h_2.r(count, null, OrderDetailSingletons.thirdSeparator, 3)
                val summaryBody = ContentLambda(topBarState, noop, onBack, 12)
                q0.h_2.r(count, null, a1.e_2(-1680725944, summaryBody, true), 3)
                return Unit
            }
            else -> {
                val measure = p0 as S0.J_2
                val slots = first as app.editor.V_2
                // Registration happens only when slots.b() is true; either way a new
                // app.editor.C_2 is returned.
                if (slots.b()) {
                    val ref = Ref.ObjectRef<Any?>()
                    val ym = RegistrationLambda(slots.d, slots.v, ref, 11)
                    val growingMirror = holder as W1.z
                    val prev = growingMirror.a
                    // prev.f receives the RegistrationLambda before next exists.
                    prev.f(callback as W1.y_2, context as W1.k, ym, slots.w)
                    val next = W1.E_2(growingMirror, prev)
                    growingMirror.b.set(next)
                    // The ref is filled after next is built, so that lambda can reach next through
                    // it. next is also stored in growingMirror.b and slots.e.
                    ref.element = next
                    slots.e = next
                }
                return app.editor.C_2()
            }
        }
    }
}
