/*
 * Fetches a message attachment through ChatFileCache, which may use a cached copy, and reports
 * download progress into downloadState. It then clears that progress and either opens the file or
 * shows a short failure toast.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.Message
import app.api.SessionManager
import chat.media.ChatFileCache

suspend fun downloadMessageAttachment(
    context: Context,
    msg: Message,
    url: String?,
    fileName: String,
    downloadState: MutableState<Int?>
) {
    val attachmentId = msg.attachmentId
    // A null url stays null, so the cache lookup gets only the attachment id and file name.
    val resolvedUrl = url?.let { SessionManager.resolveUrl(it) }
    val file = ChatFileCache.resolveCachedFile(
        context,
        attachmentId,
        resolvedUrl,
        fileName
    ) { progress -> downloadState.value = progress }
    // Cleared once the lookup returns, whether or not a file came back, so the progress indicator
    // always ends.
    downloadState.value = null
    if (file != null) {
        ChatFileCache.openFile(context, file)
    } else {
        Toast.makeText(context, "文件下载失败，请检查网络后重试", Toast.LENGTH_SHORT).show()
    }
}
