package app.call

import java.util.concurrent.ArrayBlockingQueue

/**
 * Call media arriving over the realtime socket. A media frame is a call payload that starts with
 * the 4-byte marker "YZMF" and a 4-byte sequence number; while a call is receiving, its data
 * (without those 8 bytes) waits in [frameQueue] for the player.
 */
object CallSignals {
    @Volatile
    @JvmField
    var receiving = false

    @JvmField
    val frameQueue = ArrayBlockingQueue<ByteArray>(64)

    fun isMediaFrame(payload: ByteArray): Boolean =
        payload.size > 8 && payload[0] == 'Y'.code.toByte() && payload[1] == 'Z'.code.toByte() &&
            payload[2] == 'M'.code.toByte() && payload[3] == 'F'.code.toByte()
}
