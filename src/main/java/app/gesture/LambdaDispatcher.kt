/*
 * Implements a one-argument function whose behaviour is chosen by kind, so that one class serves
 * many small callbacks. captured is the single value each branch closes over; both it and arg are
 * cast to the types that branch expects. A kind paired with the wrong captured type fails with
 * ClassCastException at the cast. Kinds 0 to 28 have their own branches, and any other value falls
 * to the offset-clamping branch. Kinds 9, 11 and 20 run the same whole-pixel scroll algorithm on
 * three different state types.
 */
package app.gesture

import app.api.ContactLookup
import app.effect.DisposeCallback
import app.ui3.IndexTask
import app.ui3.MomentBoundsRegistry
import com.belleno.app.data.model.Message
import com.belleno.app.data.model.Moment
import com.google.mlkit.vision.face.FaceDetector
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LambdaDispatcher(
    /** Lambda kind discriminator */
    val kind: Int,
    val captured: Any?,
) : Function1<Any?, Any?> {

    /**
     * Always builds a kind 21 dispatcher with state as the captured value.
     */
    constructor(state: u0.N_2, tag: DispatcherTag?) : this(21, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        val captured = captured
        return when (kind) {
            0 -> {
                val offset = arg as m1.b_2
                // Passes the offset's a value to applyScroll with the logic's own scroll scope and
                // source, and wraps the result in the same type as the input.
                val logic = captured as ScrollLogic
                m1.b_2(logic.applyScroll(logic.scrollScope, offset.a, logic.scrollSource))
            }
            1 -> {
                val entry = arg as Map.Entry<*, *>
                val id = entry.key as Int
                val name = entry.value as String
                // An entry passes only when its id is not in ContactLookup.reservedIds and its
                // name is in the captured set, so a reserved id is rejected whatever its name.
                ContactLookup.reservedIds.contains(id).not() && (captured as HashSet<*>).contains(name)
            }
            2 -> {
                arg as j6.a_2
                captured as l6.S_2
                Unit
            }
            3 -> {
                val index = arg as Int
                val descriptor = captured as l6.V_2
                descriptor.e[index] + ": " + descriptor.h(index).a()
            }
            4 -> {
                val builder = arg as j6.a_2
                val serializer = captured as l6.h0_2
                j6.a_2.a(builder, "first", serializer.a.e())
                j6.a_2.a(builder, "second", serializer.b.e())
                j6.a_2.a(builder, "third", serializer.c.e())
                Unit
            }
            5 -> {
                arg as E1.k0_2
                val vector = captured as U0.e_2
                val items = vector.a
                val size = vector.c
                for (i in 0 until size) {
                    (items[i] as E1.W_2).c()
                }
                Unit
            }
            6 -> {
                val info = arg as H1.I0_2
                // Sets the name to "padding" and records the captured value under "paddingValues".
                info.a = "padding"
                info.c.b(captured as o0.z0_2, "paddingValues")
                Unit
            }
            7 -> {
                arg as Int
                // Ignores the index and returns the same captured value for every index.
                captured
            }
            8 -> {
                val index = arg as Int
                val measurer = captured as q0.l_2
                measurer.G(index, measurer.d)
            }
            9 -> {
                // Scrolls by whole pixels and keeps the sub-pixel remainder pending
                var delta = -(arg as Float)
                val state = captured as q0.y_2
                var consumed = 0f
                // A negative delta runs only if state.d() holds, a positive one only if state.c()
                // holds, and zero passes both checks; when blocked, 0 is returned.
                if ((!(delta < 0f) || state.d()) && (!(delta > 0f) || state.c())) {
                    if (!(abs(state.h) <= 0.5f)) {
                        n0.a_2.c("entered drag with non-zero pending scroll")
                    }
                    state.d = true
                    state.h += delta
                    // Only a pending amount above half a pixel is rounded and applied; for
                    // example, 0.3 stays pending and 1.3 is applied as 1.
                    if (abs(state.h) > 0.5f) {
                        val pending = state.h
                        val rounded = Math.round(pending)
                        var result: q0.o_2? = null
                        val measured = (state.f.value as q0.o_2).a(rounded, !state.b)
                        if (measured != null) {
                            val approach = state.c
                            // When an approach state exists, the measured result is used only if
                            // the approach also accepts the rounded amount; otherwise the fallback
                            // branch runs.
                            if (approach != null) {
                                val approachResult = approach.a(rounded, true)
                                if (approachResult != null) {
                                    state.c = approachResult
                                    result = measured
                                }
                            } else {
                                result = measured
                            }
                        }
                        if (result != null) {
                            state.g(result, state.b, true)
                            s0.l_2.m(state.v)
                            state.i(pending - state.h, result)
                        } else {
                            state.k?.k()
                            state.i(pending - state.h, state.h())
                        }
                    }
                    // Any remainder still above half a pixel is taken out of delta and dropped, so
                    // the caller is told only what was absorbed; for example, delta 2.7 with 2.7
                    // still pending returns 0.
                    if (!(abs(state.h) <= 0.5f)) {
                        delta -= state.h
                        state.h = 0f
                    }
                    consumed = delta
                }
                -consumed
            }
            10 -> {
                val index = arg as Int
                (captured as r0.w_2).d(index)
            }
            // Same whole-pixel scroll as kind 9, on r0.z state with g as the pending amount.
            11 -> {
                var delta = -(arg as Float)
                val state = captured as r0.z
                var consumed = 0f
                if ((!(delta < 0f) || state.d()) && (!(delta > 0f) || state.c())) {
                    if (!(abs(state.g) <= 0.5f)) {
                        n0.a_2.c("entered drag with non-zero pending scroll")
                    }
                    state.g += delta
                    if (abs(state.g) > 0.5f) {
                        val pending = state.g
                        val rounded = pending.roundToInt()
                        var result: r0.q_2? = null
                        val measured = (state.e.value as r0.q_2).a(rounded, !state.b)
                        if (measured != null) {
                            val approach = state.c
                            if (approach != null) {
                                val approachResult = approach.a(rounded, true)
                                if (approachResult != null) {
                                    state.c = approachResult
                                    result = measured
                                }
                            } else {
                                result = measured
                            }
                        }
                        if (result != null) {
                            state.f(result, state.b, true)
                            s0.l_2.m(state.r)
                            state.h(pending - state.g, result)
                        } else {
                            state.j?.k()
                            state.h(pending - state.g, state.g())
                        }
                    }
                    if (!(abs(state.g) <= 0.5f)) {
                        delta -= state.g
                        state.g = 0f
                    }
                    consumed = delta
                }
                -consumed
            }
            12 -> {
                // Kinds 12, 13 and 23 only type-check arg and return a DisposeCallback with their
                // own code around the captured object.
                arg as S0.J_2
                DisposeCallback(10, captured as s0.x_2)
            }
            13 -> {
                arg as S0.J_2
                DisposeCallback(12, captured as s0.H_2)
            }
            14 -> {
                val predicate = captured as d1.g_2?
                if (predicate != null) predicate.b(arg) else true
            }
            15 -> {
                val node = arg as G1.D0_2
                val request = (node as s0.i0_2).a
                val ref = captured as Ref.ObjectRef<MutableList<s0.L_2>?>
                var requests = ref.element
                // The list is created on the first match and written back to ref, so the caller
                // sees all requests gathered during the traversal.
                if (requests != null) {
                    requests.add(request)
                } else {
                    requests = mutableListOf(request)
                }
                ref.element = requests
                // Returns the skip-subtree value, so the children of a matching node are not
                // visited while traversal goes on elsewhere.
                G1.C0_2.SkipSubtreeAndContinueTraversal
            }
            16 -> {
                val scope = arg as p1.e_2
                p1.e_2.E(scope, captured as graphicslayer.G_2, 0f, 0L, null, 126)
                Unit
            }
            17 -> {
                arg as d2.c_2
                val rect = captured as m1.c_2
                val x = rect.a.roundToInt()
                // The x coordinate goes in the high 32 bits and the second coordinate in the low
                // 32 bits; the mask keeps a negative value, whose Long form is all ones, from
                // overwriting x.
                val packed = (0xffffffffL and rect.b.roundToInt().toLong()) or (x.toLong() shl 32)
                d2.j_2(packed)
            }
            18 -> {
                arg as d2.c_2
                val x = ((captured as S0.a0_2) as S0.j0_2).e().roundToInt()
                // Same packing as kind 17, with 0 in the low half.
                val packed = (0xffffffffL and 0L) or (x.toLong() shl 32)
                d2.j_2(packed)
            }
            19 -> {
                arg as Int
                captured as t0.y_2
            }
            20 -> {
                // Same whole-pixel scroll as kind 9, with o as the pending amount; the fallback
                // passes layoutState.value directly.
                var delta = -(arg as Float)
                val state = captured as t0.w_2
                var consumed = 0f
                if ((!(delta < 0f) || state.d()) && (!(delta > 0f) || state.c())) {
                    if (!(abs(state.o) <= 0.5f)) {
                        n0.a_2.c("entered drag with non-zero pending scroll")
                    }
                    state.o += delta
                    if (abs(state.o) > 0.5f) {
                        val pending = state.o
                        val rounded = pending.roundToInt()
                        val layoutState = state.d
                        var result: t0.n_2? = null
                        val measured = (layoutState.value as t0.n_2).a(rounded, !state.a_5)
                        if (measured != null) {
                            val approach = state.b
                            if (approach != null) {
                                val approachResult = approach.a(rounded, true)
                                if (approachResult != null) {
                                    state.b = approachResult
                                    result = measured
                                }
                            } else {
                                result = measured
                            }
                        }
                        if (result != null) {
                            state.f(result, state.a_5, true)
                            s0.l_2.m(state.u)
                            state.h(pending - state.o, result)
                        } else {
                            state.h?.k()
                            state.h(pending - state.o, layoutState.value as t0.n_2)
                        }
                    }
                    if (!(abs(state.o) <= 0.5f)) {
                        delta -= state.o
                        state.o = 0f
                    }
                    consumed = delta
                }
                -consumed
            }
            21 -> {
                val distance = arg as Float
                val owner = captured as u0.N_2
                val count = owner.b.o()
                val state = owner.b
                // count and the divisor both come from o() on owner.b, so a zero gives 0 steps
                // rather than an infinite or NaN quotient; for example, distance 250 over 100
                // gives 2.5, which rounds to 3 steps.
                val steps = (if (count != 0) distance / state.o() else 0f).roundToInt()
                val target = state.k((state.d.c as S0.k0_2).e() + steps)
                state.s.f(target)
                Unit
            }
            22 -> {
                val message = arg as Message
                (captured as Set<*>).contains(message.id)
            }
            23 -> {
                arg as S0.J_2
                DisposeCallback(16, captured as FaceDetector)
            }
            24 -> {
                val index = arg as Int
                (captured as CoroutineScope).launch(
                    block = IndexTask(index, null) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            25 -> {
                (captured as S0.i0_2).f(arg as Double)
                Unit
            }
            26 -> {
                val coordinates = arg as E1.x_2
                val id = (captured as Moment).id
                val bounds = E1.A_2.i(coordinates).g0(coordinates, true)
                // Keyed by moment id, so a later layout of the same moment replaces its earlier
                // bounds.
                MomentBoundsRegistry.bounds.put(id, bounds)
                Unit
            }
            27 -> {
                val value = arg as Int
                ((captured as S0.b0_2) as S0.k0_2).f(value)
                Unit
            }
            28 -> {
                (arg as O1.A_2).d(
                    J0.N_2.c,
                    J0.M_2(app.editor.I_2.Cursor, (captured as J0.m_2).a(), J0.L_2.Middle, true)
                )
                Unit
            }
            else -> {
                // Clamps the scroll so the offset stays within [0, max]
                var delta = arg as Float
                val state = captured as y0.t0_2
                // Example: offset 90, max 100 and delta 25 give next 115, so the applied delta is
                // 10 and the offset becomes 100; offset 5 with delta -8 applies -5. The applied
                // delta is what the branch returns.
                val offset = state.a
                val next = offset.e() + delta
                val max = state.b
                if (next > max.e()) {
                    delta = max.e() - offset.e()
                } else if (next < 0f) {
                    delta = -offset.e()
                }
                offset.f(offset.e() + delta)
                delta
            }
        }
    }
}
