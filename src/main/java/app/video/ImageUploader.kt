/*
 * Uploads the content behind a Uri string through VideoScreens.uploadVideo, pushing each progress
 * value into state, then reports either the uploaded URL together with the original string or an
 * error message.
 */
package app.video

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState

/**
 * 上传所选文件，成功后回调上传地址和原始 Uri 字符串
 */
internal suspend fun kotlinx.coroutines.CoroutineScope.uploadImage(
    context: Context,
    uriString: String,
    isUploading: MutableState<Boolean>,
    uploadProgress: MutableState<Float>,
    onPublishSuccess: (String, String) -> Unit,
    uploadError: MutableState<String?>,
) {
    val uri = Uri.parse(uriString)
    val uploadedUrl = VideoScreens.uploadVideo(
        context,
        uri,
        onProgress = { progress ->
            uploadProgress.value = progress
        }
    )

    // Cleared on both outcomes, before onPublishSuccess or the error is set.
    isUploading.value = false

    if (uploadedUrl != null) {
        onPublishSuccess(uploadedUrl, uriString)
    } else {
        uploadError.value = "上传失败，请检查网络后重试"
    }
}
