/*
 * Multi-purpose node whose constructor sets kind, which selects the role that payload and bits
 * play. For kinds 0 and 1, bits is a 64-bit word, and the set, clear, insert and remove methods
 * recurse into a child node in payload for any index of 64 or more. The other methods read payload
 * as a database key, a source, an orientation or a status object and use bits as the matching
 * number. Each method casts payload to the type its role expects, so calling it on a node of
 * another kind throws.
 */
package app.transport.state

import android.content.ContentValues
import com.xiaomi.push.service.o0_2
import app.dispatch2.m7
import java.util.concurrent.atomic.AtomicLong
import app.gesture.G0_2
import app.account.ui.O4_2
import p6.q_2
import u.p_2
import E6.J_2
import N3.g_2

// Shared holder whose meaning depends on [kind]: a chained 64-bit bit set (bits past 63 live in the
// child node kept in [payload]), a packed-offset accumulator, a header line reader and several callbacks.
class BitmapNode : g_2, p4.e_2 {
    var kind = 0
    var payload: Any? = null
    var bits: Long = 0L

    /**
     * Kind 0 is used by apply: bits becomes next_request_ms and payload names the row.
     */
    constructor(bits: Long, payload: I3.b_2) {
        kind = 0
        this.payload = payload
        this.bits = bits
    }

    /**
     * Kind 1 is an empty bit word. ensureChild creates this kind, and only this kind prints as
     * binary in toString.
     */
    constructor() {
        kind = 1
        bits = 0L
        payload = null
    }

    constructor(payload: Any?, bits: Long, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.bits = bits
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * bits starts at 262144, and readHeaderLines lowers it by each line's length before every
     * further read.
     */
    constructor(source: J_2) {
        kind = 10
        payload = source
        bits = 262144L
    }

    constructor(orientation: G0_2) {
        kind = 7
        payload = orientation
        bits = 0L
    }

    /**
     * A bits value of -1 marks that retryIntervalMs has not yet stamped a start time.
     */
    constructor(status: p_2) {
        kind = 9
        payload = status
        bits = -1L
    }

    /**
     * Each child covers the next 64 indices, so setBit(130) goes down two nodes and sets bit 2
     * there.
     */
    fun setBit(i: Int) {
        if (i >= 64) {
            ensureChild()
            (payload as BitmapNode).setBit(i - 64)
        } else {
            bits = bits or (1L shl i)
        }
    }

    fun clearBit(i: Int) {
        // Unlike setBit, this does not create a child, so clearing past the end of the chain does
        // nothing.
        if (i >= 64) {
            (payload as BitmapNode?)?.clearBit(i - 64)
        } else {
            bits = bits and (1L shl i).inv()
        }
    }

    fun getBit(i: Int) = if (i >= 64) {
        // Even a read past bit 63 creates any missing child.
        ensureChild()
        (payload as BitmapNode).getBit(i - 64)
    } else {
        (bits and (1L shl i)) != 0L
    }

    fun clearBits() {
        bits = 0L
        (payload as BitmapNode?)?.clearBits()
    }

    fun ensureChild() {
        if (payload == null) payload = BitmapNode()
    }

    /**
     * Counts set bits below index i. For bits 0b1011 and i = 3, the mask 0b111 keeps 0b011, which
     * gives 2. For i of 64 or more, all bits of this word are counted and the child adds its part.
     */
    fun countBitsBelow(i: Int): Int {
        return (payload as BitmapNode?)?.let {
            if (i < 64) {
                java.lang.Long.bitCount(bits and ((1L shl i) - 1L))
            } else {
                it.countBitsBelow(i - 64) + java.lang.Long.bitCount(bits)
            }
        } ?: if (i < 64) {
            java.lang.Long.bitCount(bits and ((1L shl i) - 1L))
        } else {
            java.lang.Long.bitCount(bits)
        }
    }

    /**
     * Shifts the bits at i and above up by one and writes value at i. For 0b101, inserting true at
     * 1 gives (0b1) | (0b100 shl 1) = 0b1001, then setting bit 1 gives 0b1011.
     */
    fun insertBit(i: Int, value: Boolean) {
        if (i >= 64) {
            ensureChild()
            (payload as BitmapNode).insertBit(i - 64, value)
        } else {
            // The top bit is read before the shift, which would otherwise lose it.
            val carry = (java.lang.Long.MIN_VALUE and bits) != 0L
            val lowerBitsMask = (1L shl i) - 1L
            bits = (bits and lowerBitsMask) or ((bits and lowerBitsMask.inv()) shl 1)
            if (value) setBit(i) else clearBit(i)

            // The bit shifted out of the top moves into the child node.
            if (carry || payload != null) {
                // If a child exists, it must shift even when the carry is false, so that every
                // later bit keeps its position.
                ensureChild()
                (payload as BitmapNode).insertBit(0, carry)
            }
        }
    }

    /**
     * Returns the removed bit and shifts higher bits down. For 0b1011, removing index 1 returns
     * true, and rotating 0b1000 right by one gives 0b101.
     */
    fun removeBit(i: Int): Boolean {
        if (i >= 64) {
            ensureChild()
            return (payload as BitmapNode).removeBit(i - 64)
        } else {
            val bitMask = 1L shl i
            val z = (bits and bitMask) != 0L
            val remaining = bits and bitMask.inv()
            bits = remaining
            val lowerBitsMask = bitMask - 1L
            // Bit i is cleared before the rotation, so the bit that wraps into bit 63 is always 0.
            // Bit 63 is then filled from the child's bit 0.
            bits = (remaining and lowerBitsMask) or java.lang.Long.rotateRight(lowerBitsMask.inv() and remaining, 1)
            (payload as BitmapNode?)?.let {
                if (it.getBit(0)) setBit(63)
                it.removeBit(0)
            }
            return z
        }
    }

    /**
     * Writes bits into an atomic field of payload: o0_2.b for kind 2, m7.b for kind 6, and O4_2.b
     * for every other kind.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            2 -> ((payload as o0_2).b as AtomicLong).set(bits)
            6 -> (payload as m7).b.set(bits)
            else -> (payload as O4_2).b.set(bits)
        }
    }

    /**
     * Upserts the next request time: the row is updated first, and a row is inserted only when no
     * row matched backend_name and priority.
     */
    override fun apply(o: Any?): Any? {
        val database = o as android.database.sqlite.SQLiteDatabase
        val contentValues = ContentValues()
        contentValues.put("next_request_ms", bits)
        val information = payload as I3.b_2
        // Priority is passed through Q3.a_2.a and sent as text because the where clause takes
        // string arguments.
        val rowsAffected = database.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", arrayOf(information.a, Q3.a_2.a(information.c).toString()))
        if (rowsAffected < 1) {
            contentValues.put("backend_name", information.a)
            contentValues.put("priority", Q3.a_2.a(information.c))
            database.insert("transport_contexts", null, contentValues)
        }
        return null
    }

    /**
     * Reads lines from the J_2 source until D returns an empty line, and each line becomes a name
     * and value pair. A line with no colon found by V5.q_2.B is stored under the empty name, with
     * a leading ':' removed.
     */
    fun readHeaderLines(): q_2 {
        val keyValueMap = p6.p_2()
        var line = (payload as J_2).D(bits)
        bits -= line.length
        while (line.isNotEmpty()) {
            val colonIndex = V5.q_2.B(line, ':', 1, false, 4)
            if (colonIndex != -1) keyValueMap.b(line.substring(0, colonIndex), line.substring(colonIndex + 1))
            else if (line[0] == ':') keyValueMap.b("", line.substring(1))
            else keyValueMap.b("", line)
            
            line = (payload as J_2).D(bits)
            bits -= line.length.toLong()
        }
        return keyValueMap.d()
    }

    /**
     * Horizontal takes the float in the high 32 bits, and any other orientation, null included,
     * takes the low 32 bits.
     */
    fun floatFromBits(bits: Long): Float {
        val orientation = payload as G0_2?
        val bits2 = if (orientation == G0_2.Horizontal) bits shr 32 else bits and 0xFFFFFFFFL
        return Float.fromBits(bits2.toInt())
    }

    /**
     * Returns 700 while c() is false. Otherwise the first call stamps the start time, and the
     * interval steps from 1000 up to 120000 ms to 2000 up to 300000 ms, then 4000. For example,
     * 150000 ms elapsed gives 2000.
     */
    fun retryIntervalMs(): Int {
        val payload1 = payload as p_2
        if (!payload1.c()) return 700
        val now = android.os.SystemClock.uptimeMillis()
        if (bits == -1L) bits = now
        val elapsedSinceFirstQueued = now - bits
        if (elapsedSinceFirstQueued <= 120_000L) return 1000
        if (elapsedSinceFirstQueued <= 300_000L) return 2000
        return 4000
    }

    fun computeSnapOffset(targetOffset: Long, maxPageSize: Long, minOffset: Float): Long {
        var targetAvailablePixels = minOffset
        val targetOffsetPage = m1.b_2.e(targetOffset, maxPageSize)
        val bits1 = m1.b_2.f(bits, targetOffsetPage)
        bits = bits1
        
        val orientation = payload as G0_2?
        val availablePixels = if (orientation == null) m1.b_2.d(bits1) else Math.abs(floatFromBits(bits1))
        
        if (availablePixels >= minOffset) {
            val currentOrientation = payload as G0_2?
            if (currentOrientation == null) {
                val playheadBegin = bits
                val targetSize = m1.b_2.g(minOffset, m1.b_2.b(m1.b_2.d(playheadBegin), playheadBegin))
                return m1.b_2.e(bits, targetSize)
            } else {
                // The float for the axis moves toward zero by minOffset and keeps its sign, so 50
                // becomes 30 and -50 becomes -30 with a minOffset of 20.
                targetAvailablePixels = floatFromBits(bits) - (java.lang.Math.signum(floatFromBits(bits)) * minOffset)
                val playheadBegin = bits
                // Reads the float for the other axis, which is copied unchanged into its half of
                // the result.
                val playheadEnd = (if (currentOrientation == G0_2.Horizontal) playheadBegin and 0xFFFFFFFFL else playheadBegin shr 32).toInt()
                val view = Float.fromBits(playheadEnd)
                
                // Two floats packed into one Long: high 32 bits and low 32 bits.
                val isHorizontal = currentOrientation == G0_2.Horizontal
                return if (isHorizontal) {
                    (targetAvailablePixels.toRawBits().toLong() shl 32) or (view.toRawBits().toLong() and 0xFFFFFFFFL)
                } else {
                    (view.toRawBits().toLong() shl 32) or (targetAvailablePixels.toRawBits().toLong() and 0xFFFFFFFFL)
                }
            }
        }
        // A packed pair of NaN floats.
        return 9205357640488583168L
    }
    override fun toString(): String {
        // Only kind 1 prints binary, with the child printed first and then "xx". A single word
        // with bits 5 prints "101".
        if (kind != 1) return super.toString()
        return if (payload == null) java.lang.Long.toBinaryString(bits) 
        else payload.toString() + "xx" + java.lang.Long.toBinaryString(bits)
    }
}
