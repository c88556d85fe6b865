/*
 * Uploads one picked image as JPEG and adds the returned path to the shared image list, then
 * clears the uploading flag.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

class ImageUploadTask(private val context: Context, private val uri: Uri, private val images: SnapshotStateList<String>, private val uploading: MutableState<Boolean>) {
    suspend fun invokeSuspend() {
        val path = AppConstants.uploadImage(context, uri, "image/jpeg")
        // A null path means the upload gave nothing back, and the image is dropped without any
        // message.
        if (path != null) {
            // at most nine images are kept
            if (images.size < 9) images.add(path)
        }
        // This runs for both a null and a non-null path, so the flag ends in either case.
        uploading.value = false
    }
}
