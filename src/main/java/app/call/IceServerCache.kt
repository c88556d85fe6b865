/*
 * Caches ICE servers fetched from the auth API in two volatile fields: a list and its expiry time.
 * getIceServers never waits: it returns a fresh cache, or else three fixed public STUN servers
 * while a background IceServerRefresher fills the cache. refreshIceServers suspends for the fetch
 * instead and treats entries as stale a minute early. toIceServer is the shared conversion used by
 * both refresh paths.
 */
package app.call

import app.api.SessionManager
import com.belleno.app.data.model.IceServerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.webrtc.PeerConnection

object IceServerCache {
    /**
     * Null until the first successful fetch, and afterwards replaced only by non-empty lists.
     */
    @JvmField @Volatile var iceServers: ArrayList<PeerConnection.IceServer>? = null
    /**
     * Epoch milliseconds; the initial 0 makes the cache stale at once.
     */
    @JvmField @Volatile var expiresAt: Long = 0

    fun getIceServers(): List<PeerConnection.IceServer> {
        val now = System.currentTimeMillis()
        val servers = iceServers
        if (servers != null && now < expiresAt) return servers

        if (now >= expiresAt) {
            // Each stale call launches its own refresh, and this call returns the fallback list
            // without waiting for it.
            CoroutineScope(Dispatchers.IO).launch { IceServerRefresher().invoke() }
        }

        return listOf(
            PeerConnection.IceServer.builder("stun:stun.chat.bilibili.com:3478").createIceServer(),
            PeerConnection.IceServer.builder("stun:stun.miwifi.com:3478").createIceServer(),
            PeerConnection.IceServer.builder("stun:stun.l.google.com:19302").createIceServer(),
        )
    }

    fun toIceServer(config: IceServerConfig): PeerConnection.IceServer? {
        // Null or blank URLs are dropped; if none remain, the config yields no server.
        val usableUrls = config.urls.orEmpty().filter { url -> !url.isBlank() }
        if (usableUrls.isEmpty()) return null

        val builder = PeerConnection.IceServer.builder(usableUrls)
        val username = config.username
        val credential = config.credential
        // Credentials are set only when both values are non-blank; otherwise the server is built
        // without them.
        if (!username.isNullOrBlank() && !credential.isNullOrBlank()) {
            builder.setUsername(username).setPassword(credential)
        }
        return builder.createIceServer()
    }

    suspend fun refreshIceServers(): List<PeerConnection.IceServer> {
        val now = System.currentTimeMillis()
        // Cached servers count as stale one minute before they expire
        val cached = iceServers
        if (cached != null && now < expiresAt - 60_000) return cached

        return try {
            val response = SessionManager.getAuthApi().getIceServers()
            // A response without data returns an empty list and leaves the cache as it was.
            val payload = response.data ?: return emptyList()

            val parsedServers =
                    payload.iceServers.orEmpty().mapNotNull { toIceServer(it) }.let { ArrayList(it) }

            if (parsedServers.isNotEmpty()) {
                iceServers = parsedServers
                // TTL defaults to 3600 s and is at least 60 s. For example, ttl 30 becomes 60, so
                // expiresAt is now + 60000, and now was read before the network call.
                val ttl = (payload.ttl ?: 3600).coerceAtLeast(60)
                expiresAt = now + ttl * 1000L
            }

            parsedServers
        } catch (e: Throwable) {
            emptyList()
        }
    }
}
