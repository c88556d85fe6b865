/*
 * Exercises the friend-request loaders and actions against one backend server, which the companion
 * starts lazily and shares across this class's tests. Each test registers two fresh accounts and
 * sends a request as the first. It then switches the saved token to the second account and loads
 * requests into Compose state holders. Finally it runs a reject or accept action and checks the
 * resulting status, the cleared in-progress markers and the friend list returned by the API.
 */
package app.ui3

import androidx.compose.runtime.mutableStateOf
import app.api.SessionManager
import app.api.TestAccounts
import com.belleno.app.BellenoApp
import com.belleno.app.data.model.FriendRequest
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.BackendServer

/**
 * Handling incoming friend requests through the app's own loaders and actions (app/ui3, as the
 * newFriends page, app.ui.FriendRequestsScreen, runs them) against the backend replacement: the
 * requests are listed, one is rejected, one accepted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BellenoApp::class)
class FriendJobsTest {
    companion object {
        private var started: BackendServer? = null
        /**
         * The first test that reads server starts it and keeps it in started; later tests reuse
         * that same instance.
         */
        private val server: BackendServer get() = started ?: TestAccounts.startServer().also { started = it }

        /**
         * Runs once after every test in this class, so the shared server is stopped only when no
         * test still needs it.
         */
        @AfterClass @JvmStatic
        fun stopServer() {
            started?.stop()
            started = null
            // Clears the system property so the server setting does not carry into later test
            // classes.
            System.clearProperty("belleno.server")
        }
    }

    @Test
    fun anIncomingRequestIsListedAndRejected() = runBlocking {
        // Each test registers different numbers because the server, and its accounts, outlive a
        // single test.
        val asker = TestAccounts.register(server, "13800000301", "pass-a")
        val askee = TestAccounts.register(server, "13800000302", "pass-b")
        SessionManager.saveToken(asker)
        assertTrue(SessionManager.getAuthApi().sendFriendRequest(
            mapOf("friendId" to GroupJobsTest.userId("13800000302"), "message" to "hello")).success)

        // The requests are loaded as the addressee, since received lists the requests sent to the
        // account whose token is saved.
        SessionManager.saveToken(askee)
        val received = mutableStateOf<List<FriendRequest>>(emptyList())
        val sent = mutableStateOf<List<FriendRequest>>(emptyList())
        val loading = mutableStateOf(true)
        // single() fails the test if the load yields zero requests or more than one.
        loadFriendRequests(received, sent, loading)
        val request = received.value.single()
        assertEquals("hello", request.message)
        assertFalse(loading.value)

        // Both markers start null, and the action must reset them to null once it finishes.
        val processingId = mutableStateOf<Int?>(null)
        val processingAction = mutableStateOf<String?>(null)
        // The rejected request stays in received with its new status rather than being removed.
        FriendRequestRejector(request, processingId, processingAction, received).onReject()
        assertEquals("rejected", received.value.single().status)
        assertNull(processingId.value)
        assertNull(processingAction.value)
        // The asker is not a friend afterwards: only the customer-service account (21) that each user has.
        assertEquals(listOf(21), SessionManager.getAuthApi().getFriends().data!!.map { it.id })
    }

    @Test
    fun theNewFriendsPageAcceptsARequestAndTheTwoAreFriends() = runBlocking {
        val asker = TestAccounts.register(server, "13800000303", "pass-a")
        val askee = TestAccounts.register(server, "13800000304", "pass-b")
        SessionManager.saveToken(asker)
        assertTrue(SessionManager.getAuthApi().sendFriendRequest(
            mapOf("friendId" to GroupJobsTest.userId("13800000304"), "message" to "hi")).success)

        // What the newFriends page does: list the request, accept it; the two are friends.
        SessionManager.saveToken(askee)
        val askerId = GroupJobsTest.userId("13800000303")
        val received = mutableStateOf<List<FriendRequest>>(emptyList())
        loadFriendRequests(received, mutableStateOf(emptyList()), mutableStateOf(true))
        val processingId = mutableStateOf<Int?>(null)
        val processingAction = mutableStateOf<String?>(null)
        // The second argument is null here, and the action runs by invoking the object directly.
        AcceptFriendRequest(received.value.single(), null, processingId, processingAction, received)()
        assertEquals("accepted", received.value.single().status)
        assertNull(processingId.value)
        assertNull(processingAction.value)
        // The customer-service account is listed first, followed by the asker who was just
        // accepted.
        assertEquals(listOf(21, askerId), SessionManager.getAuthApi().getFriends().data!!.map { it.id })

        // A request already handled is refused by the server: the page keeps it pending and
        // clears its in-progress markers.
        val stale = mutableStateOf(listOf(received.value.single().copy(status = "pending")))
        // The copy has the same request id as the accepted request, so the server sees it as
        // already handled.
        AcceptFriendRequest(stale.value.single(), null, processingId, processingAction, stale)()
        assertEquals("pending", stale.value.single().status)
        assertNull(processingId.value)
        assertNull(processingAction.value)
    }
}
