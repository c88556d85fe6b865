/*
 * A single Function1 class whose invoke switches on kind, casting input and target to the types
 * that branch expects. A kind paired with the wrong target or input fails with a
 * ClassCastException. FocusNode.activateFocus uses kind 0 as a traversal visitor. Kind 27 builds
 * fresh kind-27 adapters to walk nested children recursively. The secondary constructor fixes kind
 * to 16.
 */
package app.http

import E1.F0_2
import E1.G0_2
import E1.H0_2

import G1.C0_2

import H1.A0_2
import H1.B0_2
import H1.w0_2

import S0.c0_2

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.os.CancellationSignal

import app.ui.home.x0_2

import k4.L2_2

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Single-argument lambda whose behaviour is selected by [kind]; [target] is the captured value.
 */
class LambdaAdapter(@JvmField val kind: Int, @JvmField val target: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The options argument is not used; only the navigator is captured.
     */
    constructor(navigator: Q2.V_2, options: Q2.J_2?) : this(16, navigator)

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // Reports through the captured flag that some visited node already requested focus,
            // and cancels the rest of the traversal.
            0 -> {
                val node = input as FocusNode
                if (node.focusRequested) {
                    (target as Ref.BooleanRef).element = false
                    C0_2.CancelTraversal
                } else {
                    C0_2.ContinueTraversal
                }
            }
            // Passes the cause to the stored continuation at most once, then clears the field so a
            // later call finds null and does nothing.
            1 -> {
                val cause = input as Throwable?
                val owner = target as A1.V_2
                val continuation = owner.c
                if (continuation != null) {
                    continuation.w(cause)
                }
                owner.c = null
                Unit
            }
            2 -> {
                val path = input as E6.G_2
                (target as E6.u_2).onPathResult(path, "listRecursively")
            }
            // Skipped when owner.F() is Int.MAX_VALUE. Otherwise it adds owner's own entries, then
            // walks the B chain upward, adding each ancestor's keys with the ancestor's value. The
            // walk stops at collector.a's h(), and the !! throws if the chain ends before reaching
            // it.
            3 -> {
                val owner = input as G1.a_2
                if (owner.F() != Int.MAX_VALUE) {
                    if (owner.b().b) {
                        owner.i0()
                    }
                    val collector = target as G1.H_2
                    for (entry in owner.b().i.entries) {
                        G1.H_2.a(collector, entry.key as E1.a_2, (entry.value as Number).toInt(), owner.h())
                    }
                    var current = owner.h().B!!
                    while (current != (collector.a as G1.a_2).h()) {
                        for (key in collector.b(current).keys) {
                            val line = key as E1.a_2
                            G1.H_2.a(collector, line, collector.c(current, line), current)
                        }
                        current = current.B!!
                    }
                }
                Unit
            }
            4 -> {
                val node = input as g1.p_2
                (target as U0.e_2).b(node)
                true
            }
            5 -> (input as l1.B_2).J0((target as l1.f_2).a)
            // Runs only when the listener's h.e() is positive. The packed size holds width in the
            // upper 32 bits and height in the lower 32; for example, 0x0000043800000780 gives
            // width 1080 and height 1920.
            6 -> {
                val scope = input as G1.L_2
                val host = target as H1.m_2
                if (host.b.insetsListener.h.e() > 0) {
                    val size = scope.b().A()
                    val view = host.b
                    val values = view.insetsListener.g
                    val width = (size shr 32).toInt()
                    val height = (size and 0xffffffffL).toInt()
                    for (side in G0_2.b) {
                        val insets = values.g(side)!! as H0_2
                        val rulers = side as F0_2
                        G0_2.a(scope, rulers.c, insets.h, width, height)
                        // The f and g rulers are written only when this side's flag is true; the c
                        // and d rulers are always written.
                        if (insets.b.value as Boolean) {
                            G0_2.a(scope, insets.f, insets.j, width, height)
                            G0_2.a(scope, insets.g, insets.k, width, height)
                        }
                        G0_2.a(scope, rulers.d, insets.i, width, height)
                    }
                    val rects = view.insetsListener.i
                    // Relies on keys and content lining up by index, so entry index of keys names
                    // the four rulers for the Rect stored at the same index.
                    if (rects.i()) {
                        val keys = view.insetsListener.j
                        val content = rects.a
                        val count = rects.b
                        for (index in 0 until count) {
                            val state = content[index] as c0_2<Any?>
                            val key = keys.get(index) as E1.p_2
                            val rect = state.value as Rect
                            scope.d(key.b(), rect.left)
                            scope.d(key.d(), rect.top)
                            scope.d(key.c(), rect.right)
                            scope.d(key.a(), rect.bottom)
                        }
                    }
                }
                Unit
            }
            7 -> {
                val type = (input as O1.s_2).g
                (target as d0.y_2).a(type)
            }
            8 -> H1.L_2.d(input as O1.s_2, target as Resources)
            9 -> {
                input as S0.J_2
                D0.n_2(2, target as w0_2)
            }
            10 -> {
                // A0_2.b is reached through the class, so the compareAndSet lets target.n run at
                // most once for every kind-10 adapter together.
                if (A0_2.b.compareAndSet(false, true)) {
                    (target as a6.c_2).n(Unit)
                }
                Unit
            }
            11 -> {
                val scope = input as p1.e_2
                val canvas = scope.b0().n()
                // With no callback set, nothing is drawn.
                val callback = (target as B0_2).d
                if (callback != null) {
                    callback.invoke(canvas, scope.b0().c as q1.b_2)
                }
                Unit
            }
            // Flushes any pending value first. It then does a linear search of the first c items
            // for holder and removes it if found. owner.b runs whenever the list is empty
            // afterwards, including when holder was not in it.
            12 -> {
                val holder = input as W1.n_2
                val pending = holder.b
                if (pending != null) {
                    holder.a(pending)
                    holder.b = null
                }
                val owner = target as H1.G0_2
                val items = owner.d.a
                val count = owner.d.c
                var index = 0
                while (true) {
                    if (index >= count) {
                        index = -1
                        break
                    }
                    val item: Any? = items[index] as G1.F0_2?
                    if (item == holder) {
                        break
                    }
                    index++
                }
                val list = owner.d
                if (index >= 0) {
                    list.m(index)
                }
                if (list.c == 0) {
                    owner.b.invoke()
                }
                Unit
            }
            13 -> {
                // A null cause leaves the signal untouched; any non-null throwable cancels it.
                if ((input as Throwable?) != null) {
                    (target as CancellationSignal).cancel()
                }
                Unit
            }
            14 -> {
                O1.y_2.g(input as O1.A_2, (target as O1.j_2).a)
                Unit
            }
            15 -> {
                (input as MutableList<Any?>).add((target as s0.W_2).invoke() as Float?)
                true
            }
            // Returns null when the entry has no destination or the navigator yields none. It
            // returns the same entry when the navigator keeps the destination, and otherwise
            // builds a new entry for the returned destination with its own args.
            16 -> {
                val entry = input as Q2.l_2
                val destination = entry.b
                var result: Q2.l_2? = null
                if (destination != null) {
                    entry.a()
                    val navigator = target as Q2.V_2
                    val navigated = navigator.c(destination)
                    if (navigated != null) {
                        if (navigated == destination) {
                            result = entry
                        } else {
                            val state = navigator.b()
                            val args = navigated.d(entry.a())
                            val controller = state.h
                            result = app.push3.U_2.g(controller.a, navigated, args, controller.h(), controller.p)
                        }
                    }
                }
                result
            }
            // A null bundle returns the controller unchanged. The class loader is set before any
            // parcelable is read so stored parcelables can be unmarshalled with the app's classes.
            17 -> {
                val b = input as Bundle?
                val navController = L2_2.a(target as Context)
                if (b != null) {
                    b.setClassLoader(navController.a.classLoader)
                    navController.d = b.getBundle("android-support-nav:controller:navigatorState")
                    navController.e = b.getParcelableArray("android-support-nav:controller:backStack")
                    val bsm = navController.n
                    // The saved-state map is emptied before being refilled, so ids absent from the
                    // bundle do not survive.
                    bsm.clear()
                    val dl = b.getIntArray("android-support-nav:controller:backStackDestIds")
                    val sl = b.getStringArrayList("android-support-nav:controller:backStackIds")
                    if (dl != null && sl != null) {
                        // Pairs dl[i] with sl[i] by position, so sl needs at least dl.size
                        // entries.
                        var i = 0; var j = 0
                        while (i < dl.size) { navController.m.put(dl[i], sl[j]); i++; j++ }
                    }
                    val slti = b.getStringArrayList("android-support-nav:controller:backStackStates")
                    // Each listed id whose array is present becomes a deque in the array's order;
                    // ids without an array are skipped.
                    if (slti != null) for (id in slti) {
                        val pa = b.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                        if (pa != null) {
                            val st = ArrayDeque<Q2.n_2>(pa.size)
                            for (prn in pa) st.addLast(prn as Q2.n_2)
                            bsm.put(id, st)
                        }
                    }
                    navController.f = b.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                navController
            }
            // A value that is target itself prints as "(this)" rather than calling target's
            // toString again from inside its own rendering.
            18 -> { if (input !== (target as d0.E_2)) input.toString() else "(this)" }
            19 -> { if (input !== (target as d0.F_2)) input.toString() else "(this)" }
            20 -> { if (input !== (target as d0.J_2)) input.toString() else "(this)" }
            21 -> { (input == target) }
            // Clamps b and alpha to 0..1 and c and d to -0.5..0.5; for example b = 1.2, c = -0.7
            // becomes 1.0 and -0.5 before the value is built in o1.d_2.x and passed with target to
            // n1.t_2.b.
            22 -> {
                val color = input as g0.r_2
                val second = color.b.coerceIn(0.0f, 1.0f)
                val third = color.c.coerceIn(-0.5f, 0.5f)
                val fourth = color.d.coerceIn(-0.5f, 0.5f)
                val alpha = color.a.coerceIn(0.0f, 1.0f)
                val converted = n1.t_2.b(graphicslayer.C_2.b(second, third, fourth, alpha, o1.d_2.x), target as o1.c_2)
                n1.t_2(converted)
            }
            // True when input differs from the current value of target's d.
            23 -> { input != (target as g0.A0_2).d.value }
            24 -> {
                val layer = input as graphicslayer.P_2
                layer.d(((target as x0_2).j.value as Number).toFloat())
                Unit
            }
            25 -> {
                val density = input as d2.c_2
                (target as G1.G_2).b0(density)
                Unit
            }
            26 -> {
                val focus = input as m1.c_2
                val runner = target as g2.r_2
                if (runner.isAttached) {
                    // Launches only while runner is attached, so a detached runner drops the focus
                    // value.
                    Y5.z.u(runner.coroutineScope, null, null, g2.q_2(runner, focus, null), 3)
                }
                Unit
            }
            // An unattached node skips its subtree. Otherwise its pending child d is visited with
            // a new kind-27 adapter, and that child's subtree is traversed only if the child
            // itself continued. d and c are then cleared on every attached node.
            27 -> {
                val current = input as j1.f_2
                if (!current.node.isAttached) {
                    C0_2.SkipSubtreeAndContinueTraversal
                } else {
                    val child = current.d
                    if (child != null) {
                        val owner = target as A1.A_2
                        val visitor = LambdaAdapter(27, owner)
                        if (visitor.invoke(child) == C0_2.ContinueTraversal) {
                            G1.l_2.z(child, visitor)
                        }
                    }
                    current.d = null
                    current.c = null
                    C0_2.ContinueTraversal
                }
            }
            28 -> {
                // target runs against scope before scope.b() is called.
                val scope = input as p1.c_2
                (target as B3.a_2).invoke(scope)
                (scope as G1.I_2).b()
                Unit
            }
            else -> {
                val layer = input as graphicslayer.P_2
                val params = target as k1.p_2
                val scale = params.a
                // Scale multiplies the layer's existing value rather than replacing it, so 2 with
                // scale 1.5 gives 3; the other four values are set directly.
                layer.A(layer.a() * scale)
                layer.B(params.b)
                layer.f(params.c)
                layer.e(params.d)
                layer.C(params.e)
                Unit
            }
        }
    }
}
