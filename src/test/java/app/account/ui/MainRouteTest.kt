package app.account.ui

import android.content.Context
import app.api.ConnectionManager
import app.api.TestAccounts
import app.asr.YouthModeManager
import app.chat2.ConversationCacheViewModelTest
import com.belleno.app.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The `main` route from MainActivity's start, signed in: the messages tab's conversation list is loaded. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
class MainRouteTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule(realtime = true)
        private val server get() = backend.server
    }

    @After
    fun stop() = ConnectionManager.stopConnection()

    @Test
    fun signedInTheStartEndsOnTheMainRouteWhichLoadsTheConversationList() {
        val app: Context = RuntimeEnvironment.getApplication()
        val (tokenA, idA) = ConversationCacheViewModelTest.signedInWithFriend(server, "13800000700", "13800000701")
        ConversationCacheViewModelTest.sendAs(server, tokenA, idA, "hello from the list")
        app.getSharedPreferences("belleno_privacy", Context.MODE_PRIVATE).edit()
            .putBoolean("privacy_accepted", true).putInt("privacy_accepted_version", 3).commit()
        YouthModeManager.getPrefs(app).edit().putBoolean("intro_shown", true).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The route's conversation list is loaded through the conversation cache from the start.
        val cache = app.getSharedPreferences("belleno_cache", Context.MODE_PRIVATE)
        var waited = 0
        while (cache.getString("conversations", "")!!.indexOf("hello from the list") < 0 && waited < 15000) {
            Thread.sleep(16)
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            waited += 16
        }
        assertTrue(cache.getString("conversations", ""), cache.getString("conversations", "")!!.contains("\"lastMessage\":\"hello from the list\""))
    }
}
