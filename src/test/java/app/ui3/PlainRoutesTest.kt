package app.ui3

import app.api.SessionManager
import app.api.TestAccounts
import app.ui3.GroupJobsTest.Companion.befriend
import app.ui3.GroupJobsTest.Companion.userId
import com.belleno.app.data.model.SendMessageRequest
import kotlinx.coroutines.runBlocking
import app.car.ui.RouteWindow
import app.navigation.ProfileClickAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/** AppNavGraph's block ui3b: the level page from the me tab's badge, people nearby, and a chat's settings from the chat. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
class PlainRoutesTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    // The bridge answers GET /api/users/level, /api/nearby/users and /api/nearby/events itself with an
    // empty success, so the level stays at its defaults and the location is unknown.
    @Test
    fun theLevelBadgeAndTheDiscoverTabOpenTheLevelAndNearbyPages() {
        TestAccounts.register(backend.server, "13800009301", "pass-13800009301")
        val window = RouteWindow()
        @Suppress("UNCHECKED_CAST")
        (ProfileClickAction(window.nav as Q2.NavController, 17) as () -> Unit)()
        window.waitFor { "我的等级" in window.texts() }
        assertEquals("level", window.route)
        assertTrue(window.texts().toString(), "经验 0 / 0" in window.texts())
        window.open("nearby")
        window.waitFor { "IP定位·未知" in window.texts() }
        assertEquals("nearby", window.route)
        assertTrue(window.texts().toString(), "附近暂时没有人" in window.texts())
    }

    // The chat's settings button opens chatSettings (ReportScreenKt): the mute runs the chat's own task
    // (ChatMuteUpdate) and a report goes through ReportApi; the bridge answers both paths itself.
    @Test
    fun theChatsSettingsMuteTheChatAndSendAReport() {
        val ada = TestAccounts.register(backend.server, "13800009311", "pass-13800009311")
        val bo = TestAccounts.register(backend.server, "13800009312", "pass-13800009312")
        befriend(ada, bo, "13800009312")
        val adaId = userId("13800009311")
        runBlocking { SessionManager.getAuthApi().sendMessage(SendMessageRequest(chatType = "private", content = "hello Ada", receiverId = adaId)) }
        val window = RouteWindow()
        window.open("chat/$adaId/Ada/none/private/false")
        window.click("设置", 1000)
        window.waitFor { "聊天设置" in window.texts() }
        assertEquals("chatSettings/{argument}/{chatId}/{userId}/{type}", window.route)
        window.click("消息免打扰", 1500)
        window.waitFor { "设置已保存" in window.texts() }
        assertTrue(window.texts().toString(), "设置已保存" in window.texts())
        window.click("举报")
        window.waitFor { "确定" in window.texts() }
        window.click("确定", 1500)
        window.waitFor { "举报已提交" in window.texts() }
        assertTrue(window.texts().toString(), "举报已提交" in window.texts())
    }
}
