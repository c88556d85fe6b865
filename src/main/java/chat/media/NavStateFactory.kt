package chat.media

import app.api.SessionManager
import k3.ApiBridgeInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The chat files' download client and attachment-URL lookup, which ChatFileCache and FileDownloadTask use. */
internal object NavStateFactory {
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build()
    }

    /** The attachment's download address from the server, null without an id, a session or an answer. */
    suspend fun resolveUrl(fileId: String?): String? {
        if (fileId.isNullOrBlank()) return null
        val token = SessionManager.getToken()?.removePrefix("Bearer ")?.trim().orEmpty()
        if (token.isBlank()) return null
        return withContext(Dispatchers.IO) { ApiBridgeInterceptor().resolveDownloadUrl(fileId, "Bearer $token") }.ifBlank { null }
    }
}
