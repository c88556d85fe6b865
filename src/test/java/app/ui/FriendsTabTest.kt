package app.ui

import android.content.Context
import app.api.SessionManager
import app.api.TestAccounts
import app.car.ui.RouteWindow
import app.chat2.ConversationCacheViewModelTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The main screen's friends tab (app/ui/FriendComposables.kt FriendsScreen, its list app/ui3/ContactListContent), from MainActivity's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class FriendsTabTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    @Test
    fun aChineseNameIsFiledUnderItsPinyinLetterAndTheEntriesOpenTheirPages() {
        val app: Context = RuntimeEnvironment.getApplication()
        TestAccounts.useApp(app)
        val (tokenA, _) = ConversationCacheViewModelTest.signedInWithFriend(backend.server, "1390000" + TestAccounts.phoneSuffix(), "1391000" + TestAccounts.phoneSuffix())
        val tokenB = SessionManager.getToken()!!
        runBlocking {
            SessionManager.saveToken(tokenA)
            assertTrue(SessionManager.getAuthApi().updateUserProfile(mapOf("nickname" to "安娜")).success)
            SessionManager.saveToken(tokenB)
        }
        val w = RouteWindow()
        assertEquals("main", w.route)
        w.click("通讯录")
        w.waitFor { "安娜" in w.texts() }
        // The section header and the index bar both show the letter of the name's pinyin (an.na).
        assertTrue(w.texts().toString(), w.texts().count { it == "A" } == 2 && "#" !in w.texts())
        // The customer-service account (21) that each user has stands above the letters with its 官方 badge, and counts.
        assertTrue(w.texts().toString(), "示例客服" in w.texts() && "官方" in w.texts() && "2位联系人" in w.texts())
        // The first of ContactListContent's six entries adds a friend.
        w.click("添加朋友")
        assertEquals("addFriend", w.route)
        w.nav.popBackStack()
        w.run(800)
        w.click("新的朋友")
        assertEquals("newFriends", w.route)
    }
}
