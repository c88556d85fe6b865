package app.handlers

import android.content.Context
import app.api.ConnectionManager
import app.api.RealtimeClient
import app.api.SessionManager
import app.api.TestAccounts
import app.startMain
import app.waitFor
import com.belleno.app.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** While MainActivity is resumed with a session, the realtime connection is started again every 25 s. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
class LifecycleCoroutineTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule(realtime = true)
    }

    @After
    fun stop() {
        ConnectionManager.stopConnection()
        SessionManager.clearSession()
    }

    @Test
    fun aStoppedConnectionIsStartedAgainWhileTheAppIsResumed() {
        val app = RuntimeEnvironment.getApplication()
        TestAccounts.useApp(app)
        MainActivity.notificationPromptShown = true
        app.getSharedPreferences("youzi_keepalive", Context.MODE_PRIVATE).edit()
            .putLong("guide_snooze_until", System.currentTimeMillis() + 3_600_000).commit()
        TestAccounts.register(backend.server, "13800000995", "pass-resume")
        runBlocking { SessionManager.saveUser(SessionManager.getAuthApi().getProfile().data!!) }
        startMain()
        assertTrue(waitFor { RealtimeClient.connected })

        ConnectionManager.stopConnection()
        Thread.sleep(1000) // the worker ends; the main clock stays, so the 25 s tick can't come before the check
        assertFalse(RealtimeClient.connected)
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS)
        assertTrue(waitFor { RealtimeClient.connected })
    }
}
