/*
 * Drives the app's navigation host through RouteWindow against one test server that the class rule
 * starts for all three tests, covering a cloud backup from the data export page, an ID change
 * behind a password check, and a group invite link that is reset, used by a scanner and paired
 * with a member's removal. Each test registers accounts under its own phone numbers so the shared
 * server's records don't collide. It then opens a route, clicks by visible text and waits on texts
 * or the route. Each ends by checking the outcome a second way, through the API or
 * SessionManager's cached user, not only on screen.
 */
package app.ui3

import app.api.SessionManager
import app.api.TestAccounts
import app.car.ui.RouteWindow
import app.ui3.GroupJobsTest.Companion.befriend
import app.ui3.GroupJobsTest.Companion.userId
import com.belleno.app.data.model.CreateGroupRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import java.net.URLEncoder

/** Block of AppNavGraph: the Belleno ID from the profile editor, and a group's invite link, its join by a scan and a member's removal. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
class IdAndInviteRoutesTest {
    // The cloud sync page shows the server's status; a backup is stored there and counted.
    @Test
    fun theSettingsDataExportOpensTheCloudSyncPageAndABackupIsStored() {
        // The account is registered before the window opens, so the page and the later API call
        // both act for it.
        TestAccounts.register(backend.server, "13800009125", "pass-9125")
        val window = RouteWindow()
        window.open("privacySecurity")
        window.click("导出数据")
        window.waitFor { window.route == "dataExport" }
        // Waiting for zero backups first means the later count of one can only come from this
        // click, not from stale state.
        window.waitFor { "共 0 个备份" in window.texts() }
        window.click("立即备份到云端", 800)
        window.waitFor { "共 1 个备份" in window.texts() }
        assertTrue(window.texts().toString(), "立即备份到云端" in window.texts() && "共 1 个备份" in window.texts())
        // The server's own count must agree with the page; data!! fails the test if the status
        // call returns no data.
        assertEquals(1, kotlinx.coroutines.runBlocking { app.api.SessionManager.getAuthApi().getSyncStatus().data!!.backupCount })
    }

    /**
     * As a JUnit class rule exposed through a static getter, the server is built once for the
     * class and wraps all its tests.
     */
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    @Test
    fun theProfilesIdRowChangesTheIdAfterThePasswordCheck() {
        TestAccounts.register(backend.server, "13800009121", "pass-9121")
        val window = RouteWindow()
        window.open("editProfile")
        window.click("柚子号")
        window.waitFor { window.route == "bellenoId" }
        // Only the prefix of the generated ID is fixed, so the texts are joined into one string
        // and searched as a substring.
        window.waitFor { "当前柚子号：yzid_" in window.texts().joinToString() }
        window.type("登录密码", "wrong-pass")
        window.click("验证密码", 800)
        // The refusal reaches the page as an answer (the bridge's envelope), which shows the server's message.
        window.waitFor { "密码错误" in window.texts() }
        // A refused password must not reveal the new-ID field.
        assertTrue(window.texts().toString(), "密码错误" in window.texts() && "新柚子号" !in window.texts())
        window.type("登录密码", "pass-9121")
        window.click("验证密码", 800)
        window.waitFor { "新柚子号" in window.texts() }
        // The new ID is checked as it is typed: one that breaks the rule can't be sent.
        window.type("新柚子号", "9bad")
        window.waitFor { "需为6-20位字母、数字、下划线或减号，以字母开头" in window.texts() }
        window.type("新柚子号", "grape_9121")
        window.waitFor { "可以使用" in window.texts() }
        window.click("确认修改", 800)
        window.waitFor { "当前柚子号：grape_9121" in window.texts() }
        assertTrue(window.texts().toString(), "当前柚子号：grape_9121" in window.texts())
        // The session's cached user carries the new ID as well, not just the page.
        assertTrue(SessionManager.getCurrentUser()?.bellenoId == "grape_9121")
    }

    @Test
    fun theOwnersResetInviteLinkLetsAScannerJoinAndTheOwnerRemovesAMember() {
        val bob = TestAccounts.register(backend.server, "13800009122", "pass-b")
        val ann = TestAccounts.register(backend.server, "13800009123", "pass-a")
        val cid = TestAccounts.register(backend.server, "13800009124", "pass-c")
        // Ann and Bob are made friends before Ann creates a group listing Bob; Cid is not
        // befriended and joins only by the link.
        befriend(ann, bob, "13800009122")
        // Ann's token becomes the session's, so the group is created with her as owner.
        SessionManager.saveToken(ann)
        val group = runBlocking { SessionManager.getAuthApi().createGroup(CreateGroupRequest("Invites", listOf(userId("13800009122")))).data!! }
        val window = RouteWindow()
        window.open("groupManage/${group.id}")
        window.waitFor { "屏蔽词、邀请链接和成员" in window.texts() }
        window.click("屏蔽词、邀请链接和成员")
        // route gives the destination's pattern with its placeholder, not the filled-in group id.
        window.waitFor { window.route == "groupAdmins/{groupId}" }
        window.waitFor { window.texts().any { it.startsWith("邀请链接：https://") } }
        // The first link is kept so the reset can be proved by a different one appearing.
        val first = window.texts().first { it.startsWith("邀请链接：") }
        // The invite card (ChatScreenContent): the owner resets the code there; its footer closes it.
        window.click("邀请码")
        window.waitFor { "群聊邀请码" in window.texts() }
        window.click("重置邀请码", 800)
        window.waitFor { window.texts().any { it.startsWith("邀请链接：https://") && it != first } }
        window.click("关闭")
        window.waitFor { "群聊邀请码" !in window.texts() }
        val link = window.texts().first { it.startsWith("邀请链接：") }.removePrefix("邀请链接：")
        // first still carries the label prefix, so the prefix is added back to the link before
        // comparing.
        assertTrue(link, first != "邀请链接：$link")
        // Bob's row is reached through its remove button, whose label carries his displayed name.
        window.click("移出 用户9122", 800)
        window.waitFor { "已移出群聊" in window.texts() }
        assertTrue(window.texts().toString(), "已移出群聊" in window.texts() && "用户9122 (member)" !in window.texts())

        // Cid, who is not in the group, becomes the session user before the link is used.
        SessionManager.saveToken(cid)
        // The link holds ":" and "/", so it is URL-encoded to travel as one route segment instead
        // of being split.
        window.open("scanResult/" + URLEncoder.encode(link, "UTF-8"))
        // Joined, the invite opens the group's chat.
        window.click("加入群聊", 800)
        window.waitFor { window.route?.startsWith("chat/") == true }
        // The chat's contactName argument is the group's name, showing that the join opened this
        // group's chat.
        assertEquals("Invites", window.nav.currentBackStackEntry?.arguments?.getString("contactName"))
    }
}
