/*
 * Resolves a picked image to a file off the main thread, then sends the image and its caption
 * through the view model.
 */
package app.chat2

import android.content.Context
import android.net.Uri
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends a picked image (compressed unless the original is asked for), then its caption as text. */
class SendImageTask(
    private val text: String?,
    private val viewModel: ChatViewModel,
    private val context: Context,
    private val uri: Uri,
    private val chatType: String,
    private val targetId: Int,
    private val sendOriginal: Boolean,
    private val isSecret: Boolean,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The "image" kind and sendOriginal decide how FileResolveAction turns the uri into a
        // file; null means it could not be read.
        val file = withContext(
            Dispatchers.IO,
            FileResolveAction("image", sendOriginal, viewModel, context, uri, null) as suspend CoroutineScope.() -> File?
        )
        // On failure only the notice is set; neither the image nor the caption goes out.
        if (file == null) {
            viewModel.notice = "图片读取失败"
            return
        }
        // The image is sent before the caption, and both carry the same isSecret flag.
        viewModel.sendFile(context, chatType, targetId, file, "image", isSecret = isSecret)
        // A null or blank caption sends no text message.
        if (!text.isNullOrBlank()) {
            viewModel.sendMessage(chatType, targetId, text, isSecret = isSecret)
        }
    }
}
