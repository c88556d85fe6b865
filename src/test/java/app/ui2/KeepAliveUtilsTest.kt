/*
 * Checks when KeepAliveUtils.shouldShowKeepAliveGuide offers the guide. Robolectric shadows supply
 * the notification permission, the notification setting and the battery-optimization exemption,
 * while the snooze deadline sits in the youzi_keepalive preferences. ignoreBatteryState is shared
 * static state, so reset sets it back to false after each test.
 */
package app.ui2

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.PowerManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** When the OEM whitelist guide (notifications, battery exemption) is offered after login. */
@RunWith(RobolectricTestRunner::class)
class KeepAliveUtilsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        KeepAliveUtils.ignoreBatteryState.value = false
    }

    private fun snoozeGuide(untilMillis: Long) =
        app.getSharedPreferences("youzi_keepalive", Context.MODE_PRIVATE).edit().putLong("guide_snooze_until", untilMillis).commit()

    @Test
    fun theGuideIsHiddenOnlyOnceNotificationsAndTheBatteryExemptionAreGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
        // Notifications on their own are not enough while the battery exemption is missing.
        assertTrue(KeepAliveUtils.shouldShowKeepAliveGuide(app))

        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        assertFalse(KeepAliveUtils.shouldShowKeepAliveGuide(app))

        // Without the runtime permission notifications count as off, whatever the app setting says.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertFalse(KeepAliveUtils.areNotificationsEnabled(app))
        assertTrue(KeepAliveUtils.shouldShowKeepAliveGuide(app))
    }

    @Test
    fun laterHidesTheGuideForThreeDaysUnlessTheGuideIsAskedFor() {
        val card = androidx.compose.runtime.mutableStateOf<Any?>(true)
        // Invoking the action hides the guide, sets the card state to false and stores a snooze
        // deadline.
        AutoStartGuideAction(1, card, app)()
        assertFalse(keepAliveGuideVisible.value)
        assertFalse(card.value as Boolean)
        val until = app.getSharedPreferences("youzi_keepalive", Context.MODE_PRIVATE).getLong("guide_snooze_until", 0)
        // Three days is 3 × 86,400,000 = 259,200,000 ms; the lower bound leaves a minute for the
        // time between storing the deadline and reading it.
        assertTrue(until - System.currentTimeMillis() in (3 * 86_400_000L - 60_000)..(3 * 86_400_000L))
        assertFalse(KeepAliveUtils.shouldShowKeepAliveGuide(app))
        KeepAliveUtils.ignoreBatteryState.value = true
        // A set ignoreBatteryState brings the guide back even during the snooze.
        assertTrue(KeepAliveUtils.shouldShowKeepAliveGuide(app))
        KeepAliveUtils.ignoreBatteryState.value = false
        // A deadline one millisecond in the past ends the snooze.
        snoozeGuide(System.currentTimeMillis() - 1)
        assertTrue(KeepAliveUtils.shouldShowKeepAliveGuide(app))
    }
}
