package app.navigation

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.api.TestAccounts
import app.asr.YouthModeManager
import app.car.ui.RouteWindow
import com.belleno.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Jobs of the navigation part, from MainActivity's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class NavJobsTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    // Youth mode's restricted features (minorModeToastCoroutine): while the
    // mode is on, a restricted route is left at once with a toast; off, it opens.
    @Test
    fun whileYouthModeIsOnARestrictedRouteIsLeftAtOnce() {
        TestAccounts.register(backend.server, "13800009501", "pass-13800009501")
        val w = RouteWindow()
        val prefs = YouthModeManager.getPrefs(w.activity)
        prefs.edit().putBoolean("enabled", true).commit()
        w.open("wallet")
        assertEquals("main", w.route)
        assertEquals("青少年模式下，该功能不可使用", ShadowToast.getTextOfLatestToast())
        prefs.edit().putBoolean("enabled", false).commit()
        w.open("wallet")
        assertEquals("wallet", w.route)
    }

    // The me tab's customer service (ProfileClickAction 23) and its contact card (ProfileSettingsNavigation 3):
    // the chat with contact 21 as a customer-service chat, its greeting in the input.
    @Test
    fun theCustomerServicePageOpensTheChatWithContact21() {
        TestAccounts.register(backend.server, "13800009502", "pass-13800009502")
        val w = RouteWindow()
        @Suppress("UNCHECKED_CAST")
        (ProfileClickAction(w.nav as Q2.NavController, 23) as () -> Unit)()
        w.waitFor { "在线客服" in w.texts() }
        assertEquals("customerService", w.route)
        w.click("在线客服", 1500)
        assertEquals(21, w.nav.currentBackStackEntry?.arguments?.getInt("contactId"))
        assertEquals("1", w.nav.currentBackStackEntry?.arguments?.getString("cs"))
        // The chat bar (ChatItemContent2) names the fixed account 21 itself.
        w.waitFor { "示例客服" in w.texts() }
        assertTrue(w.texts().toString(), "示例客服" in w.texts())
        val input = app.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertTrue(input.toString(), "您好，请问有什么可以帮我？" in input)
        // Sent, the greeting reaches the customer-service account on the server (the friend 21 that each user has).
        val all = app.nodes()
        val field = all.indexOfFirst { it.config.getOrNull(SemanticsActions.SetText) != null }
        all.subList(field + 1, all.size).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()
        w.waitFor { "您好，请问有什么可以帮我？" in w.texts() }
        val service = { kotlinx.coroutines.runBlocking { app.api.SessionManager.getAuthApi().getConversations().data!! }.singleOrNull { it.target?.id == 21 } }
        w.waitFor { service() != null }
        assertEquals("您好，请问有什么可以帮我？", service()?.lastMessage)
        assertTrue(w.texts().toString(), "发送失败" !in w.texts())
        // Its settings page shows the fixed account's card and 官方 badge (AboutContentKt, as SystemAvatars' names).
        w.click("设置", 1000)
        w.waitFor { "柚子客服" in w.texts() }
        val described = app.nodes().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        assertTrue(w.texts().toString(), "官方" in w.texts() && "示例客服" in described)
    }

    // A notification's chat request (MainActivity.handleOpenChatIntent, as a tap on it arrives) opens that chat over
    // the main screen (AppNavGraph block applyCallEnabled and HandleUpdateResult).
    @Test
    fun aNotificationsChatRequestOpensThatChat() {
        TestAccounts.register(backend.server, "1382900" + TestAccounts.phoneSuffix(), "pass-join29")
        val w = RouteWindow()
        w.waitFor { w.route == "main" }
        MainActivity.handleOpenChatIntent(Intent().putExtra("open_chat", true).putExtra("chat_contactId", 21)
            .putExtra("chat_contactName", "湖边的人"))
        w.waitFor { w.route?.startsWith("chat/") == true && "示例客服" in w.texts() }
        assertEquals(21, w.nav.currentBackStackEntry?.arguments?.getInt("contactId"))
        // Contact 21 is a fixed account: the chat bar (ChatItemContent2) shows its own name for it.
        assertTrue(w.texts().toString(), "示例客服" in w.texts())
    }

    // A push's friend-request extra (MainActivity.handleLaunchIntent: FriendRequestEvents) opens the friend requests
    // over the main screen (AppNavGraph block NavigateAction 10), once.
    @Test
    fun aPushsFriendRequestExtraOpensTheNewFriendsPage() {
        TestAccounts.register(backend.server, "1383100" + TestAccounts.phoneSuffix(), "pass-c31ui")
        val w = RouteWindow()
        w.waitFor { w.route == "main" }
        with(MainActivity) { w.activity.handleLaunchIntent(Intent().putExtra("open_friend_requests", true)) }
        w.waitFor { w.route == "newFriends" }
        assertEquals("newFriends", w.route)
        assertTrue(app.asr.FriendRequestEvents.friendRequests.replayCache.isEmpty())
    }

    // The me tab's youth mode (ProfileClickAction 29): the card's switch asks for a
    // 4-digit PIN (MultiActionHandler kind 2), and the accepted PIN turns the mode on.
    @Test
    fun theMeTabsYouthModeIsTurnedOnWithAPin() {
        TestAccounts.register(backend.server, "13800009503", "pass-13800009503")
        val w = RouteWindow()
        @Suppress("UNCHECKED_CAST")
        (ProfileClickAction(w.nav as Q2.NavController, 29) as () -> Unit)()
        w.waitFor { "为未成年人提供更安全的使用环境" in w.texts() }
        assertEquals("youthMode", w.route)
        assertTrue(w.texts().toString(), "为未成年人提供更安全的使用环境" in w.texts())
        app.nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!()
        w.run(300)
        w.type("设置 4 位密码", "1234")
        w.click("确定")
        w.waitFor { "已为未成年人启用保护" in w.texts() }
        assertTrue(w.texts().toString(), "已为未成年人启用保护" in w.texts())
        assertTrue(YouthModeManager.getPrefs(w.activity).getBoolean("enabled", false))
    }

    // The friends tab's 工作 entry (NavigateAction 14): the work page (ContactsScreen).
    // It files friends by their relation tags; the bridge's friend list carries no tags (and answers a
    // remark's tags itself), so no friend is filed and the page says how to tag one.
    @Test
    fun theFriendsTabsWorkEntryOpensTheWorkPage() {
        TestAccounts.register(backend.server, "13800009504", "pass-13800009504")
        val w = RouteWindow()
        w.click("通讯录")
        w.click("工作")
        assertEquals("work", w.route)
        w.waitFor { "暂无工作联系人" in w.texts() }
        assertTrue(w.texts().toString(), "同事/老板 0" in w.texts() && "暂无工作联系人" in w.texts())
    }

    // The work page's 任务 tab (ContactsContent): its add button's dialog adds a task,
    // its box checks it and its delete button takes it out. The list is the page's own (CreateTask,
    // which posts /api/tasks, is called only from the out ListLambda.kt).
    @Test
    fun theWorkPagesTaskTabAddsChecksAndDeletesATask() {
        TestAccounts.register(backend.server, "13800009505", "pass-13800009505")
        val w = RouteWindow()
        w.click("通讯录")
        w.click("工作")
        w.click("任务")
        fun unlabelled() = app.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && app.texts(it).isEmpty() }
        unlabelled().last().config[SemanticsActions.OnClick].action!!()
        w.run(600)
        app.type(0, "  Weekly report ")
        w.click("添加")
        w.waitFor { "Weekly report" in w.texts() }
        val box = { app.nodes().single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        box().config[SemanticsActions.OnClick].action!!()
        w.run(300)
        assertEquals(androidx.compose.ui.state.ToggleableState.On, box().config[SemanticsProperties.ToggleableState])
        // The card's delete button is the unlabelled clickable before the add button.
        unlabelled().let { it[it.size - 2] }.config[SemanticsActions.OnClick].action!!()
        w.waitFor { "暂无任务" in w.texts() }
        assertTrue(w.texts().toString(), "Weekly report" !in w.texts() && "暂无任务" in w.texts())
    }
}
