/*
 * Two picker callbacks implement Function2 so they can be passed as plain lambdas. Each one
 * forwards the picked content to ChatViewModel together with the chat type and id, and sets
 * sendingState to false. MediaPickHandler splits the picks by MIME type. StickerPickHandler sends
 * a sticker file and passes keepOriginal as isSecret.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.chat2.ChatViewModel
import kotlinx.coroutines.launch
import java.io.File

/** 相册多选回调：(uris, isOriginal)，视频逐个发送，多张图片一起发送。 */
class MediaPickHandler(
    private val sender: ChatViewModel,
    private val context: Context,
    private val chatType: String,
    private val chatId: Int,
    private val keepOriginal: Boolean,
    private val sendingState: MutableState<Boolean>,
) : Function2<List<@ParameterName("uris") Uri>, Boolean, Unit> {
    override fun invoke(uris: List<@ParameterName("uris") Uri>, isOriginal: Boolean) {
        sendingState.value = false
        val videoUris = mutableListOf<Uri>()
        val imageUris = mutableListOf<Uri>()
        for (uri in uris) {
            // A null or non-video MIME type counts as an image, so files of unknown type go down
            // the image path.
            val mime = context.contentResolver.getType(uri)
            if (mime != null && mime.startsWith("video/")) videoUris += uri else imageUris += uri
        }
        // Each video is sent on its own, with isOriginal fixed to false whatever the picker
        // reported.
        for (uri in videoUris) {
            sender.sendMediaMessage(context, chatType, chatId, uri, "video", false, keepOriginal)
        }
        // Two or more images go in one batch call launched on the view model's scope. For example,
        // 3 images make one sendImagesMessages call, 1 image makes one sendMediaMessage call, and
        // 0 images send nothing.
        if (imageUris.size > 1) {
            if (imageUris.isNotEmpty())
                sender.viewModelScope.launch {
                    sender.sendImagesMessages(
                        context, chatType, chatId, imageUris, isOriginal, keepOriginal
                    )
                }
        } else
            imageUris.forEach { uri ->
                sender.sendMediaMessage(context, chatType, chatId, uri, "image", isOriginal, keepOriginal)
            }
    }
}

/** 表情贴纸选取回调：(file, stickerUrl)。 */
class StickerPickHandler(
    private val sender: ChatViewModel,
    private val context: Context,
    private val chatType: String,
    private val chatId: Int,
    private val keepOriginal: Boolean,
    private val sendingState: MutableState<Boolean>,
) : Function2<File, String?, Unit> {
    override fun invoke(file: File, stickerUrl: String?) {
        sender.sendFileMessage(
            context, chatType, chatId, file, "sticker",
            isSecret = keepOriginal,
        )
        sendingState.value = false
    }
}
