/*
 * Fetches ICE servers once and stores them in IceServerCache's fields, keeping the old cache when
 * the fetch fails or yields nothing. invoke and refresh do the same thing.
 */
package app.call

import app.api.SessionManager
import org.webrtc.PeerConnection

/**
 * ICE服务器刷新器
 * 刷新ICE服务器配置缓存
 */
class IceServerRefresher {
    suspend operator fun invoke() {
        try {
            val response = SessionManager.getAuthApi().getIceServers()
            response.data?.let { payload ->
                val parsedServers = ArrayList<PeerConnection.IceServer>()
                for (config in payload.iceServers.orEmpty()) {
                    val iceServer = IceServerCache.toIceServer(config)
                    if (iceServer != null) parsedServers.add(iceServer)
                }

                if (parsedServers.isNotEmpty()) {
                    val ttl = (payload.ttl ?: 3600).coerceAtLeast(60)

                    IceServerCache.iceServers = parsedServers
                    // The expiry is measured from after the response arrives.
                    IceServerCache.expiresAt = System.currentTimeMillis() + ttl * 1000L
                }
            }
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            // Cancellation is rethrown so the coroutine stops properly, while every other error is
            // ignored.
            throw e
        } catch (e: Throwable) {
        }
    }

    suspend fun refresh() = invoke()
}
