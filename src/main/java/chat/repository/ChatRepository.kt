package chat.repository

import chat.media.AttachmentDownloadUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The chat's attachment lookups (written from ChatVideoCache). */
object ChatRepository {
    /** A video attachment's signed download address (AttachmentDownloadUrl), null when the server gives none. */
    @Suppress("UNCHECKED_CAST")
    suspend fun videoPath(attachmentId: String, token: String): String? =
        coroutineScope(AttachmentDownloadUrl(attachmentId, token, null) as suspend CoroutineScope.() -> String?)
}
