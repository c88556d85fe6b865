package app.call

import android.media.AudioRecord
import android.media.AudioTrack
import app.api.RealtimeClient
import java.nio.ByteBuffer
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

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

    /**
     * The voice call's sending side: while [record] records, each read (20 ms of its 16 kHz mono
     * PCM) goes to the call's other side as a media frame, a voice payload of the call
     * (RealtimeClient.sendTypedPayload).
     */
    fun sendRecorded(record: AudioRecord, callId: String, targetUserId: String, conversationId: String?, active: () -> Boolean) {
        val buffer = ByteArray(640)
        var sequence = 0
        while (active() && record.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
            val read = record.read(buffer, 0, buffer.size)
            if (read < 0) break
            if (read == 0) continue
            val frame = ByteBuffer.allocate(8 + read).put("YZMF".toByteArray()).putInt(sequence++).put(buffer, 0, read).array()
            RealtimeClient.sendTypedPayload(callId, targetUserId, conversationId, frame)
        }
    }

    /**
     * The voice call's player: the loop of app/call/DispatchRunnable kind 0 (its
     * AudioStream.isRunning and buffers are [receiving] and [frameQueue]) writes each received
     * frame to [track], keeping at most 7680 bytes queued behind it.
     */
    fun play(track: AudioTrack, active: () -> Boolean) {
        track.play()
        while (receiving && active()) {
            val frame = try {
                frameQueue.poll(100L, TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                break
            } ?: continue
            while (frameQueue.sumOf { it.size } > 7680) frameQueue.poll()
            runCatching { track.write(frame, 0, frame.size) }
        }
    }
}
