/*
 * Tests the incoming-call notifications under Robolectric. The first test has CallRingLauncher
 * start the ring, then takes the Intent that Robolectric recorded as the next started service. It
 * drives IncomingCallRingService by hand through create and two startCommand calls, the second
 * with the stop Intent that the launcher records next. The second test posts a call invite and a
 * friend-request notification directly, then reads the Intents saved in their PendingIntents.
 */
package com.belleno.app.services

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.account.ui.CallRingLauncher
import app.asr.BellenoHelper
import app.asr.NotificationHelper
import app.chat2.IncomingCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The incoming-call ring in a foreground service, started and stopped by CallRingLauncher. */
@RunWith(RobolectricTestRunner::class)
class IncomingCallRingServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun ringServiceShowsTheCallInviteInTheForegroundUntilStopped() {
        // Registers media info for the default ringtone URI in ShadowMediaPlayer, with a 3000 ms
        // duration and a 0 ms preparation delay, so a player set to that source has something to
        // load.
        val tone = android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_RINGTONE)
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
            org.robolectric.shadows.util.DataSource.toDataSource(context, tone), org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0))
        val call = IncomingCall("c-5", "voice", 9, "Wang", "")
        CallRingLauncher.startCallRing(context, call)
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // Robolectric only records started services, so the test builds the service itself from
        // the recorded Intent.
        val intent = app.nextStartedService
        val controller = Robolectric.buildService(IncomingCallRingService::class.java, intent).create()
        // Flags 0 and start id 1; the stop command below uses start id 2.
        controller.startCommand(0, 1)
        assertEquals("c-5", BellenoHelper.pendingCall!!.callId)
        val shadow = shadowOf(controller.get())
        assertEquals(NotificationHelper.CALL_NOTIFICATION_ID, shadow.lastForegroundNotificationId)
        // The accept action is found by its title 接听, and its PendingIntent must carry
        // incoming_call_accept.
        val accept = shadow.lastForegroundNotification.actions.first { it.title == "接听" }
        assertTrue(shadowOf(accept.actionIntent).savedIntent.getBooleanExtra("incoming_call_accept", false))

        CallRingLauncher.stopCallRing(context)
        val stop = app.nextStartedService
        // withIntent swaps in the stop Intent before the second command, and the service must then
        // stop itself.
        controller.withIntent(stop).startCommand(0, 2)
        assertTrue(shadow.isStoppedBySelf)
    }

    @Test
    fun callInviteActionsAndFriendRequestNotificationKeepTheirOwnIntents() {
        // Each notification is found by its EXTRA_TITLE, the caller's or the sender's name. Each
        // PendingIntent must carry only its own extra: the accept action has no
        // open_friend_requests, and the friend request has no incoming_call_accept.
        NotificationHelper.showCallInviteNotification(context, IncomingCall("c-6", "voice", 9, "Wang", ""))
        NotificationHelper.showFriendRequestNotification(context, "Li", "hello")
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        val invite = posted.first { it.extras.getString(Notification.EXTRA_TITLE) == "Wang" }
        val friend = posted.first { it.extras.getString(Notification.EXTRA_TITLE) == "Li" }
        val accept = shadowOf(invite.actions.first { it.title == "接听" }.actionIntent).savedIntent
        assertTrue(accept.getBooleanExtra("incoming_call_accept", false))
        assertFalse(accept.getBooleanExtra("open_friend_requests", false))
        val open = shadowOf(friend.contentIntent).savedIntent
        assertTrue(open.getBooleanExtra("open_friend_requests", false))
        assertFalse(open.getBooleanExtra("incoming_call_accept", false))
    }
}
