/*
 * Decodes each picked image twice, first for its bounds only and then subsampled. Each decoded
 * bitmap goes to StickerStore.addSticker, giving one result per uri in input order.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

fun loadBitmaps(uris: List<Uri>, context: Context, prefix: String) = uris.map { uri ->
    try {
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, opts) }
        var sample = 1
        val shortSide = minOf(opts.outWidth, opts.outHeight)
        // Keep the short side at least 360 px after subsampling
        while (shortSide > 0 && shortSide / (sample * 2) >= 360) sample *= 2
        val finalOpts = BitmapFactory.Options().apply { inSampleSize = sample; inPreferredConfig = Bitmap.Config.ARGB_8888 }
        // Only the decoding is inside try. A null stream, a null bitmap or an exception becomes
        // FAILED, while addSticker runs outside the try.
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, finalOpts) }
    } catch (_: Exception) { null }?.let { StickerStore.addSticker(context, it, prefix) } ?: AddStickerResult.FAILED
}
