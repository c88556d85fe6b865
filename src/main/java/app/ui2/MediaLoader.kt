/*
 * Reads images and videos from the device's shared media store into one list of GalleryPhoto
 * values. Each kind is queried separately, newest modification first and capped, and the two lists
 * are joined and re-sorted with SortComparator(0). A failing query is logged, and that kind
 * contributes only the rows read before the failure.
 */
package app.ui2

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore

class MediaLoader(private val context: Context) {
    suspend fun load(): List<GalleryPhoto> {
        // Declared outside the try, so rows read before an exception are still returned.
        val photos = mutableListOf<GalleryPhoto>()
        try {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_MODIFIED),
                null,
                null,
                "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
            )?.use { c ->
                val idC = c.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val sizeC = c.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
                val dateC = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
                // Rows arrive by DATE_MODIFIED descending, so the cap keeps the 2000 most recently
                // modified images.
                while (c.moveToNext() && photos.size < 2000) {
                    val id = c.getLong(idC)
                    val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                    // Images pass false and 0 where videos pass true and their DURATION value.
                    photos.add(GalleryPhoto(uri, c.getLong(sizeC), false, 0, c.getLong(dateC)))
                }
            }
        } catch (e: Exception) { e.printStackTrace() }

        val videos = mutableListOf<GalleryPhoto>()
        try {
            context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.DURATION),
                null,
                null,
                "${MediaStore.Video.Media.DATE_MODIFIED} DESC"
            )?.use { c ->
                val idC = c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val sizeC = c.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
                val dateC = c.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
                val durationC = c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                // Videos have their own cap of 500, so at most 2500 items come back.
                while (c.moveToNext() && videos.size < 500) {
                    val id = c.getLong(idC)
                    val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                    videos.add(GalleryPhoto(uri, c.getLong(sizeC), true, c.getLong(durationC), c.getLong(dateC)))
                }
            }
        } catch (e: Exception) { e.printStackTrace() }

        // The comparator's ordering replaces the per-kind ordering the queries produced.
        return (photos + videos).sortedWith(SortComparator(0))
    }
}
