package app.config

import org.json.JSONObject
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The push client's event and performance reports, and the upload settings they go out under. */
@RunWith(RobolectricTestRunner::class)
class PushReportsTest {
    @Test
    fun reportsCarryTheBaseFieldsAndTheirOwn() {
        val event = EventRecord().apply {
            production = 1000; reportType = 1001; sdkVersion = "7_9_2-C"
            eventId = "E1"; eventType = 3; eventTime = 42L
        }
        val e = JSONObject(event.toJsonString())
        assertEquals(1000, e.getInt("production"))
        assertEquals(1001, e.getInt("reportType"))
        assertEquals(3, e.getInt("eventType"))
        assertEquals(42L, e.getLong("eventTime"))
        assertEquals("", e.getString("eventContent"))

        val perf = JSONObject(PerfRecord().apply { code = 7; perfCounts = 1L; perfLatencies = 250L }.toJsonString())
        assertEquals(7, perf.getInt("code"))
        assertEquals(250L, perf.getLong("perfLatencies"))
        assertEquals("", perf.getString("sdkVersion"))
    }

    @Test
    fun uploadSettingsFallBackToDefaultsAndAKeyOfTheInstall() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val defaults = Config.defaultRawConfig().toConfig(context)
        assertTrue(defaults.eventEncrypted)
        assertFalse(defaults.eventUploadOpen || defaults.perfUploadOpen)
        assertEquals(1048576L, defaults.maxFileLength)
        assertEquals(86400L, defaults.perfUploadFrequency)
        assertEquals(20, defaults.encryptionKey.length)
        assertEquals(defaults.encryptionKey, Config.defaultRawConfig().toConfig(context).encryptionKey)

        val raw = Config.defaultRawConfig().apply {
            maxEventFlag = 0; eventSwitch = 1; perfSwitch = 1; uploadKey = "k"; maxFileLength = 5L; eventFrequency = 0L
        }
        val set = raw.toConfig(context)
        assertFalse(set.eventEncrypted)
        assertTrue(set.eventUploadOpen && set.perfUploadOpen)
        assertEquals("k", set.encryptionKey)
        assertEquals(5L, set.maxFileLength)
        assertEquals(0L, set.eventUploadFrequency)
    }
}
