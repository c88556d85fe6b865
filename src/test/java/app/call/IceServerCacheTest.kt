/*
 * Robolectric tests of IceServerCache, which holds the call's ICE servers together with an expiry
 * time. A password login fetches the backend's ICE config and fills the cache. getIceServers
 * returns the cached list while expiresAt is in the future and a three-server fallback otherwise.
 * toIceServer turns a config into a server, dropping blank URLs and returning null when no URL
 * remains.
 */
package app.call

import android.os.Looper
import app.api.SessionManager
import app.api.TestAccounts
import app.chat2.AuthViewModel
import com.belleno.app.data.model.IceServerConfig
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ICE servers a call uses: the server's list fetched at login, the cached list while fresh, the STUN fallback otherwise, and the config rules. */
@RunWith(RobolectricTestRunner::class)
class IceServerCacheTest {
    companion object {
        /**
         * One backend replacement serves the whole class, and the first test seeds its ICE config
         * before logging in.
         */
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    @Test
    fun aLoginFetchesTheServersIceListForTheCalls() {
        val app = RuntimeEnvironment.getApplication()
        TestAccounts.useApp(app)
        backend.server.seed("iceServer", JsonObject().apply {
            add("urls", JsonArray().apply { add("turn:turn.test:3478") })
            addProperty("username", "u")
            addProperty("credential", "p")
        })
        TestAccounts.register(backend.server, "13800000990", "pass-ice")
        // The session and the cached list are cleared, so the polling below can only end on the
        // login's own fetch.
        SessionManager.clearSession()
        IceServerCache.iceServers = null
        IceServerCache.expiresAt = 0

        AuthViewModel(app).loginWithPassword("13800000990", "pass-ice")
        // Login works asynchronously, so the loop idles the main looper for posted work and waits
        // up to 10 seconds for the cache to fill.
        val end = System.currentTimeMillis() + 10_000
        while (IceServerCache.iceServers == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val turn = IceServerCache.getIceServers().single()
        assertEquals(listOf("turn:turn.test:3478"), turn.urls)
        // The config's credential reaches the server as its password.
        assertEquals("p", turn.password)
    }

    @Test
    fun freshCacheIsUsedAndStaleCacheFallsBackToStun() {
        val turn = IceServerCache.toIceServer(IceServerConfig(listOf("turn:turn.example:3478"), "u", "p"))!!
        IceServerCache.iceServers = arrayListOf(turn)
        // An expiry ten minutes ahead counts as fresh, and the very same instance comes back, not
        // a copy.
        IceServerCache.expiresAt = System.currentTimeMillis() + 600_000
        assertSame(turn, IceServerCache.getIceServers().single())

        // An expiry one millisecond past is stale, and the fallback of three servers is returned
        // instead; its third is a STUN URL.
        IceServerCache.expiresAt = System.currentTimeMillis() - 1
        val fallback = IceServerCache.getIceServers()
        assertEquals(3, fallback.size)
        assertEquals("stun:stun.l.google.com:19302", fallback[2].urls.single())
    }

    @Test
    fun configNeedsAUrlAndBothCredentials() {
        // A URL list made only of blank strings, or no list at all, gives no server.
        assertNull(IceServerCache.toIceServer(IceServerConfig(listOf(" ", ""), "u", "p")))
        assertNull(IceServerCache.toIceServer(IceServerConfig(null)))
        // The blank URL is dropped. With a blank password, the username comes back empty too, so
        // the credentials are kept only as a pair.
        val noPassword = IceServerCache.toIceServer(IceServerConfig(listOf("turn:a", " "), "u", " "))!!
        assertEquals(listOf("turn:a"), noPassword.urls)
        assertEquals("", noPassword.username)
        val full = IceServerCache.toIceServer(IceServerConfig(listOf("turn:a"), "u", "p"))!!
        assertEquals("u", full.username)
        assertEquals("p", full.password)
    }
}
