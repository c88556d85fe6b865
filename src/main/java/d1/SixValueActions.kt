package d1

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui3.downloadMessageAttachment
import com.belleno.app.data.model.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click callbacks over six captured values that R8 merged into one class; kind picks the body. Kind 5
 * (MessageBubble's file card): the file's download into the chat file cache, then its opening.
 */
class SixValueActions(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        5 -> {
            // ActionRunner 5 (out) with these values: without a URL or an attachment id nothing
            // happens; else the card shows 下载中… (-1) and downloadMessageAttachment fetches the file into the chat
            // file cache (ChatFileCache) and opens it.
            val url = first as String?
            val message = third as Message
            if (!url.isNullOrBlank() || !message.attachmentId.isNullOrBlank()) {
                val progress = fifth as MutableState<Int?>
                progress.value = -1
                (fourth as CoroutineScope).launch { downloadMessageAttachment(second as Context, message, url, sixth as String, progress) }
            }
            Unit
        }
        else -> throw IllegalStateException("d1.SixValueActions kind $kind")
    }
}
