/*
 * Feeds MiPushReceiver pass-through messages, whose content is JSON with an action field, and
 * register results. It reads the outcome through Robolectric shadows: the posted notifications and
 * the Intents in their PendingIntents, the started activity and service, BellenoHelper.pendingCall
 * and PushManager.xiaomiRegId. JUnit makes a fresh receiver for each test, and Robolectric a fresh
 * application.
 */
package com.belleno.app.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.asr.BellenoHelper
import app.push2.PushManager
import com.belleno.app.ui.screens.IncomingCallActivity
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A Xiaomi push turned into the app's notifications, the incoming-call screen, or a registration id. */
@RunWith(RobolectricTestRunner::class)
class MiPushReceiverTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val notifications = context.getSystemService(NotificationManager::class.java)!!
    private val receiver = MiPushReceiver()

    @org.junit.Before
    fun session() {
        // SessionManager keeps prefs in a shared field, while each test runs with a new
        // application, so the field is pointed at this test's belleno_session preferences.
        app.api.SessionManager.prefs = context.getSharedPreferences("belleno_session", Context.MODE_PRIVATE)
    }

    /**
     * A null content stands for a push without a payload; the title stays null unless one is
     * given.
     */
    private fun push(content: String?, title: String? = null) = MiPushMessage().apply {
        this.content = content
        this.title = title
    }

    private fun posted(): List<Notification> = shadowOf(notifications).allNotifications

    @Test
    fun chatPushIsShownAsANotificationThatOpensTheChat() {
        // chatId arrives as the string "42" and must come out as the int extra chat_contactId 42,
        // with the chat type private.
        receiver.onReceivePassThroughMessage(context,
            push("""{"action":"open_chat","chatId":"42","title":"Li","description":"hi there"}"""))
        val n = posted().single()
        assertEquals("Li", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("hi there", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val open = shadowOf(n.contentIntent).savedIntent
        assertTrue(open.getBooleanExtra("open_chat", false))
        assertEquals(42, open.getIntExtra("chat_contactId", 0))
        assertEquals("private", open.getStringExtra("chat_chatType"))
    }

    @Test
    fun friendRequestsOtherActionsAndBadContent() {
        // open_contacts leads to the friend-requests screen. A payload with neither action nor
        // title still posts a notification, titled 新消息.
        receiver.onReceivePassThroughMessage(context, push("""{"action":"open_contacts","title":"新朋友","description":"Wang"}"""))
        assertTrue(shadowOf(posted().single().contentIntent).savedIntent.getBooleanExtra("open_friend_requests", false))
        receiver.onReceivePassThroughMessage(context, push("""{"description":"维护通知"}"""))
        assertTrue(posted().any { it.extras.getString(Notification.EXTRA_TITLE) == "新消息" })
        // Content that is not JSON, or is null, must post nothing, so the count stays as it was.
        val before = posted().size
        receiver.onReceivePassThroughMessage(context, push("not json"))
        receiver.onReceivePassThroughMessage(context, push(null))
        assertEquals(before, posted().size)
    }

    @Test
    fun incomingCallPushRingsAndOpensTheCallScreenAndCancelStopsIt() {
        // fromUserId arrives as the string "7" and reaches the call screen as the int extra 7.
        receiver.onReceivePassThroughMessage(context, push(
            """{"action":"incoming_call","callId":"c-1","fromUserId":"7","fromUserName":"Li","callType":"video"}"""))
        assertEquals("c-1", BellenoHelper.pendingCall!!.callId)
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // The call screen is started as an activity, and the ring service with ACTION_START. Both
        // are read from Robolectric's records of what was started.
        val screen = app.nextStartedActivity
        assertEquals(IncomingCallActivity::class.java.name, screen.component!!.className)
        assertEquals(7, screen.getIntExtra("call_from_user_id", 0))
        val ring = app.nextStartedService
        assertEquals(IncomingCallRingService::class.java.name, ring.component!!.className)
        assertEquals(IncomingCallRingService.ACTION_START, ring.action)

        // cancel_call with the same callId clears the pending call.
        receiver.onReceivePassThroughMessage(context, push("""{"action":"cancel_call","callId":"c-1"}"""))
        assertNull(BellenoHelper.pendingCall)
        // A payload whose fromUserId is "0" gives no call info.
        assertNull(BellenoHelper.parseCallInfo(H6.c_2("""{"callId":"c-2","fromUserId":"0"}""")))
    }

    @Test
    fun registerResultKeepsTheIssuedId() {
        // A register result with code -1 stores its argument as the id. A later result with code
        // 70000001 leaves the stored reg-9 in place.
        receiver.onReceiveRegisterResult(context, MiPushCommandMessage().apply {
            command = "register"; resultCode = -1L; commandArguments = listOf("reg-9")
        })
        assertEquals("reg-9", PushManager.xiaomiRegId)
        receiver.onReceiveRegisterResult(context, MiPushCommandMessage().apply {
            command = "register"; resultCode = 70000001L; commandArguments = listOf("reg-bad")
        })
        assertEquals("reg-9", PushManager.xiaomiRegId)
    }
}
