package app.config

import org.json.JSONObject
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import app.api.TestAccounts
import app.car.ui.RouteWindow
import com.belleno.app.services.MiPushReceiver
import com.xiaomi.mipush.sdk.MiPushMessage
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The push client's event and performance reports, the upload settings they go out under, and the push id on the server. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-xhdpi")
class PushReportsTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
    }

    private fun serverTokens(): String = java.net.URL(backend.server.baseUrl() + "/dev/table/deviceToken").readText()

    // MiPushReceiver, handed the device's registration id by the push SDK while signed in, uploads it (PushManager);
    // the logout (AuthViewModel.clearLogin's reportDevice) deletes the device's ids on the server.
    @Test
    fun thePushIdIsStoredWhileSignedInAndDeletedAtTheLogout() {
        TestAccounts.useApp(ApplicationProvider.getApplicationContext())
        TestAccounts.register(backend.server, "1380000" + TestAccounts.phoneSuffix(), "pass-push")
        val w = RouteWindow()
        MiPushReceiver().onReceivePassThroughMessage(w.activity, MiPushMessage().apply { extra = mutableMapOf("registration_id" to "mi-reg-58") })
        w.waitFor { "mi-reg-58" in serverTokens() }
        assertTrue(serverTokens(), "mi-reg-58" in serverTokens() && "xiaomi" in serverTokens())
        w.open("privacySecurity")
        w.click("退出登录")
        w.click("退出")
        w.waitFor { w.route == "auth" }
        assertEquals("auth", w.route)
        assertFalse(serverTokens(), "mi-reg-58" in serverTokens())
    }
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
