/*
 * Exercises YouthModeManager through its belleno_youth_mode preferences. Tests set keys such as
 * enabled, usage_date, usage_ms and pin_hash directly, then read lockedState after refresh or
 * addUsage. The local hour is steered by changing the JVM default time zone, which restoreZone
 * puts back after each test.
 */
package app.asr

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.security.MessageDigest
import java.util.Calendar
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Youth mode: the 22:00-06:00 lock, the 40-minute daily limit, the restricted features and the PIN. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class YouthModeManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = context.getSharedPreferences("belleno_youth_mode", Context.MODE_PRIVATE)
    /**
     * Captured at construction, before a test changes the zone; JUnit makes a fresh instance for
     * each test.
     */
    private val savedZone = TimeZone.getDefault()

    /** Puts the local clock at [hour] o'clock by choosing the default time zone's offset. */
    private fun atLocalHour(hour: Int) {
        // Derives the needed offset from the current UTC hour. For example, at 03 UTC with a
        // wanted hour of 22, the raw offset 19 is above 14 and becomes -5, giving GMT-05:00.
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        var offset = hour - utcHour
        if (offset > 14) offset -= 24
        if (offset < -12) offset += 24
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)))
        assertEquals(hour, Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
    }

    private fun enable() = prefs.edit().putBoolean("enabled", true).commit()

    @After
    fun restoreZone() = TimeZone.setDefault(savedZone)

    @Test
    fun daytimeUseLocksAfterFortyMinutes() {
        atLocalHour(12)
        enable()
        YouthModeManager.refresh(context)
        // 39 minutes stays under the limit; one more minute reaches exactly 40 and locks.
        YouthModeManager.addUsage(context, 39 * 60 * 1000L)
        assertFalse(YouthModeManager.lockedState.value)
        YouthModeManager.addUsage(context, 60 * 1000L)
        assertTrue(YouthModeManager.lockedState.value)
        assertEquals(40 * 60 * 1000L, YouthModeManager.usageTracker.e())

        YouthModeManager.disable(context)
        assertFalse(YouthModeManager.lockedState.value)
        assertEquals(0L, prefs.getLong("usage_ms", -1L))
    }

    @Test
    fun nightHoursLockOnlyWhileEnabled() {
        // Hours 22 through 5 lock and 21 and 6 do not, so the night window includes 22:00 and ends
        // at 06:00.
        for ((hour, locked) in listOf(21 to false, 22 to true, 23 to true, 5 to true, 6 to false)) {
            atLocalHour(hour)
            prefs.edit().clear().commit()
            YouthModeManager.refresh(context)
            assertFalse("off at $hour", YouthModeManager.lockedState.value)
            enable()
            YouthModeManager.refresh(context)
            assertEquals("hour $hour", locked, YouthModeManager.lockedState.value)
        }
    }

    @Test
    fun usageCountsOnlyWhileEnabledAndRestartsEachDay() {
        atLocalHour(12)
        YouthModeManager.addUsage(context, 50 * 60 * 1000L)
        assertEquals(0L, prefs.getLong("usage_ms", 0L))

        enable()
        // A stored date far in the past makes refresh start a new day, so the 45 minutes, enough
        // to lock, are dropped.
        prefs.edit().putString("usage_date", "20000101").putLong("usage_ms", 45 * 60 * 1000L).commit()
        YouthModeManager.refresh(context)
        assertEquals(0L, prefs.getLong("usage_ms", -1L))
        assertFalse(YouthModeManager.lockedState.value)
        YouthModeManager.addUsage(context, -5L)
        assertEquals(0L, prefs.getLong("usage_ms", -1L))
    }

    @Test
    fun restrictedFeaturesMatchRoutesAndLongerNames() {
        // A route with a path or query after its name still matches, as do names that extend a
        // restricted one; carousel and a chat route stay allowed.
        assertTrue(YouthModeManager.isRestrictedFeature("wallet/detail?x=1"))
        assertTrue(YouthModeManager.isRestrictedFeature("videoShareList"))
        assertTrue(YouthModeManager.isRestrictedFeature("miniappRunner"))
        assertFalse(YouthModeManager.isRestrictedFeature("carousel"))
        assertFalse(YouthModeManager.isRestrictedFeature("chat/1/a/b/private"))
        assertFalse(YouthModeManager.isRestrictedFeature(null))
        assertFalse(YouthModeManager.isRestrictedFeature(" "))
    }

    @Test
    fun pinPassesOnlyAgainstTheStoredHash() {
        assertFalse(YouthModeManager.verifyPin(context, "1234"))
        // Builds the expected hash by hand: SHA-256 of a fixed prefix joined to the PIN, as
        // lowercase hex, so the test pins the stored format.
        val hash = MessageDigest.getInstance("SHA-256").digest("belleno-youth-mode-v1::1234".toByteArray())
            .joinToString("") { "%02x".format(it) }
        prefs.edit().putString("pin_hash", hash).commit()
        assertTrue(YouthModeManager.verifyPin(context, "1234"))
        assertFalse(YouthModeManager.verifyPin(context, "4321"))
        YouthModeManager.disable(context)
        assertTrue(YouthModeManager.verifyPin(context, "1234"))
    }

    // The lock from MainActivity's start (AppNavigation's YouthLockScreen): 40 minutes used today cover
    // the app until the PIN is given (MediaPinCallback's PIN kind); a wrong one is refused.
    @Test
    fun theLockCoversTheAppUntilThePinIsGiven() {
        atLocalHour(12)
        // Today's date in the yyyyMMdd form that usage_date uses, so the 40 stored minutes count
        // for today and are not reset.
        val today = String.format("%04d%02d%02d", Calendar.getInstance().get(Calendar.YEAR),
            Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH))
        enable()
        prefs.edit().putString("pin_hash", YouthModeManager.hashPin("1234"))
            .putString("usage_date", today).putLong("usage_ms", 40 * 60 * 1000L).commit()
        app.startMain()
        // The lock screen should state the 22:00 to 06:00 curfew and the 40-minute daily
        // allowance; the current texts serve as the failure message.
        assertTrue(app.texts().toString(), app.waitFor("宵禁时段 22:00 – 次日 06:00，每日可用 40 分钟"))
        app.type(0, "4321")
        app.click("确定")
        assertTrue(app.texts().toString(), "密码错误，请重试" in app.texts())
        app.type(0, "1234")
        app.click("确定")
        // After the right PIN the lock lifts and the PIN prompt is gone, while youth mode itself
        // stays enabled.
        assertFalse(YouthModeManager.lockedState.value)
        assertFalse(app.texts().toString(), "输入密码" in app.texts())
        assertTrue(prefs.getBoolean("enabled", false))
    }
}
