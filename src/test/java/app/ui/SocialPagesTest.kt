package app.ui

import app.chat2.ChatViewModel
import app.chat2.ConversationItem
import app.car.ui.RouteWindow
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.api.SessionManager
import app.click
import app.pick
import app.closeWindows
import app.run
import app.show
import app.texts
import app.type
import app.waitFor
import app.api.TestAccounts
import app.data.GroupRepository
import app.ui3.GroupJobsTest.Companion.befriend
import app.ui3.GroupJobsTest.Companion.userId
import com.belleno.app.BellenoApp
import com.belleno.app.data.model.CreateGroupRequest
import com.belleno.app.data.model.Message
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The contacts and groups pages joined in AppNavGraph (block social), against the backend
 * replacement: the group page (route groupDetail, app/ui/GroupChatScreen.kt's GroupDetailContent),
 * what its owner and a member see and may do there; the conversation search; the secret chats page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BellenoApp::class, qualifiers = "w360dp-h780dp-xhdpi")
class SocialPagesTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    @After
    fun tearDown() = closeWindows()

    /** Owner A and member B (friends) in a new group; A's token is the session's. */
    private var owner = ""

    private fun groupOfTwo(phoneA: String, phoneB: String, name: String): Pair<Int, String> {
        owner = TestAccounts.register(backend.server, phoneA, "pass-a")
        val member = TestAccounts.register(backend.server, phoneB, "pass-b")
        befriend(owner, member, phoneB)
        SessionManager.saveToken(owner)
        val group = runBlocking { SessionManager.getAuthApi().createGroup(CreateGroupRequest(name, listOf(userId(phoneB)))).data!! }
        return group.id to member
    }

    @Test
    fun theOwnerSeesTheGroupAndDissolvesIt() {
        val (groupId, _) = groupOfTwo("13800000401", "13800000402", "Climbers")
        var closed = false
        show { GroupDetailContent(groupId, "Climbers", "", null, {}, {}, {}, {}, {}, {}, { closed = true }) }
        waitFor { "2 位成员" in texts() }
        assertTrue(texts().toString(), "Climbers" in texts())
        assertTrue("2 位成员" in texts())

        click("解散群聊")
        assertTrue("确定要退出「Climbers」吗？" !in texts())
        click("确定")
        waitFor { closed }
        assertTrue(closed)
        assertFalse(runBlocking { runCatching { SessionManager.getAuthApi().getGroup(groupId).success }.getOrDefault(false) })
    }

    // The report sheet's reasons: each row is a reason of its own, so picking one checks that row alone.
    @Test
    fun theReportSheetChecksOnlyThePickedReason() {
        val (groupId, _) = groupOfTwo("13800000431", "13800000432", "Hikers")
        show { GroupDetailContent(groupId, "Hikers", "", null, {}, {}, {}, {}, {}, {}, {}) }
        waitFor { "2 位成员" in texts() }
        click("举报群聊")
        click("违法违规")
        val checked = app.nodes().filter {
            it.config.getOrNull(SemanticsProperties.Role) == androidx.compose.ui.semantics.Role.RadioButton && it.config.getOrNull(SemanticsProperties.Selected) == true
        }
        assertEquals(1, checked.size)
    }

    // The edit dialog's avatar: the picked image goes up and is set on the group (GroupRepository through
    // app/ui3's AvatarUploader3).
    @Test
    fun theOwnersPickedAvatarIsUploadedAndSetOnTheGroup() {
        val (groupId, _) = groupOfTwo("13800000409", "13800000410", "Painters")
        val window = show { GroupDetailContent(groupId, "Painters", "", null, {}, {}, {}, {}, {}, {}, {}) }
        waitFor { "2 位成员" in texts() }
        pick(window, "group.jpg", 256, "编辑资料", "群")
        assertTrue(waitFor { runBlocking { SessionManager.getAuthApi().getGroup(groupId).data!!.avatar }.isNullOrBlank().not() })
        assertFalse("头像上传失败" in texts())
    }

    @Test
    fun aMemberMayNotEditOrDissolveAndTheServerRefusesIt() {
        val (groupId, member) = groupOfTwo("13800000403", "13800000404", "Readers")
        SessionManager.saveToken(member)
        show { GroupDetailContent(groupId, "Readers", "", null, {}, {}, {}, {}, {}, {}, {}) }
        waitFor { "2 位成员" in texts() }
        // No dissolve for a member; editing and the group files are refused on the page.
        assertFalse("解散群聊" in texts())
        click("编辑资料")
        assertTrue("仅群主或管理员可编辑" in texts())
        click("群文件")
        assertTrue("仅群主或管理员可操作" in texts())

        runBlocking {
            // The server refuses the same to a member, whatever the page shows.
            assertFalse(GroupRepository.updateGroupInfo(groupId, "Mine now", ""))
            assertFalse(GroupRepository.dissolveGroup(groupId))
            assertEquals("Readers", SessionManager.getAuthApi().getGroup(groupId).data!!.name)
        }
    }

    @Test
    fun theOwnerCannotLeaveAGroupWithMembersButAMemberCan() = runBlocking {
        val (groupId, member) = groupOfTwo("13800000405", "13800000406", "Runners")
        assertFalse(GroupRepository.leaveGroup(groupId))
        SessionManager.saveToken(member)
        assertTrue(GroupRepository.leaveGroup(groupId))
        // The member is gone: the owner's page lists one member.
        SessionManager.saveToken(owner)
        assertEquals(1, GroupRepository.getGroupDetail(groupId)!!.members!!.size)
    }

    @Test
    fun theConversationSearchFindsAConversationByNameAndOpensIt() {
        // A friend's message on the server holds the word too.
        val friend = TestAccounts.register(backend.server, "13800000411", "pass-b")
        val me = TestAccounts.register(backend.server, "13800000407", "pass-a")
        befriend(friend, me, "13800000407")
        runBlocking {
            SessionManager.saveToken(friend)
            SessionManager.getAuthApi().getFriends()
            assertTrue(SessionManager.getAuthApi().sendMessage(com.belleno.app.data.model.SendMessageRequest(
                "private", content = "new hiking boots", receiverId = userId("13800000407"))).success)
            SessionManager.saveToken(me)
        }
        val chat = ChatViewModel()
        chat.conversations.add(ConversationItem(9, 19, "group", "Hikers", "", "", "", 2, false, false, false, false, "", false, "", false))
        chat.conversations.add(ConversationItem(5, 15, "private", "Bob", "", "", "", 0, false, false, false, false, "", false, "", false))
        // A cached message of another chat is found too, and stays once SearchHitsLoader has added the server's hits.
        chat.cacheMessages(listOf(Message(31, 16, chatType = "private", messageType = "text", content = "hiking at dawn", createdAt = "2024-01-01 10:00:00")), "private", 16)
        var opened: ConversationItem? = null
        show { SearchScreen(chat, {}, { opened = it }, null) }
        type("hik")
        waitFor { "Hikers" in texts() }
        run(1000)
        assertTrue(texts().toString(), "hiking at dawn" in texts())
        waitFor { texts().any { "new hiking boots" in it } }
        assertTrue(texts().toString(), texts().any { "new hiking boots" in it })
        assertFalse("Bob" in texts())
        click("Hikers")
        assertEquals(9, opened!!.targetId)
        assertEquals("group", opened!!.chatType)
    }

    @Test
    fun theSecretChatsPageAsksForTheSessionsAndShowsNoneYet() {
        TestAccounts.useApp(org.robolectric.RuntimeEnvironment.getApplication())
        TestAccounts.register(backend.server, "13800000408", "pass-a")
        val cache = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("belleno_secret_session_cache", 0)
        // From the start: the messages tab's lock button (NavigateAction 7) opens the secretChat route.
        val w = RouteWindow()
        w.waitFor { "私密聊天" in w.nodes().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        w.click("私密聊天")
        assertEquals("secretChat", w.route)
        // /api/secret-chat goes up to the server, which has no session for a new user: the page's empty state,
        // the (empty) list kept as its cache for the next opening.
        w.waitFor { "暂无密聊" in w.texts() && cache.getString("sessions", null) != null }
        assertEquals("[]", cache.getString("sessions", null))
        assertTrue(w.texts().toString(), "暂无密聊" in w.texts())
        assertTrue(w.texts().toString(), "密聊" in w.texts())
        assertTrue("密聊消息阅后即焚，不保存在服务器" in w.texts())
    }

    @Test
    fun theSecretChatsFriendPickerListsTheFriendsFromTheServer() {
        TestAccounts.useApp(org.robolectric.RuntimeEnvironment.getApplication())
        val phoneB = "1382100" + TestAccounts.phoneSuffix()
        val tokenA = TestAccounts.account(backend.server, "1382100" + TestAccounts.phoneSuffix(), "湖边的人")
        befriend(tokenA, TestAccounts.register(backend.server, phoneB, "pass-b"), phoneB)
        val w = RouteWindow()
        w.open("secretChat")
        w.waitFor { "暂无密聊" in w.texts() }
        // The entry dot (SecretEntryIcon), the page's last clickable without a label, opens the picker.
        val dot = w.nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null && w.labels(it).isEmpty() }
        dot.config[SemanticsActions.OnClick].action!!()
        w.waitFor { "湖边的人" in w.texts() }
        assertTrue(w.texts().toString(), "湖边的人" in w.texts())
        // A tap invites the friend: the server holds the pending session and the page lists it.
        w.click("湖边的人", 1500)
        w.waitFor { "暂无密聊" !in w.texts() && "湖边的人" in w.texts() }
        val sessions = runBlocking { SessionManager.getAuthApi().getSecretSessions().data!! }
        assertEquals(listOf("pending" to "湖边的人"), sessions.map { it.status to it.peer?.nickname })
        assertTrue(w.texts().toString(), "湖边的人" in w.texts())
    }
}
