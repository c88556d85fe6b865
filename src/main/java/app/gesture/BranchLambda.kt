/*
 * Packs many unrelated one-argument callbacks into one function class. Each instance holds two
 * captured values and an opcode, and invoke casts the argument and the captures to the types the
 * chosen branch expects, so an opcode paired with the wrong captures fails with ClassCastException
 * only when that branch runs. ContentCollectLambda builds it with opcode 0 and PagerInitLambda
 * with opcode 1 for ForEachDelta. The other branches place layout content, emit lazy-list items,
 * start chat coroutines or store settings, and any opcode outside 0 to 28 falls through to the
 * last branch.
 */
package app.gesture

import O0.E5_2
import O0.F5_2
import O0.P5_2
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.Window
import android.webkit.GeolocationPermissions
import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import com.belleno.app.data.model.Hotel
import com.belleno.app.data.model.Message
import app.ui2.FileUtils
import app.ui2.ListIndexLambda
import app.ui2.MessageAnchor
import app.ui2.MessageBounds
import app.ui2.TicketVerifier
import app.ui3.ControllerDisposer
import app.ui3.ErrorMessageTask
import app.ui3.ListItemContent
import app.ui3.MessageIdTask
import app.ui3.StateToggleAction
import app.chat2.ChatViewModel
import app.chat2.ClearIdFromStateSet
import app.chat2.FavoriteMessageTask
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared function object; [opcode] selects the branch that [invoke] runs.
 */
@Suppress("UNCHECKED_CAST")
class BranchLambda(val capturedFirst: Any?, val opcode: Int, val capturedSecond: Any?) : (Any?) -> Any? {

    // The opcode argument is ignored; this form always runs branch 7.
    constructor(capturedFirst: Function1<*, *>?, opcode: Int, capturedSecond: q0.o_2) :
        this(capturedFirst as Any?, 7, capturedSecond as Any?)

    override fun invoke(o: Any?): Any? {
        // p1 is the call argument, p2 the first capture and p3 the second; each branch casts only
        // the slots it uses, so an unused slot may hold anything, including null.
        val p1 = o
        val p2 = capturedFirst
        val p3 = capturedSecond
        when (opcode) {
            0 -> {
                val delta = (p1 as DragDelta).delta
                val node = p3 as DraggableNode
                // The sign is -1 when reverseDirection is set and goes with the raw delta into
                // m1.b_2.g; the returned Long packs two floats, so with 3.0f in the high half and
                // 5.0f in the low half a vertical node reads 5.0f and a horizontal one 3.0f.
                val res = m1.b_2.g(if (node.reverseDirection) -1.0f else 1.0f, delta)
                // Component of the packed offset along the drag axis.
                val axisDelta = Float.fromBits(
                    (if (node.orientation == Orientation.Vertical) res and 0xffffffffL else res shr 32).toInt()
                )
                val dragScope = p2 as E5_2
                // dragScope.a picks the receiver: 0 passes the axis delta to F5_2.b, and any other
                // value passes it through the w_2 state's e and then to P0.u_2.a together with the
                // state's n.
                when (dragScope.a) {
                    0 -> (dragScope.b as F5_2).b(axisDelta)
                    else -> {
                        val state = dragScope.b as P0.w_2
                        P0.u_2.a(state.n, state.e(axisDelta))
                    }
                }
                return Unit
            }
            1 -> {
                val v: DragDelta = p1 as DragDelta
                // Here the sign comes from the delta's own isReversed flag rather than from the
                // ScrollingLogic, and the selector passed to m1.b_2.a is 1 for horizontal and 2
                // otherwise.
                val p = (if (v.isReversed) (-1.0f) else 1.0f)
                val q: ScrollingLogic = p3 as ScrollingLogic
                val orient: Orientation = q.orientation
                val vec: Long = v.delta
                // Keep only the component along the scroll axis.
                val projected = if (orient == Orientation.Horizontal) m1.b_2.a(0.0f, 1, vec) else m1.b_2.a(0.0f, 2, vec)
                // The sign and projected vector go through m1.b_2.g, and the result reaches the
                // nested scroll scope through scrollBy with 1 as its first argument.
                val scaledVelocity = m1.b_2.g(p, projected)
                (p2 as NestedScrollScope).scrollBy(1, scaledVelocity)
                return Unit
            }
            2 -> {
                val accumulator = p2 as DeltaAccumulator
                val velocity = accumulator.pendingDelta
                // The pending value is cleared before the callback runs, so anything added to the
                // accumulator during the callback is kept for the next call instead of being
                // wiped.
                accumulator.pendingDelta = 0.0f
                (p3 as (Float) -> Any?).invoke(velocity)
                return Unit
            }
            3 -> {
                val v = p1 as E1.k0_2
                val target = p2 as o0.s0_2
                val placeable = p3 as E1.l0_2
                // Both paths place the same placeable with target.a and target.b converted through
                // v.l0; the c flag only chooses between E1.k0_2.m and v.g, which also gets 0.0f.
                if (target.c) {
                    E1.k0_2.m(v, placeable, v.l0(target.a), v.l0(target.b))
                } else {
                    v.g(placeable, v.l0(target.a), v.l0(target.b), 0.0f)
                }
                return Unit
            }
            4 -> {
                val v = p1 as E1.k0_2
                val node = p2 as o0.u0_2
                // The offset packs two ints, high 32 bits first and low 32 bits second, so
                // 0x0000000A_00000014 places at 10 and 20; node.b picks E1.k0_2.w over E1.k0_2.A.
                val offset = (node.a.invoke(v) as d2.j_2).a
                val placeable = p3 as E1.l0_2
                if (node.b) {
                    E1.k0_2.w(v, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
                } else {
                    E1.k0_2.A(v, placeable, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
                }
                return Unit
            }
            5 -> {
                val v = p1 as E1.k0_2
                val target = p2 as o0.y0_2
                val key = target.e
                val placeable = p3 as E1.l0_2
                // Same placement choice as opcode 3, with the flag read from target.e.
                if (key) {
                    E1.k0_2.m(v, placeable, v.l0(target.a), v.l0(target.b))
                } else {
                    v.g(placeable, v.l0(target.a), v.l0(target.b), 0.0f)
                }
                return Unit
            }
            6 -> {
                val node = p2 as o0.X0_2
                val view = p3 as View
                node.a(view)
                return H1.P_2(node, 9, view)
            }
            7 -> {
                val scope = p1 as s0.b0_2
                val function = p2 as Function1<Any?, Any?>?
                if (function != null) {
                    val count = scope.e?.a() ?: 0
                    for (index in 0 until count) {
                        if ((p3 as q0.o_2).p == Orientation.Vertical) {
                            scope.e?.c(index)
                        } else {
                            scope.e?.c(index)
                        }
                    }
                    function.invoke(q0.q_2())
                }
                return Unit
            }
            8 -> {
                val lineIndex = p1 as Int
                val line = (p2 as r0.w_2).c(lineIndex)
                val spans = line.c as List<*>
                val list = ArrayList<Pair<Int, d2.a_2>>(spans.size)
                val size = spans.size
                // Item indices start at line.b and slots add up span widths: with line.b 4 and
                // spans 2 and 1, the result is item 4 from slot 0 with span 2, then item 5 from
                // slot 2 with span 1.
                var itemIndex = line.b
                var startSlot = 0
                for (i in 0 until size) {
                    val span = (spans[i] as r0.d_2).a.toInt()
                    val constraints = (p3 as p6.m_2).a(startSlot, span)
                    list.add(Pair(itemIndex, d2.a_2(constraints)))
                    itemIndex++
                    startSlot += span
                }
                return list
            }
            9 -> {
                val index = p1 as Int
                val provider = p2 as p6.m_2
                val state = provider.e as r0.w_2
                // A single item gets its span from the state's g and constraints from slot 0 with
                // that span; a fixed 0 and factory.d pass through to factory.G.
                val span = state.g(index)
                val constraints = provider.a(0, span)
                val factory = p3 as r0.o_2
                return factory.G(index, 0, span, constraints, factory.d)
            }
            10 -> {
                val holder = p2 as s0.c_2
                // Each reference is nulled right after use, so a second call finds both null and
                // does nothing through the safe calls.
                holder.a?.b()
                holder.a = null
                val owner = p3 as s0.d_2
                owner.b?.complete(Unit)
                owner.b = null
                return Unit
            }
            11 -> {
                val holder = p2 as s0.Z_2
                holder.c.i(p3)
                return H1.P_2(holder, 10, p3)
            }
            12 -> {
                val map = p1 as Map<String, List<Any?>>
                return s0.Z_2(p2 as d1.g_2, map, p3 as d1.d_2)
            }
            13 -> {
                val scope = p1 as q0.h_2
                // Emits one lazy item per element of the captured list, keyed through
                // IndexedItemKey over that list, with content built by B3.e_2 from the second
                // capture.
                val keyOf = k3.y_2(17)
                val list = p2 as List<*>
                val size = list.size
                val key = S0.IndexedItemKey(keyOf, 4, list)
                val contentType = ListIndexLambda(list, 2)
                val itemContent = B3.e_2(list, 1, p3 as Function3<*, *, *, *>)
                scope.s(size, key, contentType, a1.e_2(802480018, itemContent, true))
                return Unit
            }
            14 -> {
                val context = p2 as Context
                // A context that is not a d.n_2 gives a null activity, so no window flag is set,
                // yet the returned H1.P_2 is still built with that null and the player.
                val activity: Activity? = context as? d.n_2
                if (activity != null) {
                    val window: Window? = activity.window
                    // Keep the screen on.
                    window?.addFlags(128)
                }
                return H1.P_2(activity, 13, p3 as ExoPlayer)
            }
            15 -> {
                val file = p1 as File
                // The type is resolved against the captured context before the callback gets the
                // file and its type together.
                val type = FileUtils.resolveType(p3 as Context, file)
                (p2 as (File, String) -> Any?).invoke(file, type)
                return Unit
            }
            16 -> {
                val bounds = p1 as m1.c_2
                (p2 as (File, m1.c_2) -> Any?).invoke(p3 as File, bounds)
                return Unit
            }
            17 -> {
                val scope = p1 as E1.k0_2
                val placeAll = J0.X_2(1, p3 as ArrayList<*>)
                // scope.a is true only while placeAll runs over the captured list and is set back
                // to false afterwards.
                scope.a = true
                placeAll.invoke(scope)
                scope.a = false
                (p2 as MutableState<*>).value
                return Unit
            }
            18 -> {
                val scope = p1 as q0.h_2
                val state: State<List<*>> = p2 as MutableState<List<*>>
                // Emits one unkeyed item per entry of the state's list; the size is read once for
                // the count and read again for the trailing-item check.
                val value = state.value
                val size = value.size
                val contentType = ListIndexLambda(value, 10)
                val itemContent = ListItemContent(value, 1)
                scope.s(size, null, contentType, a1.e_2(802480018, itemContent, true))
                // The extra trailing item is shown only while fewer than 9 entries exist.
                if (state.value.size < 9) {
                    val addItem = D0.OneValueScopedContent(7, p3 as e.i_2)
                    q0.h_2.r(scope, null, a1.e_2(1819434856, addItem, true), 3)
                }
                return Unit
            }
            19 -> {
                val id = p1 as Int
                val messages = p2 as List<*>
                // Only the first message with a matching id is used; an id with no match leaves
                // favourites unchanged.
                val message = messages.firstOrNull { (it as Message).id == id } as Message?
                if (message != null) {
                    val viewModel = p3 as ChatViewModel
                    // Toggles the favourite: an id already in favoriteIds launches
                    // ClearIdFromStateSet, otherwise FavoriteMessageTask, both on the view model's
                    // scope.
                    if (viewModel.favoriteIds.value.contains(message.id)) {
                        val messageId = message.id
                        viewModel.viewModelScope.launch(block = ClearIdFromStateSet(messageId, viewModel))
                    } else {
                        viewModel.viewModelScope.launch(block = FavoriteMessageTask(message, viewModel))
                    }
                }
                return Unit
            }
            20 -> {
                val data = p1 as H6.c_2
                var messageId = 0
                try {
                    messageId = data.d("messageId")
                } catch (e: Exception) {
                    // A missing or unreadable id leaves it at 0 and is ignored.
                }
                // Only ids above 0 launch MessageIdTask on the captured scope; 0 and negative
                // values are dropped.
                if (messageId > 0) {
                    (p2 as CoroutineScope).launch(block = MessageIdTask(messageId, p3 as ChatViewModel))
                }
                return Unit
            }
            21 -> {
                val errMsg = p1 as String
                (p2 as CoroutineScope).launch(block = ErrorMessageTask(p3 as P5_2, errMsg))
                return Unit
            }
            22 -> {
                val coordinates = p1 as E1.x_2
                val id = (p2 as Message).id
                val bounds = E1.A_2.f(coordinates, true)
                val density = p3 as d2.c_2
                val size = density.Z(MessageAnchor.size)
                // Square of the anchor size centred in the measured bounds.
                val left = (bounds.c - bounds.a - size) / 2.0f + bounds.a
                val top = (bounds.d - bounds.b - size) / 2.0f + bounds.b
                MessageBounds.byId.put(id, m1.c_2(left, top, left + size, size + top))
                return Unit
            }
            23 -> {
                val receiver = p1 as O1.A_2
                // The string resource is formatted with the captured string as its argument before
                // going to O1.y_2.c with the receiver.
                O1.y_2.c((p2 as Context).getString(2131820637, p3 as String), receiver)
                return Unit
            }
            24 -> {
                val onTicket = p1 as Function1<*, *>
                val stateAction = StateToggleAction(21, p3 as MutableState<*>)
                val ticketCallback = e1.IntArgumentCallbacks(3, onTicket)
                (p2 as TicketVerifier).verify(stateAction, ticketCallback)
                return Unit
            }
            25 -> {
                val controller = p2 as LifecycleCameraController
                controller.bindToLifecycle(p3 as LifecycleOwner)
                return ControllerDisposer(controller, 0)
            }
            26 -> {
                val scope = p1 as q0.h_2
                val facilities: List<String> = (p2 as Hotel).facilities
                val size = facilities.size
                val contentType = ListIndexLambda(facilities, 26)
                val itemContent = B3.e_2(facilities, 6, p3)
                scope.s(size, null, contentType, a1.e_2(802480018, itemContent, true))
                return Unit
            }
            27 -> {
                // The same granted value is passed as both the allow flag and the retain flag for
                // the captured origin.
                val granted = p1 as Boolean
                (p2 as GeolocationPermissions.Callback).invoke(p3 as String, granted, granted)
                return Unit
            }
            28 -> {
                // When granted the captured action runs; otherwise a fixed message text is written
                // to the state and the action does not run.
                if (p1 as Boolean) {
                    (p2 as () -> Any?).invoke()
                } else {
                    (p3 as MutableState<String>).value = "\u9700\u8981\u76f8\u673a\u6743\u9650\u624d\u80fd\u626b\u8138"
                }
                return Unit
            }
            else -> {
                // The float level is truncated toward zero, so 2.7f stores 2 and -1.5f stores -1.
                val level = (p1 as Float).toInt()
                val state = p3 as MutableState<Int>
                // The state is updated first and its value then saved under chat_font_level; apply
                // writes the preferences asynchronously.
                state.value = level
                (p2 as SharedPreferences).edit().putInt("chat_font_level", state.value).apply()
                return Unit
            }
        }
    }
}
