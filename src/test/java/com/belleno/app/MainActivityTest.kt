package com.belleno.app

import android.content.Context
import android.content.Intent
import app.api.SessionManager
import app.api.TestAccounts
import app.click
import app.run
import app.texts
import app.waitFor
import app.asr.AppDispatchers
import app.asr.CallState
import app.asr.FriendRequestEvents
import app.asr.PendingChatParams
import app.asr.YouthModeManager
import app.ui3.SuspendCallCoroutine
import kotlinx.coroutines.runBlocking
import com.belleno.app.services.SocketKeepAliveService
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * The start-up jobs, each from MainActivity as the launcher starts it, against the backend
 * replacement where the job calls the backend. The choreographer is left running: paused (as in
 * StartScreen), compositions of a second test in the same sandbox don't recompose.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MainActivityTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule()
        private val server get() = backend.server
    }

    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty("belleno.server", server.baseUrl())
        MainActivity.notificationPromptShown = false
        CallState.incomingCall = null
        CallState.acceptRequest.value = false
        CallState.rejectRequest.value = false
        AppDispatchers.chatRequests.resetReplayCache()
        FriendRequestEvents.friendRequests.resetReplayCache()
    }

    @After
    fun tearDown() {
        System.clearProperty("belleno.server")
    }

    private fun consent(version: Int = 3) {
        app.getSharedPreferences("belleno_privacy", Context.MODE_PRIVATE).edit()
            .putBoolean("privacy_accepted", true).putInt("privacy_accepted_version", version).commit()
    }

    private fun start(intent: Intent? = null): ActivityController<MainActivity> {
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        return controller.setup().also { run(200) }
    }

    @Test
    fun afterConsentTheSplashPlaysThenTheYouthNoticeAndTheUpdateDialog() {
        consent()
        fun release(force: Boolean) = server.seed("release", JsonObject().apply {
            addProperty("platform", "android"); addProperty("version", "9.9.9"); addProperty("versionCode", 999)
            addProperty("force", force); addProperty("title", "新版本 9.9.9"); addProperty("downloadUrl", "https://downloads.example/app.apk")
        })
        release(force = false)
        val first = start()
        val launch = app.getSharedPreferences("belleno_launch", Context.MODE_PRIVATE)
        waitFor("青少年模式")
        assertTrue(launch.getBoolean("has_played_brand_splash", false))
        // The youth notice, once.
        click("我知道了")
        assertTrue(YouthModeManager.getPrefs(app).getBoolean("intro_shown", false))
        assertFalse("青少年模式" in texts())
        // An optional update can wait.
        waitFor("以后再说")
        assertTrue(texts().toString(), "新版本 9.9.9" in texts())
        click("以后再说")
        assertFalse(texts().toString(), "立即更新" in texts())
        first.pause().stop().destroy()

        // Put off: the same version is not offered again unless it is forced.
        val second = start()
        run(4000)
        assertFalse(texts().toString(), "以后再说" in texts())
        second.pause().stop().destroy()

        // A forced one has no "later".
        release(force = true)
        start()
        waitFor("立即更新")
        assertFalse("以后再说" in texts())
        assertFalse("青少年模式" in texts())
    }

    // The notice's 立即开启 is OnboardingAction 0: its signal is collected by YouthModeTask, which opens youthMode.
    @Test
    fun theYouthNoticesEnableOpensTheYouthModePage() {
        consent()
        start()
        waitFor("立即开启")
        click("立即开启")
        assertTrue(texts().toString(), waitFor("为未成年人提供更安全的使用环境"))
        assertTrue(YouthModeManager.getPrefs(app).getBoolean("intro_shown", false))
    }

    @Test
    fun consentCardComesFirstAndLaunchExtrasWaitForIt() {
        // A consent below version 3 doesn't count.
        consent(version = 2)
        val intent = Intent(app, MainActivity::class.java).putExtra("open_friend_requests", true)
        val activity = start(intent).get()
        assertTrue(texts().toString(), "同意并继续" in texts())
        assertTrue(activity.intent.hasExtra("open_friend_requests"))
        assertTrue(FriendRequestEvents.friendRequests.replayCache.isEmpty())

        click("同意并继续")
        val prefs = app.getSharedPreferences("belleno_privacy", Context.MODE_PRIVATE)
        assertEquals(3, prefs.getInt("privacy_accepted_version", 0))
        // Consent hands the launch extras on.
        assertFalse(activity.intent.hasExtra("open_friend_requests"))
        assertEquals(1, FriendRequestEvents.friendRequests.replayCache.size)
        assertFalse("同意并继续" in texts())
    }

    @Test
    fun launchExtrasOpenTheChatFriendRequestsAndTheIncomingCall() {
        consent()
        // Signed out (an earlier test of the class may have signed in): the chat request waits in the replay until a
        // signed-in main screen takes it (NavJobsTest opens the chat from it).
        runCatching { SessionManager.clearSession() }
        val intent = Intent(app, MainActivity::class.java)
            .putExtra("open_chat", true).putExtra("chat_contactId", 7).putExtra("chat_contactName", "Ann")
            .putExtra("open_friend_requests", true)
            .putExtra("call_id", "c1").putExtra("call_type", "video").putExtra("call_from_user_id", 5)
        val controller = start(intent)
        assertEquals(PendingChatParams(7, "Ann", "", "private"), AppDispatchers.chatRequests.replayCache.last())
        assertEquals(1, FriendRequestEvents.friendRequests.replayCache.size)
        assertEquals("c1", CallState.incomingCall?.callId)
        assertEquals("video", CallState.incomingCall?.callType)

        // A call without a caller id is no call; accept and reject come through onNewIntent.
        CallState.incomingCall = null
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("call_id", "c2").putExtra("incoming_call_reject", true))
        assertNull(CallState.incomingCall)
        assertTrue(CallState.rejectRequest.value)
        assertFalse(CallState.acceptRequest.value)
    }

    @Test
    fun notificationPromptWaitsForTheKeepAliveGuideAndKeepAliveStartsWhenLoggedIn() {
        consent()
        // A real session, so that the start's calls with it (ICE servers) are answered.
        TestAccounts.register(server, "13800000077", "secret-pass")
        (app as BellenoApp).initialize()
        // Logged in: the keep-alive service is started with the app.
        assertEquals(SocketKeepAliveService::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService?.component?.className)

        // Without the notification permission the keep-alive guide comes first: no prompt.
        val activity = start().get()
        assertFalse(MainActivity.notificationPromptShown)
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun reachabilityOfTheBackendIsCheckedAfterConsent() {
        val pings = AtomicInteger()
        val probe = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        probe.createContext("/health/live") { exchange ->
            pings.incrementAndGet()
            val body = "{\"status\":\"ok\"}".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        probe.start()
        try {
            System.setProperty("belleno.server", "http://127.0.0.1:${probe.address.port}")
            consent()
            // BellenoApp.onCreate ran before consent was stored: the consent path initializes.
            (app as BellenoApp).initialize()
            var waited = 0
            while (pings.get() == 0 && waited < 5000) { run(100); waited += 100 }
            assertEquals(1, pings.get())
        } finally {
            probe.stop(0)
        }
    }

    @Test
    fun appLocaleComesFromTheSetting() {
        app.getSharedPreferences("belleno_prefs", Context.MODE_PRIVATE).edit().putString("app_lang", "en").commit()
        val activity = start().get()
        assertEquals(Locale.ENGLISH.language, activity.resources.configuration.locales[0].language)
        app.getSharedPreferences("belleno_prefs", Context.MODE_PRIVATE).edit().putString("app_lang", "zh").commit()
        assertEquals(Locale.SIMPLIFIED_CHINESE.language, start().get().resources.configuration.locales[0].language)
    }

    @Test
    fun remoteConfigLoadIsAnsweredThroughTheAppsClient() {
        // The start's config load (BellenoApp.initialize): /api/app/config has no /v1 route, so
        // the bridge sends it on to the server, whose config the app reads.
        server.seed("config", JsonObject().apply { addProperty("takeout_url", "https://takeout.example/h5") })
        val config = runBlocking { SuspendCallCoroutine() }
        assertTrue(config.success)
        assertTrue(config.data.toString(), "https://takeout.example/h5" in config.data.toString())
    }

    @Test
    fun licenceReportIsRefused() {
        // The report that the launch sends after consent; the licence server's stand-in refuses.
        consent()
        val activity = start().get()
        assertFalse(runBlocking { ScheduledLicenseReporter.startWorker(activity) })
    }
}
