/*
 * Robolectric tests of caches that reach their SharedPreferences through the context held by
 * SessionManager. A setup step before each test points SessionManager at the test context and a
 * session prefs file. Stored id sets keep their numbers as strings, and entries that do not parse
 * as numbers are dropped. Played voices are keyed by the signed-in user. Friend requests still
 * update memory when no context is set.
 */
package app.cache

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.SessionManager
import com.belleno.app.data.model.FriendRequest
import com.belleno.app.data.model.User
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The caches that persist through the app context: grabbed red packets, played voices, friend requests. */
@RunWith(RobolectricTestRunner::class)
class UserCachesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Before
    fun session() {
        // The caches open their prefs through this context, and the last test sets it to null to
        // show the memory-only path.
        SessionManager.appContext = context
        SessionManager.prefs = prefs("belleno_session")
    }

    @Test
    fun grabbingARedPacketKeepsTheEarlierGrabbedIds() {
        // The earlier ids include "x", which is not a number.
        prefs("belleno_grabbed_red_packets").edit().putStringSet("ids", setOf("7", "x")).commit()
        RedPacketStore.markGrabbed(5)
        // After one grab, memory holds {7, 5}: the earlier 7 is kept, "x" is dropped, and the set
        // on disk is rewritten to match.
        assertEquals(setOf(7, 5), RedPacketStore.grabbedIds)
        assertEquals(setOf("7", "5"), prefs("belleno_grabbed_red_packets").getStringSet("ids", null))
    }

    @Test
    fun playedVoicesAreKeptPerSignedInUser() {
        // Each user's set lives under "ids_" plus the user id. User 7's "z" does not parse, so
        // only {1, 2} comes back.
        prefs("belleno_played_voices").edit().putStringSet("ids_7", setOf("1", "2", "z")).putStringSet("ids_8", setOf("3")).commit()
        SessionManager.saveUser(User(id = 7))
        assertEquals(setOf(1, 2), PlayedVoiceCache.getPlayedIds())
        SessionManager.saveUser(User(id = 8))
        assertEquals(setOf(3), PlayedVoiceCache.getPlayedIds())
        // signed out: the last user's set stays
        SessionManager.prefs.edit().remove("user").commit()
        assertEquals(setOf(3), PlayedVoiceCache.getPlayedIds())
    }

    @Test
    fun friendRequestsReachMemoryEvenWithoutAContext() {
        val received = listOf(FriendRequest(id = 1, fromUserId = 2, message = "hi"))
        FriendRequestCache.saveRequests(received, emptyList())
        assertEquals(received, FriendRequestCache.received)
        // The single received request is written to disk as a one-element JSON array.
        assertEquals(1, JSONArray(prefs("belleno_friend_requests_cache").getString("received", null)).length())

        // Without a context, the next save cannot reach the prefs, yet memory still updates.
        SessionManager.appContext = null
        val sent = listOf(FriendRequest(id = 3, toUserId = 4))
        FriendRequestCache.saveRequests(emptyList(), sent)
        assertEquals(sent, FriendRequestCache.sent)
        // The received list is now empty, so each save replaces both lists rather than merging
        // them.
        assertEquals(emptyList<FriendRequest>(), FriendRequestCache.received)
    }
}
