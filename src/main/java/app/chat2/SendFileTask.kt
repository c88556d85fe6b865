package app.chat2

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.asr.ProgressCallback
import chat.media.ChatVideoCache
import com.belleno.app.data.model.Message
import com.belleno.app.data.model.MessageSender
import com.belleno.app.data.model.SendMessageRequest
import java.io.File
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.AppSession
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import util.TimeUtils

/**
 * Sends a file message (image, video, voice, file): a pending copy with upload progress in the
 * open chat, the upload (videos prepared first, 50 MB at most), then the message with its URL.
 */
class SendFileTask(
    private val file: File,
    private val viewModel: ChatViewModel,
    private val targetId: Int,
    private val chatType: String,
    private val messageType: String,
    private val fileName: String?,
    private val mediaDuration: Int?,
    private val isSecret: Boolean,
    private val context: Context,
    private val extraJson: String?,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        if (!file.exists() || file.length() == 0L) return
        val user = AppSession.currentUser()
        val pendingId = -vm.sequence.incrementAndGet()
        val isMedia = messageType == "image" || messageType == "video"
        var index = -1
        var progress: MutableStateFlow<Float>? = null
        var progressJob: Job? = null
        if (vm.currentChatId == targetId && vm.currentChatType == chatType && user != null) {
            vm.messages.add(
                Message(
                    id = pendingId, senderId = user.id, receiverId = if (chatType == "private") targetId else null,
                    groupId = if (chatType == "group") targetId else null, chatType = chatType, messageType = messageType,
                    content = fileName ?: "", mediaUrl = Uri.fromFile(file).toString(), mediaDuration = mediaDuration,
                    createdAt = TimeUtils.nowIso(), sender = MessageSender(user.id, user.nickname ?: "", user.avatar),
                    isSecret = isSecret, uploadProgress = if (isMedia) 0f else null,
                    localPreviewPath = if (isMedia) file.absolutePath else null
                )
            )
            index = vm.messages.lastIndex
            if (isMedia) {
                val flow = MutableStateFlow(0.05f)
                progress = flow
                progressJob = vm.viewModelScope.launch { UploadProgressAnimator(flow, vm, pendingId).animate(this) }
            }
        }
        vm.isUploading = true
        try {
            val prepared = when (messageType) {
                "sticker" -> withContext(Dispatchers.IO) { StickerFileConverter(context, file).convert() }
                "video" -> ChatVideoCache.prepareVideoFile(context, file)
                else -> file
            }
            if (prepared.length() > 50L * 1024L * 1024L) {
                vm.markSendFailed(index, pendingId)
                vm.notice = if (messageType == "video") "视频压缩后仍超过 50MB，请剪短一些再发" else "单个文件不能超过 50MB"
                return
            }
            val extension = prepared.extension.lowercase(Locale.ROOT)
            val mimeType = when (messageType) {
                "image" -> if (extension == "png") "image/png" else "image/jpeg"
                "video" -> if (extension == "mp4" || extension == "m4v") "video/mp4" else "application/octet-stream"
                "voice" -> "audio/mp4"
                else -> "application/octet-stream"
            }
            val part = MultipartBody.Part.createFormData("file", fileName ?: prepared.name, prepared.asRequestBody(mimeType.toMediaType()))
            val flow = progress
            val listener = if (flow != null) ProgressCallback { flow.value = 0.05f + it * 0.8f } else null
            val upload = withContext(Dispatchers.IO) { AppSession.api().uploadFile(part, listener) }
            val mediaUrl = upload.data?.get("url")?.toString()
            if (!upload.success || mediaUrl == null) {
                vm.markSendFailed(index, pendingId)
                vm.notice = upload.message ?: "上传失败，请检查网络后重试"
                return
            }
            progress?.value = 0.85f
            val extra: Any? = extraJson?.let { runCatching { vm.jsonToPlain(org.json.JSONObject(it)) }.getOrNull() }
            val content = if (messageType == "image" || messageType == "voice") "" else fileName ?: file.name
            val request = SendMessageRequest(
                chatType, messageType, content, if (chatType == "private") targetId else null,
                if (chatType == "group") targetId else null, mediaUrl, mediaDuration, extra,
                UUID.randomUUID().toString(), if (isSecret) true else null
            )
            val response = AppSession.api().sendMessage(request)
            val sent = response.data
            if (!response.success || sent == null) {
                vm.markSendFailed(index, pendingId)
                vm.notice = response.message ?: "发送失败"
                return
            }
            val job = progressJob
            if (job != null) {
                progress?.value = 1f
                vm.awaitTargetUpdate(pendingId, job)
            }
            val shown = if (isMedia) sent.copy(localPreviewPath = file.absolutePath) else sent
            if (vm.currentChatId == targetId && vm.currentChatType == chatType) {
                if (shown.id > 0) vm.messages.removeAll { it.id == shown.id }
                val at = vm.messages.indexOfFirst { it.id == pendingId }
                if (at >= 0) vm.messages[at] = shown else vm.messages.add(shown)
            }
            withContext(Dispatchers.IO) { vm.cacheMessages(listOf(sent), chatType, targetId) }
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            vm.markSendFailed(index, pendingId)
            vm.notice = "上传失败，请检查网络后重试"
        } finally {
            progressJob?.cancel()
            vm.isUploading = false
        }
    }
}
