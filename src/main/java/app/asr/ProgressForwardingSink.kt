/*
 * Counts the bytes passed to write after handing them to super.write, and reports progress as a
 * fraction through the holder's callback, only when the whole percent changes.
 */
package app.asr

import kotlin.jvm.functions.Function1
import upload.ProgressCallbackHolder

class ProgressForwardingSink(
    delegate: okio.Sink,
    private val totalBytes: Long,
    startTime: Long,
    private val progressCallbackHolder: ProgressCallbackHolder
) : okio.ForwardingSink(delegate) {
    private var bytesWritten = 0L
    private var lastPercent = -1

    override fun write(source: okio.Buffer, byteCount: Long) {
        super.write(source, byteCount)
        // A zero or negative total skips counting, which also avoids dividing by zero below.
        if (totalBytes <= 0) return
        bytesWritten += byteCount
        if (bytesWritten >= totalBytes) {
            // 全部位元組已寫出
            val totalKb = totalBytes / 1024
            System.currentTimeMillis()
        }
        val rawPercent = (bytesWritten * 100 / totalBytes).toInt()
        // Capped at 99, so 5,000 of 10,000 bytes reports 0.5, and the last write reports 0.99
        // rather than 1.0.
        val percent = rawPercent.coerceIn(0, 99)
        if (percent != lastPercent) {
            lastPercent = percent
            @Suppress("UNCHECKED_CAST")
            val callback = progressCallbackHolder.callback as Function1<Float, Unit>
            callback(percent / 100f)
        }
    }
}
