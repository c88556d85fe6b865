/*
 * Checks that transferOwnerTask hands a group from its owner to a friend and updates the member
 * list on screen, then that a repeat call by the former owner is refused and leaves the list as it
 * was. The class rule provides one backend server for the whole class, and setUp gives
 * TestAccounts the Robolectric application before each test. The test acts as each user in turn by
 * saving that user's token in SessionManager, so the order of the saveToken calls decides who
 * makes each request: A asks, B accepts, then A creates the group and transfers it.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.api.SessionManager
import app.api.TestAccounts
import com.belleno.app.data.model.CreateGroupRequest
import com.belleno.app.data.model.GroupMember
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Handing a group over to another member through app/ui3's transferOwnerTask against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class GroupOwnerJobsTest {
    companion object {
        /**
         * The ClassRule runs around the whole class, so every test here shares one server and its
         * registered accounts.
         */
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
        private val server get() = backend.server
    }

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Runs before every test, so the application context is handed over before any account is
        // registered.
        TestAccounts.useApp(context)
    }

    @Test
    fun theOwnerHandsTheGroupOverAndThenCanNoLongerDoItAgain() = runBlocking {
        val tokenA = TestAccounts.register(server, "13800008001", "pass-a")
        val tokenB = TestAccounts.register(server, "13800008002", "pass-b")
        // One api object serves both users: each request below is made as whichever token was
        // saved last.
        val api = SessionManager.getAuthApi()
        SessionManager.saveToken(tokenA)
        @Suppress("UNCHECKED_CAST")
        val userB = ((api.searchUsers("13800008002").data!!["users"] as List<Map<String, Any>>).single()["id"] as Number).toInt()
        assertTrue(api.sendFriendRequest(mapOf("friendId" to userB, "message" to "hi")).success)
        SessionManager.saveToken(tokenB)
        // single() fails the test unless B has exactly one received request, namely A's.
        val request = api.getFriendRequests().data!!.received.single()
        assertTrue(api.handleFriendRequest(mapOf("requestId" to request.id, "action" to "accept")).success)
        SessionManager.saveToken(tokenA)
        // The group is created by A with B as the only invited member.
        val group = api.createGroup(CreateGroupRequest("Hikers", listOf(userB))).data!!
        val me = api.getProfile().data!!

        val toast = mutableStateOf<String?>(null)
        val members = mutableStateOf(api.getGroupMembers(group.id).data!!)
        assertEquals("owner", members.value.single { it.id == me.id }.role)
        // me is passed as the current user, whose entry should change from owner to member.
        transferOwnerTask(group.id, userB, toast, members, me)
        assertEquals("群主已转让", toast.value)
        assertEquals("owner", members.value.single { it.id == userB }.role)
        assertEquals("member", members.value.single { it.id == me.id }.role)
        // Read back from the server rather than from the local state, so the transfer is shown to
        // have been saved and not only drawn.
        val onServer: List<GroupMember> = api.getGroupMembers(group.id).data!!
        assertEquals("owner", onServer.single { it.id == userB }.role)

        // No longer the owner: the server refuses and the list on screen stays as it is.
        val before = members.value
        // Same call as before, but A is no longer the owner.
        transferOwnerTask(group.id, userB, toast, members, me)
        // Only the absence of the success toast is checked; the refusal's wording is not.
        assertNotEquals("群主已转让", toast.value)
        assertEquals(before, members.value)
    }
}
