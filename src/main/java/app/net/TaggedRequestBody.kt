package app.net

import app.asr.ProgressForwardingSink
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer
import upload.ProgressCallbackHolder

/**
 * [delegate] written through the counting sink (ProgressForwardingSink), which reports the written
 * share to [onProgress] at each whole percent, at most 0.99.
 */
class TaggedRequestBody(private val delegate: RequestBody, private val onProgress: (Float) -> Unit) : RequestBody() {
    override fun contentType(): MediaType? = delegate.contentType()
    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val counting = ProgressForwardingSink(sink, contentLength(), System.currentTimeMillis(), ProgressCallbackHolder(onProgress)).buffer()
        delegate.writeTo(counting)
        counting.flush()
    }
}
