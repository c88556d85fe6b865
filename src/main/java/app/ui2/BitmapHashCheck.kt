/*
 * Hashes the bytes from StickerStore.toSquarePng and returns whether existingHashes holds that hex
 * hash; a null bitmap or null bytes give false.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap

class BitmapHashCheck(
    val context: Context,
    val bitmap: Bitmap?
) {
    fun check(): Boolean {
        val stickerStore = StickerStore
        val bs = bitmap?.let { StickerStore.toSquarePng(it) }
        return if (bs == null) false else StickerStore.existingHashes(context).contains(StickerStore.sha256Hex(bs))
    }
}
