/*
 * Loads the image at imageUrl through the shared Coil image loader and returns it as a Bitmap, or
 * null when the result isn't a success or anything throws.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult

class LoadBitmapCoil(val context: Context, val imageUrl: String)  {

    suspend fun load(): Bitmap? {
        try {
            // Hardware bitmaps are turned off so the result is a software bitmap whose pixels can
            // be read.
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .allowHardware(false)
                .build()
            val imageLoader: ImageLoader = Coil.imageLoader(context)
            val result: ImageResult = imageLoader.execute(request)
            // A BitmapDrawable hands back its bitmap directly; any other drawable is drawn into a
            // new bitmap by toBitmap.
            return (result as? SuccessResult)?.drawable?.let { drawable ->
                (drawable as? BitmapDrawable)?.bitmap ?: drawable.toBitmap()
            }
        } catch (e: Exception) {
            return null
        }
    }
}
