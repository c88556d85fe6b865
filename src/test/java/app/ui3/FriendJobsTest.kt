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
 * Handling incoming friend requests through the app's own loaders (app/ui3) against the backend
 * replacement: the requests are listed and one is rejected.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BellenoApp::class)
class FriendJobsTest {
    companion object {
        private var started: BackendServer? = null
        private val server: BackendServer get() = started ?: TestAccounts.startServer().also { started = it }

        @AfterClass @JvmStatic
        fun stopServer() {
            started?.stop()
            started = null
            System.clearProperty("belleno.server")
        }
    }

    @Test
    fun anIncomingRequestIsListedAndRejected() = runBlocking {
        val asker = TestAccounts.register(server, "13800000301", "pass-a")
        val askee = TestAccounts.register(server, "13800000302", "pass-b")
        SessionManager.saveToken(asker)
        assertTrue(SessionManager.getAuthApi().sendFriendRequest(
            mapOf("friendId" to GroupJobsTest.userId("13800000302"), "message" to "hello")).success)

        SessionManager.saveToken(askee)
        val received = mutableStateOf<List<FriendRequest>>(emptyList())
        val sent = mutableStateOf<List<FriendRequest>>(emptyList())
        val loading = mutableStateOf(true)
        loadFriendRequests(received, sent, loading)
        val request = received.value.single()
        assertEquals("hello", request.message)
        assertFalse(loading.value)

        val processingId = mutableStateOf<Int?>(null)
        val processingAction = mutableStateOf<String?>(null)
        FriendRequestRejector(request, processingId, processingAction, received).onReject()
        assertEquals("rejected", received.value.single().status)
        assertNull(processingId.value)
        assertNull(processingAction.value)
        // The asker is not a friend afterwards.
        assertTrue(SessionManager.getAuthApi().getFriends().data!!.isEmpty())
    }
}
