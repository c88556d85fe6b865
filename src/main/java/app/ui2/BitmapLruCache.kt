/*
 * Bitmap cache keyed by string whose maxSize counts bytes, because each entry weighs its
 * byteCount.
 */
package app.ui2

import android.graphics.Bitmap
import android.util.LruCache

class BitmapLruCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
    override fun sizeOf(key: String, value: Bitmap): Int {
        return value.byteCount
    }
}
