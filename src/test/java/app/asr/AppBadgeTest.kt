/*
 * Checks that loading friend requests pushes the app-icon badge out as launcher broadcasts, and
 * how the badge helper formats extreme counts. The test registers two accounts on the class's
 * backend and has the first send the second a friend request. It then signs in as the second and
 * reads the broadcasts Robolectric recorded.
 */
package app.asr

import android.app.Application
import app.api.SessionManager
import app.api.TestAccounts
import app.chat2.ChatViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app-icon badge: unread conversations plus pending friend requests, sent to the launchers' badge channels. */
@RunWith(RobolectricTestRunner::class)
class AppBadgeTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Takes the newest recorded broadcast with that action, so each assertion sees the latest
     * badge update; last throws if no such broadcast was sent.
     */
    private fun lastBadge(action: String) = shadowOf(app).broadcastIntents.last { it.action == action }

    @Test
    fun aPendingFriendRequestSetsTheLauncherBadge() = runBlocking {
        TestAccounts.useApp(app)
        val api = SessionManager.getAuthApi()
        val tokenA = TestAccounts.register(backend.server, "13800000980", "pass-a")
        val tokenB = TestAccounts.register(backend.server, "13800000981", "pass-b")
        // getProfile runs under the token that register saved last, which is B's, so userB is the
        // second account.
        val userB = api.getProfile().data!!
        SessionManager.saveToken(tokenA)
        assertTrue(api.sendFriendRequest(mapOf("friendId" to userB.id, "message" to "hi")).success)
        SessionManager.saveToken(tokenB)
        SessionManager.saveUser(userB)

        // The single pending request to B is expected to give a badge of 1 on both the count
        // channel and the text-label channel.
        ChatViewModel().loadFriendRequests()
        assertEquals(1, lastBadge("android.intent.action.BADGE_COUNT_UPDATE").getIntExtra("badge_count", -1))
        assertEquals("1", lastBadge("android.intent.action.APPLICATION_MESSAGE_UPDATE")
            .getStringExtra("android.intent.extra.update_application_message_text"))

        // the label is capped at 99 and cleared at 0; the count goes out whole
        BellenoHelper.updateBadgeCount(150)
        assertEquals("99", lastBadge("android.intent.action.APPLICATION_MESSAGE_UPDATE")
            .getStringExtra("android.intent.extra.update_application_message_text"))
        assertEquals(150, lastBadge("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM").getIntExtra("notificationNum", -1))
        BellenoHelper.updateBadgeCount(-3)
        assertEquals("", lastBadge("android.intent.action.APPLICATION_MESSAGE_UPDATE")
            .getStringExtra("android.intent.extra.update_application_message_text"))
    }
}
