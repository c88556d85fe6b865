/*
 * Copies the picked image for one group off the main thread. It then either publishes the
 * resulting URL to Compose state and stores it as the group's chat background, or sets a localized
 * error message. The uploading flag is cleared once the copy returns, whichever way it went.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.ui.ChatBackgroundUtils
import com.belleno.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupAvatarUploader(
    private val context: Context,
    private val groupId: Int,
    private val uri: Uri,
    private val avatarUrl: MutableState<String?>,
    private val uploadSucceeded: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val uploading: MutableState<Boolean>
) {

    @Suppress("DuplicatedCode")
    suspend fun upload() {
        // ChatBackgroundCopier runs on the IO dispatcher, and a null result is the only failure
        // signal handled here.
        val url: String? = withContext(Dispatchers.IO) { ChatBackgroundCopier(context, groupId, uri).invoke(this) }
        if (url != null) {
            avatarUrl.value = url
            ChatBackgroundUtils.setChatBackground(context, groupId, url)
            uploadSucceeded.value = true
        } else {
            errorMessage.value = context.getString(R.string.image_message_upload_failed)
        }
        uploading.value = false
    }
}
