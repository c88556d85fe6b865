/*
 * Starts MainActivity under Robolectric, signed in as a fresh account B whose friend A lives on a
 * realtime test backend shared by the class, and checks what the main route shows and where its
 * rows, menus and dialogs lead. Each test seeds its state before the activity is built. setUp
 * writes the preferences read at start, signedInWithFriend creates the pair and renames A, sendAs
 * puts a message from A into their conversation, and snoozeGuide keeps the keep-alive guide off
 * the tabs. The test then polls the Compose texts with waitFor and compares them with the view
 * models, the cache preferences or the server.
 */
package app.account.ui

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import app.api.ConnectionManager
import app.api.SessionManager
import app.api.TestAccounts
import app.asr.YouthModeManager
import app.chat2.ConversationCacheViewModelTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.chat2.ChatViewModel
import app.chat2.ConversationCacheViewModel
import app.chat2.ConversationItem
import androidx.compose.ui.semantics.SemanticsActions
import app.click
import app.navController
import app.type
import app.ui.compose.SHARE_LINK
import app.api.ContactLookup
import app.node
import app.nodes
import app.texts
import app.waitFor
import com.belleno.app.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The `main` route from MainActivity's start, signed in: the main screen's tabs (app.screens.ConversationsScreen). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
class MainRouteTest {
    /**
     * Kept in the companion so that one server and one phone counter serve every test of the
     * class; JUnit builds a new instance per test, so a per-instance counter would hand out the
     * same numbers again.
     */
    companion object {
        /**
         * As a class rule the server starts once before the first test and stops after the last,
         * with its realtime channel on; stop closes the app's connection after each test.
         */
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule(realtime = true)
        private val server get() = backend.server
        /**
         * Next free phone number. Each signedInWithFriend call takes two, so the first call gets
         * 13800000700 and 13800000701 and the next 13800000702 and 13800000703.
         */
        private var phones = 13800000700L
    }

    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // A static flag that the prompt tests assert on; it is reset so a prompt shown by an
        // earlier test in the same process does not carry over.
        MainActivity.notificationPromptShown = false
        // Written with commit, which returns only once the values are stored, so the privacy
        // consent at version 3 and the shown youth-mode intro are in place before any activity
        // reads them.
        app.getSharedPreferences("belleno_privacy", Context.MODE_PRIVATE).edit()
            .putBoolean("privacy_accepted", true).putInt("privacy_accepted_version", 3).commit()
        YouthModeManager.getPrefs(app).edit().putBoolean("intro_shown", true).commit()
    }

    /**
     * Ends the realtime connection after every test so the next one does not start with a
     * connection left open.
     */
    @After
    fun stop() = ConnectionManager.stopConnection()

    /** Signed in as B with friend A (nicknamed [nameOfA]); A's token and id. */
    private fun signedInWithFriend(nameOfA: String = "Tester"): Pair<String, Int> {
        // Two consecutive numbers from the counter go to the shared helper, which leaves B signed
        // in with A as a friend and returns A's token and id.
        val (tokenA, idA) = ConversationCacheViewModelTest.signedInWithFriend(server, (phones++).toString(), (phones++).toString())
        // B's token is read while B is the saved session, so that it can be put back below.
        val tokenB = SessionManager.getToken()!!
        runBlocking {
            // The profile update acts for whichever token is saved, so A's token goes in, A's
            // nickname is set, and B's token is restored; without the restore the activity would
            // start signed in as A.
            SessionManager.saveToken(tokenA)
            assertTrue(SessionManager.getAuthApi().updateUserProfile(mapOf("nickname" to nameOfA)).success)
            SessionManager.saveToken(tokenB)
        }
        return Pair(tokenA, idA)
    }

    /** The keep-alive guide put off (its snooze), so that it does not lie over the tabs. */
    private fun snoozeGuide() {
        // The snooze ends one hour (3_600_000 ms) from now, far past any wait in these tests, so
        // the guide stays away for the whole test.
        app.getSharedPreferences("youzi_keepalive", Context.MODE_PRIVATE).edit()
            .putLong("guide_snooze_until", System.currentTimeMillis() + 3_600_000).commit()
    }

    @Test
    fun signedInTheStartEndsOnTheTabsWhoseMessagesTabListsTheConversations() {
        val (tokenA, idA) = signedInWithFriend()
        ConversationCacheViewModelTest.sendAs(server, tokenA, idA, "hello from the list")
        snoozeGuide()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Up to 15 seconds for the first load through the signed-in start; on failure every text
        // on screen is printed.
        assertTrue(texts().toString(), waitFor(15000) { "hello from the list" in texts() })
        assertTrue(texts().containsAll(listOf("消息", "通讯录", "朋友圈")))
        // The list was loaded through the conversation cache.
        val cache = app.getSharedPreferences("belleno_cache", Context.MODE_PRIVATE)
        // The cached JSON must carry the message as the conversation's lastMessage, which shows
        // the list reached the cache preferences and not only the screen.
        assertTrue(cache.getString("conversations", "")!!.contains("\"lastMessage\":\"hello from the list\""))
        // A row clears its unread count and opens the chat, which shares the activity's view model.
        val chat = ViewModelProvider(activity)[ChatViewModel::class.java]
        // One unread message from A gives an unread count of 1; it is read again after the row is
        // clicked to see it drop to 0.
        assertEquals(1, chat.findConversation(idA, "private")!!.unreadCount)
        click("hello from the list")
        // The chat screen is recognised by its input field's test tag, not by any text.
        assertTrue(texts().toString(), waitFor { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "chat_input" } })
        assertEquals(0, chat.findConversation(idA, "private")!!.unreadCount)
    }

    @Test
    fun theSearchListsAFriendAndTheConversationWithThemAndOpensEither() {
        val (tokenA, idA) = signedInWithFriend("Wendy")
        ConversationCacheViewModelTest.sendAs(server, tokenA, idA, "see you at noon")
        snoozeGuide()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(texts().toString(), waitFor(15000) { "see you at noon" in texts() })
        // The friends tab must list Wendy before the test returns to the messages tab and opens
        // its search.
        click("通讯录")
        assertTrue(texts().toString(), waitFor { "Wendy" in texts() })
        click("消息")
        // The messages tab's search bar opens conversationSearch; the friend's row and the conversation's row share a name.
        click(app.getString(2131821276))
        // Types into the first text field on screen; "wen" matches Wendy's nickname.
        type(0, "wen")
        assertTrue(texts().toString(), waitFor { texts().count { it == "Wendy" } == 2 })
        // A lambda, so the clickable rows are looked up afresh after each return from the chat
        // instead of keeping nodes of a screen that was left.
        val rows = { nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && "Wendy" in texts(it) } }
        val nav = navController(activity)
        // The conversation's row (below the friend's) opens the chat, so does the friend's.
        for (row in listOf(1, 0)) {
            // The click action is invoked on the semantics node itself rather than by a tap at a
            // position.
            rows()[row].config[SemanticsActions.OnClick].action!!()
            assertTrue(waitFor { nav.currentDestination?.route?.startsWith("chat/") == true })
            // Both rows must open the chat with A's id as its contactId argument.
            assertEquals(idA, nav.currentBackStackEntry?.arguments?.getInt("contactId"))
            // Back to the search results, then waiting for both rows again so the next index
            // points at a row that is shown.
            nav.popBackStack()
            assertTrue(waitFor { texts().count { it == "Wendy" } == 2 })
        }
    }

    @Test
    fun aRowsLongPressDeletesItsConversationAfterTheConfirm() {
        val (tokenA, idA) = signedInWithFriend()
        ConversationCacheViewModelTest.sendAs(server, tokenA, idA, "to be deleted")
        snoozeGuide()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(texts().toString(), waitFor(15000) { "to be deleted" in texts() })
        // The row's long press (app.ui2.StickerPagerRenderer's row) offers pin and delete; delete
        // selects the row for the list's confirm dialog (app.ui2.ClickAction 8).
        node("to be deleted").config[SemanticsActions.OnLongClick].action!!()
        // The long-press menu must offer both delete chat and pin before delete is chosen.
        assertTrue(texts().toString(), waitFor { "删除聊天" in texts() && "置顶" in texts() })
        click("删除聊天")
        // The confirm dialog names the conversation by A's default nickname, Tester.
        assertTrue(texts().toString(), waitFor { "确定删除与「Tester」的聊天记录吗？" in texts() })
        click("删除")
        assertTrue(texts().toString(), waitFor { "to be deleted" !in texts() })
        // The activity's list no longer holds it.
        assertEquals(null, ViewModelProvider(activity)[ChatViewModel::class.java].findConversation(idA, "private"))
    }

    @Test
    fun theMessagesTabShownWithItsListEmptyAndNotLoadedRefreshesIt() {
        val (tokenA, idA) = signedInWithFriend()
        ConversationCacheViewModelTest.sendAs(server, tokenA, idA, "back on the tab")
        snoozeGuide()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(texts().toString(), waitFor(15000) { "back on the tab" in texts() })
        click("通讯录")
        // The list emptied and not marked loaded, the cache's periodic refresh held off (its flag).
        val cache = ViewModelProvider(activity)[ConversationCacheViewModel::class.java]
        // Waits for the friends tab's new-friends entry and for the cache to be idle, so no load
        // in flight can refill the list after it is cleared below.
        assertTrue(waitFor { "新的朋友" in texts() && !cache.refreshing.value && !cache.loading.value })
        cache.refreshing.value = true
        val chat = ViewModelProvider(activity)[ChatViewModel::class.java]
        // With the list empty and conversationsLoaded false, only the tab's own refresh on being
        // shown can bring the message back.
        chat.conversations.clear()
        chat.conversationsLoaded = false
        // Shown again, the messages tab loads it (app.navigation.RefreshMessagesTask).
        click("消息")
        assertTrue(texts().toString(), waitFor { "back on the tab" in texts() })
    }

    @Test
    fun theFriendsTabListsTheFriendsFromTheBackend() {
        signedInWithFriend("Ann Lee")
        snoozeGuide()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits for the tab labels; the new-friends entry must be absent while the messages tab is
        // the one shown.
        assertTrue(waitFor(15000) { "通讯录" in texts() })
        assertFalse("新的朋友" in texts())
        click("通讯录")
        // The friends tab then lists A under the nickname set by signedInWithFriend.
        assertTrue(texts().toString(), waitFor { "新的朋友" in texts() && "Ann Lee" in texts() })
    }

    @Test
    fun withNotificationsOffTheKeepAliveGuideLiesOverTheTabsFirst() {
        // No snoozeGuide here, so the keep-alive guide is due at start.
        signedInWithFriend()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // POST_NOTIFICATIONS is not granted here: the guide is due and no prompt is asked.
        assertTrue(texts().toString(), waitFor(15000) { "一键开启" in texts() && "消息" in texts() })
        // The guide lists the notification permission as a step, while the separate prompt to turn
        // notifications on is absent and its flag stays false.
        assertTrue("通知权限" in texts())
        assertFalse("开启通知权限" in texts())
        assertFalse(MainActivity.notificationPromptShown)
        // "One tap" asks for the missing steps, notifications first.
        click("一键开启")
        // The shadow activity records the last permission request, which must hold exactly
        // POST_NOTIFICATIONS.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
    }

    @Test
    fun withTheGuideSnoozedTheMainScreenAsksOnceToTurnNotificationsOn() {
        signedInWithFriend()
        snoozeGuide()
        // Notifications turned off through NotificationManager's shadow, with the guide snoozed,
        // lead to the prompt instead of the guide.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(texts().toString(), waitFor(15000) { "开启通知权限" in texts() })
        // Showing the prompt sets the static flag; after 稍后 is clicked the prompt is gone.
        assertTrue(MainActivity.notificationPromptShown)
        assertFalse("一键开启" in texts())
        assertTrue("去设置" in texts())
        click("稍后")
        assertFalse("开启通知权限" in texts())
    }

    @Test
    fun theCachedConversationsShowWhileTheBackendCannotBeReached() {
        val (_, idA) = signedInWithFriend()
        // The conversation is written to the cache before the activity exists, so the stored list
        // is the only source of "kept in the cache".
        ConversationCacheViewModel().saveConversations(listOf(ConversationItem(idA, idA, "private", "Tester", "",
            "kept in the cache", "", 0, false, false, false, false, "", false, "", false)))
        snoozeGuide()
        // Nothing listens on port 1 of the loopback address, so every request fails; the old value
        // is restored in finally so later tests reach the backend even if the wait fails.
        val backendUrl = System.getProperty("belleno.server")
        System.setProperty("belleno.server", "http://127.0.0.1:1")
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            assertTrue(texts().toString(), waitFor(15000) { "kept in the cache" in texts() })
        } finally {
            System.setProperty("belleno.server", backendUrl)
        }
    }

    @Test
    fun theMessagesHeaderMenusPaymentItemOpensThePaymentNotices() {
        signedInWithFriend()
        snoozeGuide()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the main route and its tabs so the header is laid out before its nodes are
        // searched.
        assertTrue(waitFor(15000) { navController(activity).currentDestination?.route == "main" && "通讯录" in texts() })
        // the header's "…": the rightmost clickable of the bar that shows no text
        nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).isEmpty() && it.boundsInRoot.top < 250f }
            .maxBy { it.boundsInRoot.right }.config[SemanticsActions.OnClick].action!!()
        assertTrue(waitFor { "收付款" in texts() })
        click("收付款")
        assertTrue(waitFor { "柚子支付" in texts() })
        // The payment item must land on the paymentNotifications route.
        assertEquals("paymentNotifications", navController(activity).currentDestination?.route)
    }

    @Test
    fun theYouziCardSentToAFriendListsTheChatsByNameAndReachesTheFriend() {
        val (tokenA, idA) = signedInWithFriend("Ann")
        snoozeGuide()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = navController(activity)
        assertTrue(waitFor(15000) { nav.currentDestination?.route == "main" })
        // Goes straight to shareYouzi through the NavController instead of through a menu.
        nav.navigate("shareYouzi")
        assertTrue(waitFor { "发送给朋友" in texts() })
        click("发送给朋友")
        assertTrue(texts().toString(), waitFor { "Ann" in texts() })
        // No row may show text starting with "ConversationItem(", so the rows show chat names
        // rather than the whole item printed.
        assertFalse(texts().any { it.startsWith("ConversationItem(") })
        click("Ann")
        assertTrue(waitFor { "发送" in texts() })
        click("发送")
        // A reads the card's link in the chat with B
        val messages = { (java.net.URL(server.baseUrl() + "/v1/conversations/" + ContactLookup.conversationIdOf(idA) + "/messages")
            .openConnection() as java.net.HttpURLConnection).apply { setRequestProperty("Authorization", "Bearer $tokenA") }
            .inputStream.use { it.readBytes().toString(Charsets.UTF_8) } }
        // The shared link must reach the server, not only B's screen.
        assertTrue(waitFor { SHARE_LINK in messages() })
    }
}
