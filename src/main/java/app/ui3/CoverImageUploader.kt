/*
 * Launches a coroutine that uploads a cover image on the IO dispatcher and then saves the returned
 * pair with MomentsCoverUpdater. busyState stays true for the whole run.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.cache.MomentLikeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CoroutineScope.coverImageUploader(
    busyState: MutableState<Boolean>,
    context: Context,
    imageUri: Uri,
    coverUrlState: MutableState<String>,
    coverNameState: MutableState<String>,
    uploadErrorState: MutableState<String>
) {
    launch {
        busyState.value = true
        val uploadResult = runCatching {
            withContext(Dispatchers.IO) { MomentCoverUpload(true, imageUri, context) }
        }
        uploadResult
            .onSuccess { uploadData ->
                val saveResult = runCatching { MomentsCoverUpdater(uploadData.first, uploadData.second).update() }
                // Only a save that returns true publishes the pair to the cover states and to
                // MomentLikeState. A false, null or thrown result shows the save error instead.
                if (saveResult.getOrNull() == true) {
                    coverUrlState.value = uploadData.first
                    coverNameState.value = uploadData.second
                    MomentLikeState.cursorToken = uploadData.first
                    MomentLikeState.pageToken = uploadData.second
                } else {
                    uploadErrorState.value = "保存封面失败，请重试"
                }
            }
            .onFailure {
                // Upload failures, including exceptions thrown by MomentCoverUpload, show their
                // message.
                uploadErrorState.value = "上传失败：${it.message}"
            }
        busyState.value = false
    }
}
