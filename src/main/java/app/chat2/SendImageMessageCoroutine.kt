/*
 * Sends picked images to a chat. Files are first gathered off the main thread by
 * FileCollectAction. One file goes through sendFileMessage. Several files get an optimistic
 * placeholder in repository.messages, are uploaded in parallel, and are then sent as one message
 * that replaces the placeholder. A progress flow feeds UploadProgressAnimator while the upload
 * runs. The code reads and writes the view model's messages, currentChatId, currentChatType and
 * sequence.
 */
package app.chat2

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.belleno.app.data.model.Message
import com.belleno.app.data.model.MessageSender
import com.belleno.app.data.model.SendMessageRequest
import app.api.SessionManager
import app.asr.DateUtils
import java.util.UUID
import kotlinx.coroutines.launch

class SendImageMessageCoroutine(private val repository: ChatViewModel, private val context: Context, private val chatType: String, private val chatId: Int, private val original: Boolean, private val members: List<Any>, private val silent: Boolean) {
    suspend fun invoke() {
        val savedFiles = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO, FileCollectAction(members, silent, repository, context, null) as suspend kotlinx.coroutines.CoroutineScope.() -> List<java.io.File>)
        // With no collected files nothing is sent and no placeholder is added.
        if (savedFiles.isEmpty()) return
        if (savedFiles.size == 1) {
            repository.sendFileMessage(context, chatType, chatId, savedFiles.single(), "image", null, null, original)
            return
        }
        // Several images: show one optimistic message with a negative temp id while all files upload.
        val me = SessionManager.currentUser
        val isCurrentChat = repository.currentChatId == chatId && repository.currentChatType == chatType
        // Negating the incremented counter gives ids -1, -2, and so on; for example, a sequence at
        // 4 yields -5, which stays clear of the positive server ids checked below.
        val tempId = -repository.sequence.incrementAndGet()
        var optimisticIndex = -1
        if (isCurrentChat && me != null) {
            // The index is taken before the add, so it points at the placeholder and lets the
            // server message replace it in place later.
            optimisticIndex = repository.messages.size
            repository.messages.add(Message(id = tempId, senderId = me.id, receiverId = if (chatType == "private") chatId else null, groupId = if (chatType == "group") chatId else null, chatType = chatType, messageType = "image", content = "", mediaUrl = Uri.fromFile(savedFiles[0]).toString(), extra = mapOf("imageUrls" to savedFiles.map { it.absolutePath }), createdAt = DateUtils.nowIsoUtc(), sender = MessageSender(id = me.id, nickname = me.nickname ?: "", avatar = me.avatar), isSecret = original, uploadProgress = 0f, localPreviewPath = savedFiles[0].absolutePath))
        }
        var progressFlow: kotlinx.coroutines.flow.MutableStateFlow<Float>? = null
        if (optimisticIndex >= 0) {
            // The flow, and so the animator, exists only when a placeholder is visible; it starts
            // at 0.05 so the bar shows some progress at once.
            progressFlow = kotlinx.coroutines.flow.MutableStateFlow(0.05f)
        }
        val progressJob = progressFlow?.let { repository.viewModelScope.launch { UploadProgressAnimator(it, repository, tempId).animate(this) } }
        try {
            // Both arrays are indexed by file position and are filled by the parallel uploads.
            val urls = arrayOfNulls<String>(savedFiles.size)
            val fractions = FloatArray(savedFiles.size)
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { UploadFilesCoroutine(savedFiles, urls, fractions, progressFlow).invoke() }
            // Failed uploads leave null or blank slots that are dropped here; for example, if one
            // of 3 uploads fails, the message carries 2 images.
            val uploadedUrls = urls.filterNotNull().filter { it.isNotBlank() }
            if (uploadedUrls.isEmpty()) {
                repository.markSendFailed(optimisticIndex, tempId)
                return
            }
            progressFlow?.value = 0.85f
            // The first URL becomes mediaUrl, and extra is only attached when there is more than
            // one URL; each send gets a fresh clientMessageId.
            val messageResponse = SessionManager.authApi.sendMessage(SendMessageRequest(chatType = chatType, messageType = "image", content = "", receiverId = if (chatType == "private") chatId else null, groupId = if (chatType == "group") chatId else null, mediaUrl = uploadedUrls.first(), extra = if (uploadedUrls.size > 1) mapOf("imageUrls" to uploadedUrls) else null, clientMessageId = UUID.randomUUID().toString(), isSecret = if (original) true else null))
            val message = messageResponse.takeIf { it.success }?.data
            if (message == null) {
                repository.markSendFailed(optimisticIndex, tempId)
                return
            }
            if (progressJob != null) {
                progressFlow?.value = 1f
                // This waits for the animator to reach the target before the placeholder is
                // swapped out.
                repository.awaitTargetUpdate(tempId, progressJob)
            }
            val saved = message.copy(localPreviewPath = savedFiles[0].absolutePath)
            // If the user has switched chats, the visible list is left alone.
            if (repository.currentChatId != chatId || repository.currentChatType != chatType) return
            // Any entry already holding the server id is removed first, so the message is not
            // shown twice.
            if (saved.id > 0) repository.messages.removeAll { it.id == saved.id }
            // The placeholder is replaced in place only if its index still holds it; otherwise the
            // list has shifted, so it is removed and the message is appended.
            if (optimisticIndex in repository.messages.indices && repository.messages[optimisticIndex].id == tempId) {
                repository.messages[optimisticIndex] = saved
            } else {
                repository.messages.removeAll { it.id == tempId }
                repository.messages.add(saved)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            repository.markSendFailed(optimisticIndex, tempId)
        } finally {
            // This runs on every path, including the early returns, so the animator never outlives
            // the send.
            progressJob?.cancel()
        }
    }
}
