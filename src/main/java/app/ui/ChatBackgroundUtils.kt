/*
 * Stores each user's chat background in the belleno_cache preferences under a per-uid key, maps
 * custom: values to existing files and XORs Okio buffer segments with a repeating key.
 */
package app.ui

import android.content.Context
import okio.Buffer
import java.io.File

object ChatBackgroundUtils {
    @JvmStatic fun getChatBackground(context: Context, uid: Int): String {
        val p = context.getSharedPreferences("belleno_cache", Context.MODE_PRIVATE)
        // Falls back to the fixed default label when the key is absent.
        return p.getString("chat_bg_$uid", "默认") ?: "默认"
    }

    @JvmStatic fun setChatBackground(context: Context, uid: Int, value: String) {
        context.getSharedPreferences("belleno_cache", Context.MODE_PRIVATE)
            .edit().putString("chat_bg_$uid", value).apply()
    }

    @JvmStatic fun resolveCustomPath(value: String): String? {
        // For example, custom:/a/b.jpg yields /a/b.jpg only if that path is an existing regular
        // file; any value without the prefix gives null.
        val raw = value.takeIf { it.startsWith("custom:") }?.removePrefix("custom:") ?: return null
        return raw.takeIf { File(it).isFile }
    }

    // XORs every byte under the cursor with the key, repeating the key across segments.
    fun Buffer.UnsafeCursor.xorWithKey(key: ByteArray) {
        var pos = 0L
        val keySize = key.size
        while (true) {
            val data = this.data
            val start = this.start
            val end = this.end
            if (data != null) {
                var i = start
                // Continues the key from where the previous segment stopped: with a 4-byte key and
                // 6 bytes done, this segment starts at key[2].
                var keyIdx = (pos % keySize).toInt()
                while (i < end) {
                    data[i] = (data[i].toInt() xor key[keyIdx].toInt()).toByte()
                    i++
                    keyIdx = (keyIdx + 1) % keySize
                }
                pos += end - start
            }
            val offset = this.offset
            val buffer = this.buffer!!
            if (offset == buffer.size) throw IllegalStateException("no more bytes")
            val next = this.offset
            if (this.seek(if (next == -1L) 0L else next + (this.end - this.start)) == -1) break
        }
    }
}
