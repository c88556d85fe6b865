/*
 * Uploads the video at uri as video/mp4 and adds the returned remote path to videoUris, then
 * clears loadingState.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState

/**
 * 视频：上传成功才加入返回的远端路径（最多 3 段）。
 */
suspend fun VideoUriLoader(
    context: Context,
    uri: Uri,
    videoUris: MutableList<String>,
    loadingState: MutableState<Boolean>,
) {
    val remote = AppConstants.uploadImage(context, uri, "video/mp4")
    // A null upload result, or a list already holding three paths, drops the path without any
    // signal to the caller.
    if (remote != null && videoUris.size < 3) videoUris.add(remote)
    loadingState.value = false
}
