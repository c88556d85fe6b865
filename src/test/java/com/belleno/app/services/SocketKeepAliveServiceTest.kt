/*
 * Drives SocketKeepAliveService by hand with Robolectric's service controller. It checks what a
 * start does with and without a saved token: the returned start mode, the foreground notification,
 * the wake lock, the scheduled job and alarm, and stopping itself. Before each test SessionManager
 * gets this test's application and its belleno_session preferences, cleared, so a token exists
 * only where a test saves one.
 */
package com.belleno.app.services

import android.app.AlarmManager
import android.app.Service
import android.app.job.JobScheduler
import android.content.Context
import android.os.PowerManager
import androidx.test.core.app.ApplicationProvider
import app.api.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager

/** Keeping the realtime socket alive in a foreground service while logged in. */
@RunWith(RobolectricTestRunner::class)
class SocketKeepAliveServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun session() {
        SessionManager.appContext = context
        SessionManager.prefs = context.getSharedPreferences("belleno_session", Context.MODE_PRIVATE)
        SessionManager.prefs.edit().clear().commit()
    }

    @Test
    fun loggedInStartRunsInTheForegroundWithWakeLockAndKeepAliveSchedule() {
        SessionManager.saveToken("token-1")
        val controller = Robolectric.buildService(SocketKeepAliveService::class.java).create()
        // onStartCommand is called directly with a null Intent, which is what the system passes
        // when it restarts a sticky service. A logged-in start asks for that restart with
        // START_STICKY.
        assertEquals(Service.START_STICKY, controller.get().onStartCommand(null, 0, 1))
        val service = controller.get()
        // 1101, 1102 and im_hold_min are the values the service is expected to use, so a change in
        // the service needs the same change here.
        assertEquals(1101, shadowOf(service).lastForegroundNotificationId)
        assertEquals("im_hold_min", shadowOf(service).lastForegroundNotification.channelId)
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
        val jobs = context.getSystemService(JobScheduler::class.java)!!.allPendingJobs
        assertTrue(jobs.any { it.id == 1102 && it.service.className == KeepAliveJobService::class.java.name })
        assertNotNull(shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm)

        // Destroying the service must release the wake lock it took at start.
        controller.destroy()
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    // The alarm that the running service sets (KeepAliveScheduler): when it fires, its receiver starts the service again.
    @Test
    fun theKeepAliveAlarmStartsTheServiceAgainWhileLoggedIn() {
        SessionManager.saveToken("token-2")
        val controller = Robolectric.buildService(SocketKeepAliveService::class.java).create()
        controller.get().onStartCommand(null, 0, 1)
        val app = shadowOf(context as android.app.Application)
        // Drops the earlier start records, so the next started service can only come from the
        // alarm's receiver.
        app.clearStartedServices()
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        alarms.fireAlarm(alarms.peekNextScheduledAlarm())
        // The fired alarm's broadcast is handled on the main looper, so the looper is idled before
        // the started services are read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val started = app.nextStartedService
        assertEquals(SocketKeepAliveService::class.java.name, started?.component?.className)
        controller.destroy()
    }

    @Test
    fun withoutALoginTheServiceStopsAndIsNotRecreated() {
        val controller = Robolectric.buildService(SocketKeepAliveService::class.java).create()
        // Without a token the start returns START_NOT_STICKY and stops itself. A last foreground
        // id of 0 shows that it never went into the foreground.
        assertEquals(Service.START_NOT_STICKY, controller.get().onStartCommand(null, 0, 1))
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        assertEquals(0, shadowOf(controller.get()).lastForegroundNotificationId)
    }
}
