package com.xiaomi.push.service

import java.io.IOException

/** Reads protobuf wire-format fields from [data], as the realtime frames carry them. */
class V_2(private val data: ByteArray) {
    private var pos = 0

    /** Whether another field follows. */
    fun b(): Boolean = pos < data.size

    /** The next tag as (field number, wire type). */
    fun d(): Pair<Int, Int> {
        val tag = e()
        return Pair((tag ushr 3).toInt(), (tag and 7).toInt())
    }

    /** A varint value. */
    fun e(): Long {
        var result = 0L
        var shift = 0
        while (true) {
            if (pos >= data.size) throw IOException("truncated varint")
            val b = data[pos++].toInt()
            result = result or ((b and 0x7f).toLong() shl shift)
            if (b and 0x80 == 0) return result
            shift += 7
            if (shift >= 64) throw IOException("malformed varint")
        }
    }

    /** A length-delimited value. */
    fun a(): ByteArray {
        val length = e().toInt()
        if (length < 0 || length > data.size - pos) throw IOException("truncated field")
        val out = data.copyOfRange(pos, pos + length)
        pos += length
        return out
    }

    /** Skips a value of [wireType]. */
    fun c(wireType: Int) {
        when (wireType) {
            0 -> e()
            1 -> pos += 8
            2 -> a()
            5 -> pos += 4
            else -> throw IOException("unknown wire type $wireType")
        }
        if (pos > data.size) throw IOException("truncated field")
    }
}
