/*
 * Uploads a picked image as the avatar for userId and reports the outcome through Compose states.
 * The image is copied to a cache file and sent as a multipart file part, and the url from the
 * upload response is then saved as the avatar field through updateGroup; only after that succeeds
 * is avatarUrl set. loadingState is true for the whole run, and every exit path, exceptions
 * included, leaves a message.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.account.ui.MediaTypes
import app.api.SessionManager
import app.net.FileRequestBody
import app.ui.uriToCacheFile
import com.belleno.app.R

class AvatarUploader3(
    private val context: Context,
    private val imageUri: Uri,
    private val userId: Int,
    private val resources: android.content.Context,
    private val loadingState: MutableState<Boolean>,
    private val message: MutableState<String?>,
    private val avatarUrl: MutableState<String?>
) {
    suspend operator fun invoke() {
        loadingState.value = true
        try {
            val file = uriToCacheFile(context, imageUri)
                ?: run {
                    message.value = resources.getString(R.string.moments_process_image_error)
                    return
                }
            // When the content resolver cannot tell the type, the body is labelled image/jpeg.
            val mime = context.contentResolver.getType(imageUri) ?: "image/jpeg"
            val body = FileRequestBody(
                MediaTypes.parse(mime),
                file,
                1
            )
            val part = remap.Outlines.filePart(file.name, body)
            val uploadResponse =
                SessionManager.api().uploadFile(part, null)
            // A success flag with null data still counts as failure, and the server's message is
            // preferred over the local string.
            if (!uploadResponse.success || uploadResponse.data == null) {
                message.value = uploadResponse.message ?: resources.getString(R.string.moments_action_upload_failed)
                return
            }

            // The data must be a map holding url; any other shape throws here and ends in the
            // catch below.
            val url = (uploadResponse.data as Map<*, *>).get("url")?.toString()
            if (url.isNullOrBlank()) {
                message.value = resources.getString(R.string.moments_action_upload_no_url)
                return
            }

            val updateResponse =
                SessionManager.api().updateGroup(
                    userId,
                    mapOf(("avatar" to url) as Pair<String, Any>)
                )
            if (updateResponse.success) {
                avatarUrl.value =
                    SessionManager.resolveUrl(url)
                message.value = resources.getString(R.string.moments_action_avatar_updated)
                return
            }
            message.value = updateResponse.message ?: resources.getString(R.string.moments_action_update_failed)
        } catch (e: Exception) {
            message.value = resources.getString(R.string.moments_action_process_error)
        } finally {
            // This also runs after each early return, so the loading flag is cleared on every
            // path.
            loadingState.value = false
        }
    }
}
