/*
 * Checks RealtimeClient and ConnectionManager against a realtime server started once per class,
 * with a verifier that accepts only token-a, as user-a. The server is started with ports 0 and 0,
 * and the ports it actually listens on are read back as tlsPort and fallbackPort. Each test saves
 * a token to SessionManager, starts a connection, then polls through waitFor until the server sees
 * the user online and the client reports connected. The After hook stops the client so every test
 * dials afresh. The tests cover a pushed message, a refused token, a dropped server and the
 * heartbeat.
 */
package app.api

import com.belleno.app.BellenoApp
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import android.os.Looper
import server.realtime.RealtimeMessage
import server.realtime.RealtimeServer
import server.realtime.TokenVerifier

/**
 * RealtimeClient against the realtime socket replacement, which the realtime endpoints setting
 * points it at: it logs in with the session token and hands pushed messages to ConnectionManager's
 * listeners.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BellenoApp::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class RealtimeClientTest {
    companion object {
        private lateinit var server: RealtimeServer
        private val verifier = TokenVerifier { token -> if (token == "token-a") "user-a" else null }

        @BeforeClass @JvmStatic
        fun startServer() {
            // The client must trust the server's certificate before it can connect over TLS.
            TestAccounts.trustRealtimeCertificate()
            server = RealtimeServer.start(0, 0, verifier)
            // The TLS port comes first and the fallback port second, both on loopback.
            System.setProperty("realtime.endpoints", "127.0.0.1:${server.tlsPort},127.0.0.1:${server.fallbackPort}")
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("realtime.endpoints")
        }
    }

    @After
    fun stop() = RealtimeClient.stopConnection()

    /**
     * Polls every 50 ms until condition holds or millis elapse. Each pass idles the main looper
     * first, so listener callbacks posted there have run before the check.
     */
    private fun waitFor(millis: Long = 15_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }

    @Test
    fun logsInAndReceivesAPushedMessage() {
        val received = ArrayList<JSONObject>()
        ConnectionManager.addListener("new_message") { received.add(it) }
        SessionManager.saveToken("token-a")
        RealtimeClient.startConnection("token-a")
        assertTrue(waitFor { server.isOnline("user-a") && RealtimeClient.connected })
        // The sender user-b must reach the listener as the integer ContactLookup maps it to, and
        // PRIVATE must arrive as the string private.
        server.deliver("user-a", RealtimeMessage("m-1", "conv-1", RealtimeMessage.PRIVATE, "user-b", 1, "hello"))
        assertTrue(waitFor { received.isNotEmpty() })
        val message = received[0]
        assertEquals("hello", message.getString("content"))
        assertEquals("private", message.getString("chatType"))
        assertEquals(ContactLookup.toLocalId("user-b"), message.getInt("senderId"))
    }

    @Test
    fun aRefusedTokenNeverComesOnline() {
        SessionManager.saveToken("stale-token")
        RealtimeClient.startConnection("stale-token")
        // A fixed wait, because a refused login produces no event to wait for. After it the client
        // must still be disconnected.
        Thread.sleep(1500)
        assertFalse(RealtimeClient.connected)
        assertFalse(server.isOnline("user-a"))
    }

    @Test
    fun aDroppedConnectionIsDialedAgain() {
        val received = ArrayList<JSONObject>()
        ConnectionManager.addListener("new_message") { received.add(it) }
        SessionManager.saveToken("token-a")
        RealtimeClient.startConnection("token-a")
        assertTrue(waitFor { server.isOnline("user-a") && RealtimeClient.connected })
        server.stop()
        assertTrue(waitFor { !RealtimeClient.connected })
        // Restarted on the same ports, so the client's configured endpoints reach it again without
        // changing the property.
        server = RealtimeServer.start(server.tlsPort, server.fallbackPort, verifier)
        assertTrue(waitFor { server.isOnline("user-a") && RealtimeClient.connected })
        server.deliver("user-a", RealtimeMessage("m-2", "conv-1", RealtimeMessage.PRIVATE, "user-b", 2, "again"))
        assertTrue(waitFor { received.any { it.getString("content") == "again" } })
    }

    @Test
    fun anIdleConnectionIsKeptAliveByTheHeartbeatAndAStaleOneIsDialedAgain() {
        SessionManager.saveToken("token-a")
        ConnectionManager.startConnection()
        try {
            assertTrue(waitFor { server.isOnline("user-a") && RealtimeClient.connected })
            Thread.sleep(500)
            val settled = RealtimeClient.lastReceiveTime
            // Nothing is pushed: only the heartbeat's ping (every 10 s, before the read timeout's
            // at 15 s) brings a frame back, the server's pong.
            assertTrue(waitFor(14_000) { RealtimeClient.lastReceiveTime > settled })
            assertTrue(RealtimeClient.connected)
            // 30 s without a frame counts as stale: a network change closes it and it is dialed again.
            RealtimeClient.lastReceiveTime = System.currentTimeMillis() - 31_000
            ConnectionManager.reconnect()
            assertTrue(waitFor { !RealtimeClient.connected })
            assertTrue(waitFor { RealtimeClient.connected && server.isOnline("user-a") })
        } finally {
            // Stopped through ConnectionManager, which started this connection, whereas the After
            // hook stops RealtimeClient directly.
            ConnectionManager.stopConnection()
        }
    }
}
