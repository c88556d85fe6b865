/*
 * Supplies one of Coil's two image caches on demand, each sized by a fraction passed to its
 * builder, with the disk cache kept in an image_cache folder under the app's files directory.
 */
package app.handlers

import android.content.Context
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.belleno.app.BellenoApp
import java.io.File

// Kind 0 builds Coil's memory cache, any other kind its disk cache.
class ImageCacheFactory(
    val app: BellenoApp,
    val kind: Int,
) : () -> Any {
    /**
     * Returns Any, so callers must cast the result to MemoryCache or DiskCache to match the kind
     * they passed.
     */
    override fun invoke(): Any {
        val context: Context = app
        return if (kind == 0) {
            MemoryCache.Builder(context)
                .maxSizePercent(0.35)
                .strongReferencesEnabled(true)
                .build()
        } else {
            DiskCache.Builder()
                .directory(File(context.filesDir, "image_cache"))
                .maxSizePercent(0.15)
                .build()
        }
    }
}
