package chat.repository

import k3.ApiBridgeInterceptor

/** The chat's attachment lookups (written from ChatVideoCache). */
object ChatRepository {
    /** A video attachment's signed download address, null when the server gives none. */
    fun videoPath(attachmentId: String, token: String): String? =
        ApiBridgeInterceptor().resolveDownloadUrl(attachmentId, "Bearer $token").ifBlank { null }
}
