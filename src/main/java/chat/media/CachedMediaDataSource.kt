/*
 * Serves random-access reads for Android's MediaDataSource by reading a media3 cache-backed source
 * in 256 KiB chunks and keeping fetched chunks in memory by chunk index. getSize opens the source
 * at position zero to learn the length and stores chunk 0 while the source is open. readAt calls
 * getSize first, then loads any missing chunk with its own short-lived data source.
 */
package chat.media

import android.media.MediaDataSource
import android.net.Uri

import androidx.media3.common.C
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource

import java.io.IOException
import kotlin.math.min

class CachedMediaDataSource(
    private val cacheFactory: CacheDataSource.Factory,
    private val uri: Uri,
    key: String,
) : MediaDataSource() {

    private val key: String = key
    private val chunkSize = 256 * 1024
    /**
     * -1 means the length is not yet known. It also stays -1 when the source reports no length, so
     * each later getSize reopens the source and readAt returns -1.
     */
    private var size = -1L
    private val chunkCache = ByteArrayLruMap(16, 0.75f, true)

    override fun close() {
        chunkCache.clear()
    }

    @Throws(IOException::class)
    override fun getSize(): Long {
        if (size < 0) {
            val ds = cacheFactory.createDataSource()
            try {
                val opened = ds.open(
                    DataSpec.Builder().setUri(uri).setPosition(0L).setKey(key).build()
                )
                size = if (opened == C.LENGTH_UNSET.toLong()) -1L else opened
                // Cache the first chunk.
                val firstLen = if (size > 0) min(chunkSize.toLong(), size).toInt() else chunkSize
                chunkCache[0L] = readFully(ds, firstLen)
            } finally {
                runCatching { ds.close() }
            }
        }
        return size
    }

    @Throws(IOException::class)
    override fun readAt(position: Long, buffer: ByteArray, offset: Int, length: Int): Int {
        val total = getSize()
        if (total <= 0 || position >= total) return -1
        if (length == 0) return 0

        // Example: position 600000 gives chunk 2, starting at 524288, with rel 75712. If total is
        // 600000, that chunk is 75712 bytes long.
        val chunkIndex = position / chunkSize
        var chunk = chunkCache[chunkIndex] as ByteArray?
        if (chunk == null) {
            val chunkStart = chunkIndex * chunkSize
            val chunkLen = min(chunkSize.toLong(), total - chunkStart)
            val ds = cacheFactory.createDataSource()
            try {
                ds.open(
                    DataSpec.Builder().setUri(uri).setPosition(chunkStart).setLength(chunkLen)
                        .setKey(key).build()
                )
                chunk = readFully(ds, chunkLen.toInt())
            } finally {
                runCatching { ds.close() }
            }
            chunkCache[chunkIndex] = chunk
        }

        val chunkStart = chunkIndex * chunkSize
        val rel = (position - chunkStart).toInt()
        // A chunk can be shorter than planned if the source ended early, so positions past its end
        // report end of stream.
        if (rel >= chunk.size) return -1
        val toCopy = min(length, chunk.size - rel)
        System.arraycopy(chunk, rel, buffer, offset, toCopy)
        return toCopy
    }

    companion object {
        @Throws(IOException::class)
        private fun readFully(ds: CacheDataSource, len: Int): ByteArray {
            val buf = ByteArray(len)
            var read = 0
            while (read < len) {
                val r = ds.read(buf, read, len - read)
                if (r == C.RESULT_END_OF_INPUT) break
                read += r
            }
            // Trims the buffer only when input ended before len bytes.
            return if (read == len) buf else buf.copyOf(read)
        }
    }
}
