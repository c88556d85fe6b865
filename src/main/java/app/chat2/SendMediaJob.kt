/*
 * Uploads one local file and posts it as a chat message, showing a temporary message while it
 * works. When the target chat is open, run first adds a placeholder with a negative id to
 * viewModel.messages; for images and videos it then launches an animator that follows a shared
 * progress flow. The file is converted or prepared by type, size-checked, uploaded as multipart,
 * and the returned url is sent with sendMessage. On success the placeholder is swapped for the
 * server message; on failure markSendFailed gets the saved index and id. The finally block always
 * cancels the progress job.
 */
package app.chat2

import android.graphics.BitmapFactory
import android.net.Uri
import com.belleno.app.data.model.Message
import com.belleno.app.data.model.MessageSender
import com.belleno.app.data.model.SendMessageRequest
import chat.media.ChatVideoCache
import app.api.SessionManager
import app.asr.DateUtils
import app.asr.ProgressCallback
import android.content.Context
import java.io.File
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

class SendMediaJob(
    private val file: File,
    private val viewModel: ChatViewModel,
    private val conversationId: Int,
    private val chatType: String,
    private val messageType: String,
    private val text: String?,
    private val replyId: Int?,
    private val withNotify: Boolean,
    private val context: Context,
    private val title: String?
) {
    suspend fun run() {
        // Missing or empty files return before any placeholder exists, so nothing is marked
        // failed.
        if (file.exists().not() || file.length() == 0L) return

        val sender = SessionManager.getCurrentUser()
        val isCurrentChat = viewModel.currentChatId == conversationId &&
            viewModel.currentChatType == chatType
        // Negating the incremented shared counter gives each placeholder its own negative id, e.g.
        // a counter at 6 yields -7, which the id > 0 check below never matches.
        val tempMsgId = -viewModel.sequence.incrementAndGet()
        // Stays -1 when the chat is not open or no user is signed in; markSendFailed receives it
        // as is and the in-place replacement is skipped.
        var tempIndex = -1
        val isMediaMessage = messageType == "image" || messageType == "video"
        var progressFlow: MutableStateFlow<Float>? = null
        var progressJob: Job? = null
        if (isCurrentChat && sender != null) {
            val now = DateUtils.nowIsoUtc()
            val fileUri = Uri.fromFile(file).toString()
            val pvtId = if (chatType == "private") conversationId else null
            val grpId = if (chatType == "group") conversationId else null
            val msgSender = MessageSender(sender.id, sender.nickname ?: "", sender.avatar)
            val tempMessage = Message(
                id = tempMsgId,
                senderId = sender.id,
                receiverId = pvtId,
                groupId = grpId,
                chatType = chatType,
                messageType = messageType,
                content = text ?: "",
                mediaUrl = fileUri,
                mediaDuration = replyId,
                createdAt = now,
                sender = msgSender,
                isSecret = withNotify,
                uploadProgress = if (isMediaMessage) 0f else null,
                localPreviewPath = if (isMediaMessage) file.absolutePath else null
            )
            viewModel.messages.add(tempMessage)
            // The index is captured right after adding; later code rechecks the id at that index
            // because the list may change during the upload.
            tempIndex = viewModel.messages.lastIndex
        }
        // Progress animation runs only for image and video placeholders that were actually added.
        if (isMediaMessage && tempIndex >= 0) {
            // Starts at 0.05; the upload callback maps its fraction into 0.05 to 0.85, then the
            // flow is set to 0.85 after the upload and 1 after sendMessage, e.g. half uploaded
            // gives 0.05 + 0.5 * 0.8 = 0.45.
            progressFlow = MutableStateFlow(0.05f)
            val flow = progressFlow
            // Launched in viewModelScope rather than the current coroutine, so the finally block
            // must cancel it.
            progressJob = viewModel.viewModelScope.launch {
                val animator = UploadProgressAnimator(flow, viewModel, tempMsgId)
                animator.animate(this)
            }
        }
        try {
            val preparedFile = when (messageType) {
                "sticker" -> withContext(Dispatchers.IO) {
                    val stickerFileConverter = StickerFileConverter(context = context, file = file)
                    stickerFileConverter.convert()
                }
                "video" -> ChatVideoCache.prepareVideoFile(context = context, sourceFile = file)
                else -> file
            }
            // 50 MiB, i.e. 52,428,800 bytes, checked against the prepared file, so for video the
            // limit applies after ChatVideoCache processing.
            val maxSingleFileBytes = 50L * 1024L * 1024L
            if (preparedFile.length() > maxSingleFileBytes) {
                viewModel.markSendFailed(tempIndex, tempMsgId)
                // Sets chatKey from the conversation id and type together with the size notice.
                viewModel.chatKey = ChatViewModel.buildConvKey(conversationId, chatType)
                viewModel.notice = if (messageType == "video") {
                    "视频压缩后仍超过 50MB，请剪短一些再发"
                } else {
                    "单个文件不能超过 50MB"
                }
                return
            }
            // Stickers are sent with a JSON description of the uploaded image as their content
            val stickerMeta: String? = if (messageType == "sticker") {
                // inJustDecodeBounds reads only the image dimensions without allocating pixels; if
                // decoding fails, outWidth and outHeight stay non-positive and width and height
                // are left out.
                val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(preparedFile.absolutePath, opts)
                val meta = JSONObject()
                meta.put("name", preparedFile.name)
                meta.put("size", preparedFile.length())
                // A null or blank title is left out of the metadata.
                title?.takeIf { it.isNotBlank() }?.let { meta.put("title", it) }
                if (opts.outWidth > 0) {
                    meta.put("width", opts.outWidth)
                }
                if (opts.outHeight > 0) {
                    meta.put("height", opts.outHeight)
                }
                meta.toString()
            } else {
                null
            }

            // The sticker type follows its extension, video counts as mp4 only for mp4 or m4v, and
            // anything unmatched falls back to a generic binary type.
            val mimeType = when (messageType) {
                "sticker" -> if (preparedFile.extension.lowercase(Locale.ROOT) == "png") "image/png" else "image/jpeg"
                "image" -> "image/jpeg"
                "video" -> if (setOf("mp4", "m4v").contains(preparedFile.extension.lowercase(Locale.ROOT))) {
                    "video/mp4"
                } else {
                    "application/octet-stream"
                }
                "voice" -> "audio/mp4"
                else -> "application/octet-stream"
            }
            val requestBody = preparedFile.asRequestBody(mimeType.toMediaType())
            val part = MultipartBody.Part.createFormData("file", preparedFile.name, requestBody)
            // Null when no placeholder is animated, so the upload runs without a progress
            // callback.
            val progressListener = progressFlow?.let { flow ->
                ProgressCallback { progress -> flow.value = 0.05f + progress * 0.8f }
            }
            val uploadResponse = withContext(Dispatchers.IO) {
                SessionManager.getAuthApi().uploadFile(part, progressListener)
            }
            // Only video and file uploads show a notice, preferring the server's message over the
            // default text.
            if (uploadResponse.success.not() || uploadResponse.data == null) {
                viewModel.markSendFailed(tempIndex, tempMsgId)
                if (messageType == "video" || messageType == "file") {
                    viewModel.chatKey = ChatViewModel.buildConvKey(conversationId, chatType)
                    viewModel.notice = uploadResponse.message ?: "上传失败，请检查网络后重试"
                }
                return
            }
            progressFlow?.value = 0.85f
            // The upload data is read as a map and its "url" entry used; a failed cast is caught
            // by the catch block below.
            val mediaUrl = (uploadResponse.data as Map<*, *>)["url"]?.toString()
            if (mediaUrl == null) {
                viewModel.markSendFailed(tempIndex, tempMsgId)
                return
            }
            // Images and voice send empty content, stickers their metadata JSON or a fallback
            // marker, and other types the caption or else the file name.
            val content = when (messageType) {
                "sticker" -> stickerMeta ?: "[sticker]"
                "image", "voice" -> ""
                else -> text ?: file.name
            }

            val request = SendMessageRequest(
                chatType = chatType,
                messageType = messageType,
                content = content,
                receiverId = if (chatType == "private") conversationId else null,
                groupId = if (chatType == "group") conversationId else null,
                mediaUrl = mediaUrl,
                mediaDuration = if (messageType == "voice") replyId else null,
                clientMessageId = UUID.randomUUID().toString(),
                isSecret = if (withNotify) true else null
            )
            val response = SessionManager.getAuthApi().sendMessage(request = request)
            if (response.success.not() || response.data == null) {
                viewModel.markSendFailed(tempIndex, tempMsgId)
                return
            }
            // With an animator running, the flow is pushed to 1 and awaitTargetUpdate is called
            // with the job before the placeholder is replaced.
            if (progressJob != null) {
                progressFlow?.value = 1f
                viewModel.awaitTargetUpdate(tempMsgId, progressJob)
            }
            val sentMessage = response.data as Message
            // Media messages keep the local file path so the sent message can still point at the
            // local preview.
            val sentWithLocal = if (isMediaMessage) sentMessage.copy(localPreviewPath = file.absolutePath) else sentMessage
            // Re-checks the open chat because the user may have switched during the upload; if so
            // nothing is inserted.
            if (viewModel.currentChatId == conversationId && viewModel.currentChatType == chatType) {
                if (sentWithLocal.id > 0) {
                    // Removes any entry already holding the server id so the message is not listed
                    // twice.
                    viewModel.messages.removeAll { it.id == sentWithLocal.id }
                }
                // Replaces in place only when the slot still holds this placeholder; otherwise the
                // placeholder is removed by id and the message appended at the end.
                if (tempIndex >= 0 && tempIndex < viewModel.messages.size &&
                    viewModel.messages[tempIndex].id == tempMsgId
                ) {
                    viewModel.messages[tempIndex] = sentWithLocal
                } else {
                    viewModel.messages.removeAll { it.id == tempMsgId }
                    viewModel.messages.add(sentWithLocal)
                }
            }
        } catch (e: Exception) {
            // Any exception from conversion, upload or sending marks the placeholder failed; as
            // above, only video and file get a notice.
            e.printStackTrace()
            viewModel.markSendFailed(tempIndex, tempMsgId)
            if (messageType == "video" || messageType == "file") {
                viewModel.chatKey = ChatViewModel.buildConvKey(conversationId, chatType)
                viewModel.notice = "上传失败，请检查网络后重试"
            }
        } finally {
            // Runs on every exit, including the early returns, so the animator does not outlive
            // this run.
            progressJob?.cancel()
        }
    }
}
