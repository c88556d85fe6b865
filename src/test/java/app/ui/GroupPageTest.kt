package app.ui

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.api.SessionManager
import app.api.TestAccounts
import app.data.GroupRepository
import app.ui3.GroupJobsTest.Companion.befriend
import app.ui3.GroupJobsTest.Companion.userId
import com.belleno.app.BellenoApp
import com.belleno.app.data.model.CreateGroupRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit

/**
 * The group page (route groupDetail, app/ui/GroupChatScreen.kt's GroupDetailContent) against the
 * backend replacement: what the owner and a member see and may do there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BellenoApp::class, qualifiers = "w360dp-h780dp-xhdpi")
class GroupPageTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    private var shown: org.robolectric.android.controller.ActivityController<ComponentActivity>? = null

    private fun show(content: @Composable () -> Unit) {
        shown = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { it.get().setContent(content = content) }
        run(300)
    }

    @After
    fun tearDown() {
        shown?.pause()?.stop()?.destroy()
        run(100)
    }

    private fun run(ms: Long) {
        for (i in 0 until ms / 16) {
            Thread.sleep(16)
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
    }

    private fun nodes(): List<Pair<String, (() -> Boolean)?>> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = ReflectionHelpers.callInstanceMethod<List<View>>(
            ReflectionHelpers.callStaticMethod<Any>(global, "getInstance"), "getWindowViews")
        val out = ArrayList<Pair<String, (() -> Boolean)?>>()
        fun walk(view: View) {
            if (view is ViewRootForTest) for (node in view.semanticsOwner.getAllSemanticsNodes(true, true)) {
                val click = node.config.getOrNull(SemanticsActions.OnClick)?.action
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text to click) }
            }
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        views.forEach { walk(it) }
        return out
    }

    private fun texts() = nodes().map { it.first }

    private fun click(text: String, ms: Long = 600) {
        nodes().last { it.first == text && it.second != null }.second!!()
        run(ms)
    }

    private fun waitFor(ms: Long = 8000, done: () -> Boolean) {
        var waited = 0L
        while (!done() && waited < ms) { run(160); waited += 160 }
    }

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
}
