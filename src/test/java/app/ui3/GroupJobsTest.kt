package app.ui3

import androidx.compose.runtime.mutableStateOf
import app.api.SessionManager
import app.api.TestAccounts
import app.ui.loadGroups
import com.belleno.app.BellenoApp
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.CreateGroupRequest
import com.belleno.app.data.model.Group
import com.belleno.app.data.model.GroupInviteCode
import com.belleno.app.data.model.PinnedMessage
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.BackendServer

/**
 * Group jobs through the app's own loaders (app/ui3) against the backend replacement: creating a
 * group, its details, its invite link (fetched once, then reset) and joining by that link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BellenoApp::class)
class GroupJobsTest {
    companion object {
        private var started: BackendServer? = null
        private val server: BackendServer get() = started ?: TestAccounts.startServer().also { started = it }

        @AfterClass @JvmStatic
        fun stopServer() {
            started?.stop()
            started = null
            System.clearProperty("belleno.server")
        }

        /** The id of the user with this phone, found through the app's user search. */
        fun userId(phone: String): Int = runBlocking {
            @Suppress("UNCHECKED_CAST")
            val users = SessionManager.getAuthApi().searchUsers(phone).data!!["users"] as List<Map<String, Any>>
            (users.single()["id"] as Number).toInt()
        }

        /** B accepts A's friend request (both tokens given), as the friends screens do. */
        fun befriend(tokenA: String, tokenB: String, phoneB: String) = runBlocking {
            val api = SessionManager.getAuthApi()
            SessionManager.saveToken(tokenA)
            assertTrue(api.sendFriendRequest(mapOf("friendId" to userId(phoneB), "message" to "hi")).success)
            SessionManager.saveToken(tokenB)
            val request = api.getFriendRequests().data!!.received.single()
            assertTrue(api.handleFriendRequest(mapOf("requestId" to request.id, "action" to "accept")).success)
        }
    }

    @Test
    fun detailsInviteLinkAndJoiningByIt() = runBlocking {
        val owner = TestAccounts.register(server, "13800000201", "pass-a")
        val friend = TestAccounts.register(server, "13800000202", "pass-b")
        val stranger = TestAccounts.register(server, "13800000203", "pass-c")
        befriend(owner, friend, "13800000202")
        SessionManager.saveToken(owner)
        // Creating the group with the one friend picked; the screen is told its id and name.
        var created: Pair<Int, String>? = null
        val creating = mutableStateOf(true)
        GroupCreator({ id, name, _ -> created = id to name }, mutableStateOf("Hikers"),
            mutableStateOf(listOf(SelectableFriend(userId("13800000202"), "B", "", false))), creating).invoke(this)
        assertEquals("Hikers", created!!.second)
        assertFalse(creating.value)
        val group = SessionManager.getAuthApi().getGroup(created!!.first).data!!

        // The group page: name and both members.
        val members = mutableStateOf<List<Any>>(emptyList())
        val name = mutableStateOf<String?>(null)
        val loading = mutableStateOf(true)
        GroupDetailsLoader(group.id, members, name, mutableStateOf(false), mutableStateOf(emptyMap()),
            mutableStateOf(emptyList()), mutableStateOf(emptyList<PinnedMessage>()), loading).run()
        assertEquals("Hikers", name.value)
        assertEquals(2, members.value.size)
        assertFalse(loading.value)

        // The invite link: fetched once, then reset to a new token.
        val invite = mutableStateOf<GroupInviteCode?>(null)
        val inviteLoading = mutableStateOf(false)
        fetchInviteCode(group.id, invite, inviteLoading)
        val first = invite.value!!.token!!
        assertEquals("https://demoapp.example/g/$first", invite.value!!.inviteUrl)
        InviteCodeLoader(group.id, inviteLoading, invite).load()
        val reset = invite.value!!.token!!
        assertNotEquals(first, reset)

        // Someone outside the group joins by the new link; the old one no longer works.
        SessionManager.saveToken(stranger)
        assertFalse(joins(first))
        assertTrue(joins(reset))
        SessionManager.saveToken(owner)
        assertEquals(3, SessionManager.getAuthApi().getGroupMembers(group.id).data!!.size)
    }

    private suspend fun joins(token: String): Boolean =
        try { (FetchText(token)() as ApiResponse<*>).success } catch (e: java.io.IOException) { false }

    @Test
    fun inviteLinkIsNotFetchedAgainOnceShownOrWhileLoading() = runBlocking {
        val shown = GroupInviteCode(token = "kept")
        val invite = mutableStateOf<GroupInviteCode?>(shown)
        val loading = mutableStateOf(false)
        // A link on screen, or a fetch under way, is left alone.
        fetchInviteCode(1, invite, loading)
        assertEquals(shown, invite.value)
        val empty = mutableStateOf<GroupInviteCode?>(null)
        fetchInviteCode(1, empty, mutableStateOf(true))
        assertNull(empty.value)
        assertNotNull(invite.value)
    }

    @Test
    fun theGroupListShowsMyGroupsAndCachesThem() = runBlocking {
        val mine = TestAccounts.register(server, "13800000204", "pass-a")
        val friend = TestAccounts.register(server, "13800000205", "pass-b")
        befriend(mine, friend, "13800000205")
        SessionManager.saveToken(mine)
        assertTrue(SessionManager.getAuthApi().createGroup(CreateGroupRequest("Readers", listOf(userId("13800000205")))).success)

        // The load that the groupList route's page runs on entry: my group listed, the loading
        // state ended, the list cached for the next start.
        val context = RuntimeEnvironment.getApplication()
        val groups = mutableStateOf<List<Group>>(emptyList())
        val loading = mutableStateOf(false)
        loadGroups(groups, loading, context, false)
        assertEquals(listOf("Readers"), groups.value.map { it.name })
        assertFalse(loading.value)
        val cached = context.getSharedPreferences("belleno_group_list_cache", android.content.Context.MODE_PRIVATE)
        assertTrue(cached.getString("groups", "")!!.contains("Readers"))
    }

    @Test
    fun onlyTheOwnerHandsTheGroupOn() = runBlocking {
        val owner = TestAccounts.register(server, "13800000206", "pass-a")
        val a = TestAccounts.register(server, "13800000207", "pass-b")
        befriend(owner, a, "13800000207")
        SessionManager.saveToken(owner)
        val groupId = SessionManager.getAuthApi().createGroup(CreateGroupRequest("Rowers", listOf(userId("13800000207")))).data!!.id
        val aId = userId("13800000207")
        val members = mutableStateOf(SessionManager.getAuthApi().getGroupMembers(groupId).data!!)
        val ownerId = members.value.single { it.role == "owner" }.id
        val toast = mutableStateOf<String?>(null)

        // A member cannot hand the group to anyone: the server's refusal is shown, the list kept.
        SessionManager.saveToken(a)
        transferOwnerTask(groupId, aId, toast, members, null)
        assertNotEquals("群主已转让", toast.value)
        assertNotNull(toast.value)
        assertEquals("owner", members.value.single { it.id == ownerId }.role)

        // The owner can: the page's list shows the new owner, and the server agrees.
        SessionManager.saveToken(owner)
        transferOwnerTask(groupId, aId, toast, members, com.belleno.app.data.model.User(id = ownerId))
        assertEquals("群主已转让", toast.value)
        assertEquals("owner", members.value.single { it.id == aId }.role)
        assertEquals("member", members.value.single { it.id == ownerId }.role)
        SessionManager.saveToken(a)
        assertEquals("owner", SessionManager.getAuthApi().getGroup(groupId).data!!.myRole)
    }
}
