package app.call

import com.belleno.app.data.model.IceServerConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.webrtc.PeerConnection

/** The ICE servers a call uses: the cached list while fresh, the STUN fallback otherwise, and the config rules. */
class IceServerCacheTest {
    @Test
    fun freshCacheIsUsedAndStaleCacheFallsBackToStun() {
        val turn = IceServerCache.toIceServer(IceServerConfig(listOf("turn:turn.example:3478"), "u", "p"))!!
        IceServerCache.iceServers = arrayListOf(turn)
        IceServerCache.expiresAt = System.currentTimeMillis() + 600_000
        assertSame(turn, IceServerCache.getIceServers().single())

        IceServerCache.expiresAt = System.currentTimeMillis() - 1
        val fallback = IceServerCache.getIceServers()
        assertEquals(3, fallback.size)
        assertEquals("stun:stun.l.google.com:19302", fallback[2].urls.single())
    }

    @Test
    fun configNeedsAUrlAndBothCredentials() {
        assertNull(IceServerCache.toIceServer(IceServerConfig(listOf(" ", ""), "u", "p")))
        assertNull(IceServerCache.toIceServer(IceServerConfig(null)))
        val noPassword = IceServerCache.toIceServer(IceServerConfig(listOf("turn:a", " "), "u", " "))!!
        assertEquals(listOf("turn:a"), noPassword.urls)
        assertEquals("", noPassword.username)
        val full = IceServerCache.toIceServer(IceServerConfig(listOf("turn:a"), "u", "p"))!!
        assertEquals("u", full.username)
        assertEquals("p", full.password)
    }
}
