/*
 * Uploads a moment cover image off the main thread and then registers the returned full and
 * thumbnail URLs through MomentsCoverUpdater. On success both URLs go into the two input states
 * and into MomentLikeState; otherwise a message state is set. The loading state brackets the whole
 * operation.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.cache.MomentLikeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveCoverTask(
    private val loadingState: MutableState<Boolean>,
    private val context: Context,
    private val uri: Uri,
    private val nameInput: MutableState<String>,
    private val descInput: MutableState<String>,
    private val messageState: MutableState<String>
) {

    suspend fun run() {
        updateBooleanState(loadingState, true)
        runCatching {
            withContext(Dispatchers.IO) {
                MomentCoverUpload(false, uri, context)
            }
        }.onSuccess { (urlFull, urlThumb) ->
            val valid = runCatching { MomentsCoverUpdater(urlFull, urlThumb).update() }.getOrElse { false }
            // The update counts as failed both when it returns false and when it throws.
            if (valid) {
                nameInput.value = urlFull
                descInput.value = urlThumb
                // The full and thumbnail URLs are also stored in the shared MomentLikeState
                // fields.
                MomentLikeState.cursorToken = urlFull
                MomentLikeState.pageToken = urlThumb
            } else {
                messageState.value = "保存封面失败，请重试"
            }
        }.onFailure { err ->
            messageState.value = "上传失败：${err.message}"
        }
        // Runs after both success and failure, since runCatching absorbs the upload's exceptions.
        updateBooleanState(loadingState, false)
    }
}
