/*
 * Serves as one callback object for many unrelated roles. Each constructor fixes kind and stores a
 * target, and every method casts target to the type it needs. As a result, only the methods that
 * match how the instance was built can run without a ClassCastException. The list lookups work on
 * an ArrayList target, the drawing transforms on a Z1.l_2 target, and buildFrameState on a d0.s_2
 * map of previous pointer data, which CallScope.prepareFrames calls on each pass.
 */
package app.http

import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.belleno.app.MainActivity
import com.xiaomi.push.service.XMPushService
import java.io.ByteArrayOutputStream
import java.lang.reflect.Type
import java.util.Objects
import java.util.Optional
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import app.push3.E0_2
import app.push3.N1_2
import app.push3.T2_2
import app.push3.a2
import app.push3.b1_2
import app.push3.e2_2
import app.push3.j0_2
import app.push3.l3_2
import app.push3.s0_2

// Shared callback object; [kind] tells which role an instance was created for.
class DispatchTask : I.c_2<Any?>, i2.j_2<Any?>, I6.g_2<Any?, Any?>, I6.l_2<Any?, Any?>, l0.m_2, V3.h_2, m.w_2, m.j_2, a2, e2_2 {

    /**
     * Every other constructor delegates here with a fixed kind, such as 2 for a list copy or 14
     * for arc segments.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }
    constructor(kind: Int, flag: Boolean) : this(kind, null)
    constructor(g: a4.g_2, client: a4.a_2) : this(13, client)
    constructor(list: ArrayList<*>) : this(2, ArrayList<Any?>(list))
    /**
     * This sets kind 7. The target is the first element of item's list whose class is exactly
     * K.d_2, or null when there is none.
     */
    constructor(item: DispatchTask) : this(7, item.findInstance(K.d_2::class.java) as K.d_2?)

    // Builds one row of arc segments per interval; mode 3 alternates the arc direction.
    constructor(modes: IntArray, timePoints: FloatArray, values: Array<FloatArray>) : this(14, null) {
        // Needs at least one time point and one values row per time point. For example, three time
        // points give two segments.
        val segmentCount = timePoints.size - 1
        val segments = arrayOfNulls<Array<g0.u_2>>(segmentCount)
        var lastArc = 1
        var arcMode = 1
        for (index in 0 until segmentCount) {
            // Modes 1 and 2 set the direction and remember it, and mode 3 flips the remembered
            // direction. Modes 0, 4 and 5 set arcMode without touching lastArc, and other values
            // keep the previous arcMode. Example: modes 3, 3, 0, 3 give 2, 1, 3, 2.
            when (modes[index]) {
                0 -> arcMode = 3
                1 -> {
                    lastArc = 1
                    arcMode = lastArc
                }
                2 -> {
                    lastArc = 2
                    arcMode = lastArc
                }
                3 -> {
                    lastArc = if (lastArc != 1) 1 else 2
                    arcMode = lastArc
                }
                4 -> arcMode = 4
                5 -> arcMode = 5
            }
            val startValues = values[index]
            val endValues = values[index + 1]
            val startTime = timePoints[index]
            val endTime = timePoints[index + 1]
            val pairCount = startValues.size / 2 + startValues.size % 2
            segments[index] = Array(pairCount) { pair ->
                val offset = pair * 2
                g0.u_2(arcMode, startTime, endTime, startValues[offset], startValues[offset + 1], endValues[offset], endValues[offset + 1])
            }
        }
        target = segments
    }

    constructor(count: Int, unit: TimeUnit) : this(22, t1.a_2(s6.d_2.i, count, unit))

    constructor(activity: MainActivity) : this(23, null) {
        val splashScreen: app.media.Dispatcher = if (Build.VERSION.SDK_INT >= 31) {
            splash.Api31SplashHandler(activity)
        } else {
            app.media.Dispatcher(activity)
        }
        splashScreen.attachView()
        target = splashScreen
    }

    constructor(view: View) : this(27, null) {
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = app.ui.view.C_2(view)
            controller.b = view
            target = controller
        } else {
            target = v2.ShortcutKeyMapping(view)
        }
    }

    /**
     * On API 28 and newer, a null device fails early in Objects.requireNonNull. Older versions
     * wrap the handler in b1_2 with 29.
     */
    constructor(device: CameraDevice, handler: Handler) : this(26, null) {
        target = if (Build.VERSION.SDK_INT >= 28) {
            v.q_2(Objects.requireNonNull(device), null)
        } else {
            v.p_2(device, b1_2(29, handler))
        }
    }

    constructor(view: TextView) : this(3, F2.g_2(view))

    /**
     * Modes 18 and 25 get a byte buffer and a plain object. Any other mode gets the d0.s_2 map
     * that buildFrameState reads and updates.
     */
    constructor(mode: Int) : this(mode, null) {
        target = when (mode) {
            18 -> ByteArrayOutputStream()
            25 -> Any()
            else -> d0.s_2<z>(null)
        }
    }

    @JvmField
    val kind: Int

    @JvmField
    var target: Any?

    private fun ignoreError(e: Throwable?) {}

    /**
     * Writes the interface token, the callback built from destination, the request held in target
     * and a null binder, then sends with code 2. The receiving side must read the parcel in this
     * same order.
     */
    override fun D(source: Any, destination: Any) {
        val source2 = source as a4.h_2
        val destination2 = destination as p4.j_2
        val callback = a4.f_2(destination2, 1)
        val service = source2.q() as a4.e_2
        val request = target as a4.a_2
        val parcel = android.os.Parcel.obtain()
        parcel.writeInterfaceToken(service.e)
        g4.c_2.d(parcel, callback)
        g4.c_2.c(parcel, request)
        parcel.writeStrongBinder(null)
        service.a(parcel, 2)
    }

    /**
     * A non-null packet with f equal to 0 and n equal to "PING" schedules s0_2 with 2 and returns.
     * Every other input, null included, schedules it with 1. In both cases, nothing is scheduled
     * unless j0_2.a accepts the service.
     */
    override fun a(source: N1_2?) {
        val service = target as XMPushService
        if (source != null) {
            val packet = source.a
            if (packet.f == 0) {
                if ("PING" == packet.n) {
                    if (j0_2.a(service)) {
                        val time = System.currentTimeMillis()
                        val enabled = T2_2.f(service)
                        w5.h_2.d(service).e(s0_2(service, time, enabled, 2), 0)
                    }
                    return
                }
            }
        }
        if (j0_2.a(service)) {
            val time = System.currentTimeMillis()
            val enabled = T2_2.f(service)
            w5.h_2.d(service).e(s0_2(service, time, enabled, 1), 0)
        }
    }

    /**
     * A submenu is resolved to its root menu before the panel lookup. For a submenu, t is called
     * and v gets true whatever source says; otherwise v gets source. If no panel matches, nothing
     * happens.
     */
    override fun b(destination: m.l_2, source: Boolean) {
        var destination2 = destination
        val rootMenu = destination2.k()
        val isSubMenu = rootMenu !== destination2
        if (isSubMenu) destination2 = rootMenu
        val delegate = target as j.B_2
        val panel = delegate.u0?.find { it != null && it.h === destination2 }
        if (panel != null) {
            if (isSubMenu) {
                delegate.t(panel.a, panel, rootMenu)
                delegate.v(panel, true)
                return
            }
            delegate.v(panel, source)
        }
    }

    /**
     * Listeners are notified only when there is no presenter or its h returns false. The A0
     * callback is called whenever it is set.
     */
    override fun c(source: m.l_2?) {
        val toolbar = target as Toolbar
        val presenter = toolbar.a.L
        if (presenter == null || !presenter.h()) {
            for (listener in toolbar.s0.b as CopyOnWriteArrayList<v2.o_2>) {
                (listener as androidx.fragment.app.x_2).a.s()
            }
        }

        val callback = toolbar.A0
        if (callback != null) {
            callback.c(source)
        }
    }

    override fun d(value: Float, position: Float): Float = 0.0f

    override fun e(input: Any?): Any? {
        val body = input as p6.H_2
        val converter = target as I6.l_2<Any?, Any?>
        return Optional.ofNullable(converter.e(body))
    }

    override fun g(value: Float): Float = (target as app.connect.E_2).g(value)

    override fun h(): Type = target as Type

    override fun i(menu: m.l_2?, item: MenuItem?): Boolean {
        (target as Toolbar).A0
        return false
    }

    /**
     * Matches subclasses too, because isAssignableFrom is used, whereas findInstance compares
     * classes exactly. With a subclass element, asking for its parent class gives true here but
     * null there.
     */
    fun hasInstanceOf(klass: Class<*>): Boolean {
        val it = (target as ArrayList<D.j0_2>).iterator()
        while (it.hasNext()) {
            if (klass.isAssignableFrom(it.next().javaClass)) return true
        }
        return false
    }

    /**
     * The check passes only while b is unset, so the first callback is kept. The returned string
     * names the chain.
     */
    override fun k(callback: i2.i_2<Any?>): Any {
        val chain = target as I.d_2<Any?>
        i4.x_2.e("The result can only set once!", chain.b == null)
        chain.b = callback
        return "FutureChain[$chain]"
    }

    fun findInstance(klass: Class<*>): D.j0_2? {
        return (target as ArrayList<D.j0_2>).find { it.javaClass == klass }
    }

    /**
     * onMenuOpened with 108 is called only for a root menu when o0 is true, a window callback
     * exists and z0 is false. The result is true on every path.
     */
    override fun m(menu: m.l_2): Boolean {
        if (menu === menu.k()) {
            val delegate = target as j.B_2
            if (delegate.o0) {
                val callback = delegate.l.callback
                if (callback != null) {
                    if (!delegate.z0) {
                        callback.onMenuOpened(108, menu)
                    } else {
                        return true
                    }
                } else {
                    return true
                }
            } else {
                return true
            }
        }
        return true
    }

    override fun n(innerObserver: I6.y_2<Any?>): Any? = I6.i_2(innerObserver).also { innerObserver.u(E0_2(6, it)) }

    fun findAllInstances(klass: Class<*>): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        for (element in target as ArrayList<D.j0_2>) {
            if (klass.isAssignableFrom(element.javaClass)) {
                result.add(element)
            }
        }
        return result
    }

    /**
     * kind 1 ignores failures and kind 8 only calls G.n_2.c. Any other kind ends in a
     * NullPointerException.
     */
    override fun onFailure(value: Throwable) {
        if (1 != this.kind) {
            if (8 == this.kind) {
                G.n_2.c("SurfaceProcessorNode")
            } else {
                target as R.n_2
                i4.x_2.e("In-progress recording shouldn't be null", false)
                throw NullPointerException()
            }
        }
    }

    /**
     * kind 1 runs the target. kind 8 closes the surface output when the node's e flag is set and
     * otherwise passes it to the node's b. Any other kind throws AssertionError.
     */
    override fun onSuccess(result: Any?) {
        if (1 != this.kind) {
            if (8 == this.kind) {
                val surfaceOutput = result as N.q_2
                val node = (target as l3_2).b as N.h_2
                if (node.e.get()) {
                    surfaceOutput.close()
                } else {
                    node.b(A3.b_2(node, 20, surfaceOutput), A3.a_2(12, surfaceOutput))
                }
            } else {
                result as List<*>?
                G.n_2.c("Recorder")
                val recordingState = (target as R.n_2).r
                throw AssertionError("Attempted to finalize in-progress recording, but no recording is in progress.")
            }
        } else {
            result as Void?
            (target as N.l_2).run()
        }
    }

    /**
     * When the loader's c is 1, an already completed true future is returned. Otherwise a Z1.g_2
     * linked to a pending state that starts at false is registered, and that state is returned.
     */
    fun acquireFuture(): S0.j1_2<Boolean> {
        val loader = D2.k.a()
        if (loader.c() == 1) {
            return Z1.k(true)
        } else {
            val state = S0.i_2.C(false)
            loader.i(Z1.g_2(state, this))
            return state
        }
    }

    // Shrinks the drawing size by the given insets and moves the origin to the top-left inset.
    fun setSizeClamped(left: Float, top: Float, right: Float, bottom: Float) {
        val drawContext = target as Z1.l_2
        val canvas = drawContext.n()
        // The size is a packed Long with the width's float bits in the high 32 bits and the
        // height's in the low 32. Example: width 100 with left 10 and right 20 becomes 70.
        val width = java.lang.Float.intBitsToFloat((drawContext.z() shr 32).toInt()) - (right + left)
        val height = java.lang.Float.intBitsToFloat((drawContext.z() and 0xFFFFFFFFL).toInt()) - (bottom + top)
        val size = (java.lang.Float.floatToRawIntBits(height).toLong() and 0xFFFFFFFFL) or
            (java.lang.Float.floatToRawIntBits(width).toLong() shl 32)
        if (!(java.lang.Float.intBitsToFloat((size shr 32).toInt()) >= 0.0f &&
                java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt()) >= 0.0f)) {
            graphicslayer.F_2.a("Width and height must be greater than or equal to zero")
        }
        drawContext.K(size)
        canvas.o(left, top)
    }

    fun notifyVisibility(view: View, virtualId: Int, isVisible: Boolean) {
        if (Build.VERSION.SDK_INT >= 27) {
            (target as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }

    /**
     * Each pointer's previous time, position and down state come from the map entry for its id,
     * with the position mapped through positionCalculator.G. A pointer with no entry uses its own
     * time and position and counts as not previously down. The entry is then stored when pointer.e
     * is true and removed otherwise.
     */
    fun buildFrameState(event: H0.u_2, positionCalculator: H1.x_2): i_2 {
        val pointers = event.b as ArrayList<*>
        val changes = d0.s_2<y_2>(pointers.size)
        for (index in 0 until pointers.size) {
            val pointer = pointers[index] as B_2
            val previousData = target as d0.s_2<z>
            val previous = previousData.b(pointer.a)
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            if (previous == null) {
                previousTime = pointer.b
                previousPosition = pointer.d
                previousDown = false
            } else {
                previousPosition = positionCalculator.G(previous.b)
                previousTime = previous.a
                previousDown = previous.c
            }

            changes.d(
                pointer.a,
                y_2(pointer.a, pointer.b, pointer.d, pointer.e, pointer.f, previousTime, previousPosition, previousDown, pointer.g, pointer.i, pointer.j, pointer.k)
            )

            if (pointer.e) {
                previousData.d(pointer.a, z(pointer.b, pointer.c, pointer.e))
            } else {
                previousData.e(pointer.a)
            }
        }
        return i_2(changes, event)
    }

    /**
     * Translates to the pivot, rotates, then translates back, so the pivot point stays fixed. The
     * pivot packs x in the high 32 bits and y in the low 32 bits as float bits.
     */
    fun rotateAround(degrees: Float, pivot: Long) {
        val canvas = (target as Z1.l_2).n()
        val pivotX = (pivot shr 32).toInt()
        val pivotY = (pivot and 0xFFFFFFFFL).toInt()
        canvas.o(java.lang.Float.intBitsToFloat(pivotX), java.lang.Float.intBitsToFloat(pivotY))
        canvas.b(degrees)
        canvas.o(-java.lang.Float.intBitsToFloat(pivotX), -java.lang.Float.intBitsToFloat(pivotY))
    }

    /**
     * Handles the pivot the same way as rotateAround, but scales instead of rotating.
     */
    fun scaleAround(sx: Float, sy: Float, pivot: Long) {
        val canvas = (target as Z1.l_2).n()
        val pivotX = (pivot shr 32).toInt()
        val pivotY = (pivot and 0xFFFFFFFFL).toInt()
        canvas.o(java.lang.Float.intBitsToFloat(pivotX), java.lang.Float.intBitsToFloat(pivotY))
        canvas.a(sx, sy)
        canvas.o(-java.lang.Float.intBitsToFloat(pivotX), -java.lang.Float.intBitsToFloat(pivotY))
    }

    fun translate(dx: Float, dy: Float) {
        (target as Z1.l_2).n().o(dx, dy)
    }
}
