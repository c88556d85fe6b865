/*
 * Lets callers read a response, take over its connection and report failures for one exchange. It
 * also runs a pointer-input pass through objects kept in the same slots. Each untyped field is
 * cast in each method, so a slot must hold the type that the invoked method expects. IOExceptions
 * from reading headers or opening the body go through trackFailure before they are rethrown.
 */
package app.http

import java.io.IOException
import java.net.SocketException

class CallScope {
    @JvmField
    var call: Any? = null
    @JvmField
    var codec: Any? = null
    @JvmField
    var eventListener: Any? = null
    @JvmField
    var released = false
    @JvmField
    var tracker: Any? = null

    /**
     * The error is tracked before the hand-off, so the connection is already marked when the call
     * sees it. Note that the call's h takes requestDone before responseDone.
     */
    fun finishCall(responseDone: Boolean, requestDone: Boolean, e: IOException?): IOException? {
        if (e != null) {
            trackFailure(e)
        }

        val realCall = call as t6.h_2

        return realCall.h(this, requestDone, responseDone, e)
    }

    /**
     * This can run only once per call. The call's j flag is checked and then set here, so a second
     * attempt throws IllegalStateException.
     */
    @Throws(SocketException::class)
    fun acquireConnection(): t6.j_2 {
        val realCall = call as t6.h_2

        if (realCall.j) {
            throw IllegalStateException("Check failed.".toString())
        } else {
            realCall.j = true
            realCall.e.j()

            val connection = (tracker as u6.d_2).f()

            val socket = connection.d!!

            val source = connection.h!!

            val sink = connection.i!!

            socket.soTimeout = 0

            connection.k()

            return t6.j_2(source, sink, this)
        }
    }

    @Throws(IOException::class)
    fun openResponseBody(response: p6.E_2): p6.G_2 {
        val exchangeCodec = tracker as u6.d_2

        return try {
            val contentType = p6.E_2.b("Content-Type", response)
            val contentLength = exchangeCodec.d(response)
            val rawSource = exchangeCodec.c(response)
            val source = t6.c_2(this, rawSource, contentLength)
            p6.G_2(contentType, contentLength, E6.b_2.c(source), 1)
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    // Result bits: 1 = dispatched, 2 = movement consumed, 4 = any change consumed.
    fun prepareFrames(pointerEvent: H0.u_2, positionCalculator: H1.x_2, isInBounds: Boolean): Int {
        val hitResult = codec as G1.q_2

        // Reentrancy guard: a pass started while another pass is running does nothing and reports
        // no bits.
        if (released) return 0

        val internalEvent: i_2
        try {
            // The flag is lowered again if building throws, so an exception never leaves later
            // passes blocked.
            released = true
            internalEvent = (tracker as DispatchTask).buildFrameState(pointerEvent, positionCalculator)
        } catch (throwable: Throwable) {
            released = false
            throw throwable
        }

        val changes = internalEvent.c as d0.s_2<*>

        try {
            // allUp stays true only when no change has d or h set. In that case every change is
            // hit-tested below; otherwise only the changes that x_2.b accepts are tested.
            var allUp = true
            for (index in 0 until changes.f()) {
                val change = changes.g(index) as y_2
                if (change.d || change.h) {
                    allUp = false
                    break
                }
            }

            val hitPathTracker = eventListener as e_2
            for (index in 0 until changes.f()) {
                val change = changes.g(index) as y_2
                if (allUp || x_2.b(change)) {
                    (call as G1.G_2).A(change.c, codec as G1.q_2, change.i, true)
                    if (!hitResult.a.h()) {
                        hitPathTracker.a(change.a, hitResult, x_2.b(change))
                        hitResult.clear()
                    }
                }
            }

            val dispatched = if (hitPathTracker.b(internalEvent, isInBounds)) 1 else 0

            var movementConsumed = 0
            if (!internalEvent.b) {
                for (index in 0 until changes.f()) {
                    val change = changes.g(index) as y_2
                    if (!m1.b_2.c(x_2.i(change, true), 0L) && change.b()) {
                        movementConsumed = 1
                        break
                    }
                }
            }

            var anyConsumed = 0
            for (index in 0 until changes.f()) {
                if ((changes.g(index) as y_2).b()) {
                    anyConsumed = 1
                    break
                }
            }

            released = false
            // Example: an event that was dispatched, with no consumed movement but one consumed
            // change, gives 1 or 0 or 4 = 5.
            return dispatched or (movementConsumed shl 1) or (anyConsumed shl 2)
        } catch (throwable: Throwable) {
            released = false
            throw throwable
        }
    }

    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): p6.D_2? {
        return try {
            val exchangeCodec = tracker as u6.d_2
            val builder = exchangeCodec.e(expectContinue)
            if (builder != null) builder.m = this
            builder
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    /**
     * The counters change under the connection's lock, so concurrent failures on one connection
     * are counted one at a time.
     */
    fun trackFailure(iOException: IOException) {
        released = true
        val finder = eventListener as t6.d_2
        finder.c(iOException)
        val connection = (tracker as u6.d_2).f()
        val realCall = call as t6.h_2
        synchronized(connection) {
            // For a w6.A_2 with code 8, the first such failure only makes n 1. The second makes n
            // 2, sets j and adds 1 to l. Code 9 leaves the connection alone when the call's u is
            // true. Any other code sets j and adds 1 to l.
            if (iOException is w6.A_2) {
                if (iOException.a == 8) {
                    connection.n++
                    if (connection.n > 1) {
                        connection.j = true
                        connection.l++
                    }
                } else if (iOException.a != 9 || !realCall.u) {
                    connection.j = true
                    connection.l++
                }
            } else {
                // Other errors mark the connection only when its g is null or the error is a
                // w6.a_2. In that case l rises and t6.k.d runs only while m is 0.
                if (connection.g == null || iOException is w6.a_2) {
                    connection.j = true
                    if (connection.m == 0) {
                        t6.k.d(realCall.a, connection.b, iOException)
                        connection.l++
                    }
                }
            }
        }
    }
}
