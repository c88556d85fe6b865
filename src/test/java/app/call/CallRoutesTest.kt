package app.call

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.media.MediaPlayer
import app.asr.CallAlertManager
import app.click
import app.closeWindows
import app.framesByClock
import app.show
import app.ui3.QrScanScreen
import org.junit.Assert.assertFalse
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.chat2.CallViewModel
import app.chat2.IncomingCall
import com.belleno.app.ui.screens.IncomingCallActivity
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.api.ConnectionManager
import app.api.ContactLookup
import app.api.SessionManager
import app.api.TestAccounts
import app.chat2.ConversationCacheViewModelTest
import app.navController
import app.navigation.ChatRoute
import app.navigation.VideoCallRoute
import app.navigation.VoiceCallRoute
import app.navigation.openScannedCode
import app.nodes
import app.run
import app.startMain
import app.texts
import app.waitFor
import com.belleno.app.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowAudioRecord

/**
 * The call routes and the scanner from MainActivity's start, signed in with a friend, against the
 * backend and realtime replacements: the call's offer goes over the realtime socket, whose server
 * answers for a friend who has no connection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
class CallRoutesTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule(realtime = true)
        private val server get() = backend.server
        private var phones = 13800000900L
    }

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        TestAccounts.useApp(app)
        // the back throttle's last time is static, and each test's clock starts again
        ReflectionHelpers.setStaticField(Class.forName("app.account.ui.AppNavGraph__NavigationHelpersKt"), "lastBackAt", 0L)
        MainActivity.notificationPromptShown = true
        // the ringtone (an offered call rings while the app is in front) plays on the host's player
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        // the microphone: reads of 20 ms (as long as a phone's take) of a made-up signal
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                Thread.sleep(20)
                for (i in 0 until size) data[offset + i] = (i % 100).toByte()
                return size
            }
        })
        app.getSharedPreferences("youzi_keepalive", Context.MODE_PRIVATE).edit()
            .putLong("guide_snooze_until", System.currentTimeMillis() + 3_600_000).commit()
    }

    @After
    fun stop() {
        // the activity outlives its test: its view models' watch of an incoming call's answer would take the next test's call
        if (::activity.isInitialized) activity.viewModelStore.clear()
        ShadowAudioRecord.clearSource()
        ConnectionManager.stopConnection()
        SessionManager.clearSession()
    }

    /** Signed in as B with friend A, MainActivity on main; its NavController and A's id. */
    private var tokenA = ""

    private fun mainWithFriend(): Pair<NavController, Int> {
        val (token, idA) = ConversationCacheViewModelTest.signedInWithFriend(server, (phones++).toString(), (phones++).toString())
        tokenA = token
        activity = startMain()
        val nav = navController(activity)
        assertTrue(waitFor { nav.currentDestination?.route == "main" })
        return nav to idA
    }

    @Test
    fun aVoiceCallSendsItsOfferAndTheRefusalLeavesItsRecordInTheChat() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (nav, idA) = mainWithFriend()
        nav.navigate(VoiceCallRoute.buildVoiceCallRoute(idA, false, "Tester", ""))
        // the server, which got the offer for A, answers that A has no connection
        assertTrue(waitFor { "对方不在线" in texts() })
        assertTrue("Tester" in texts())
        // the refused call leaves its record in the chat (CallStatusReporter2), and the screen goes back by itself
        assertTrue(waitFor { messagesOfA(idA) == 1 })
        assertTrue(waitFor { nav.currentDestination?.route == "main" })
    }

    @Test
    fun theChatsCallEntriesOpenTheVoiceAndTheVideoCallWithTheFriend() {
        val (nav, idA) = mainWithFriend()
        nav.navigate(ChatRoute.buildChatRoute(idA, "Tester", ""))
        for ((entry, route) in listOf("语音通话" to "voiceCall/", "视频通话" to "videoCall/")) {
            assertTrue(waitFor { "通话" in texts() })
            click("通话")
            click(entry)
            assertTrue(waitFor { nav.currentDestination?.route?.startsWith(route) == true })
            assertEquals(idA, nav.currentBackStackEntry?.arguments?.getInt("contactId"))
            assertEquals(false, nav.currentBackStackEntry?.arguments?.getBoolean("isIncoming"))
            nav.popBackStack()
        }
    }

    @Test
    fun aNameWithAPlusAndAPercentShowsAsWrittenInTheChatAndItsVoiceCall() {
        val (nav, idA) = mainWithFriend()
        nav.navigate(ChatRoute.buildChatRoute(idA, "A+B 100%", ""))
        assertTrue(texts().toString(), waitFor { "A+B 100%" in texts() })
        click("通话")
        click("语音通话")
        assertTrue(waitFor { nav.currentDestination?.route?.startsWith("voiceCall/") == true })
        assertTrue(texts().toString(), waitFor { "A+B 100%" in texts() })
    }

    @Test
    fun aVideoCallStartsOnlyWithTheCameraAndMicrophoneAndARefusalEndsIt() {
        val (nav, idA) = mainWithFriend()
        nav.navigate(VideoCallRoute.buildVideoCallRoute(idA, false, "Tester", ""))
        run(2000)
        // without the permissions nothing is sent: the screen waits
        assertTrue(nav.currentDestination?.route!!.startsWith("videoCall/"))
        assertTrue("Tester" in texts())
        nav.popBackStack()
        run(300)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        nav.navigate(VideoCallRoute.buildVideoCallRoute(idA, false, "Tester", ""))
        // with them the offer goes out, the refusal comes back and the screen closes
        assertTrue(waitFor { nav.currentDestination?.route == "main" })
        // the ended call leaves its record in the chat, as A reads it from the server
        assertTrue(waitFor { messagesOfA(idA) == 1 })
    }

    private fun messagesOfA(idA: Int) = (URL(server.baseUrl() + "/v1/conversations/" + ContactLookup.conversationIdOf(idA) + "/messages").openConnection() as HttpURLConnection)
        .apply { setRequestProperty("Authorization", "Bearer $tokenA") }
        .inputStream.use { JSONObject(it.readBytes().toString(Charsets.UTF_8)).getJSONArray("items").length() }

    @Test
    fun anIncomingCallAnsweredFromItsNotificationOpensTheConnectedCallScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (nav, idA) = mainWithFriend()
        val calls = ViewModelProvider(activity)[CallViewModel::class.java]
        // the notification's answer, as MainActivity takes it (the call's extras and the accept flag)
        val answer = Intent().putExtra("call_id", "call-from-a").putExtra("call_type", "voice")
            .putExtra("call_from_user_id", idA).putExtra("call_from_user_name", "Tester")
            .putExtra("incoming_call_accept", true)
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, answer))
        assertTrue(waitFor { nav.currentDestination?.route?.startsWith("voiceCall/") == true })
        assertEquals("connected", calls.getStatus())
        assertEquals("call-from-a", calls.getCallId())
        assertEquals(idA, calls.getTargetUserId())
        // the connected call's clock runs, and its hang-up ends the call and goes back
        assertTrue(waitFor { "00:01" in texts() })
        nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }[1].config[SemanticsActions.OnClick].action!!()
        assertTrue(waitFor { nav.currentDestination?.route == "main" })
        assertEquals("ended", calls.getStatus())
        // the ended call doesn't close the next call's screen
        nav.navigate(VoiceCallRoute.buildVoiceCallRoute(idA, false, "Tester", ""))
        assertTrue(waitFor { "对方不在线" in texts() })
        assertTrue(nav.currentDestination?.route!!.startsWith("voiceCall/"))
    }

    @Test
    fun anOfferedCallRingsUntilItsCallerCancelsIt() {
        val (_, idA) = mainWithFriend()
        val players = ArrayList<MediaPlayer>()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        // A's offer over the socket rings while the app is in front (the NavHost's StartPermissionCheck)
        ConnectionManager.dispatchEvent(JSONObject().put("type", "call-offer").put("callId", "offer-from-a")
            .put("callType", "voice").put("fromUserId", idA), "call_signal")
        assertTrue(waitFor { players.size == 1 && players[0].isLooping })
        // A cancels: the ring stops, and the cancelled call's signal is taken by CancelPendingRequest (its record is
        // the caller's to send: sendCallRecord sends only the initiator's)
        val calls = ViewModelProvider(activity)[CallViewModel::class.java]
        ConnectionManager.dispatchEvent(JSONObject().put("type", "call-cancel").put("callId", "offer-from-a")
            .put("fromUserId", idA), "call_signal")
        assertTrue(waitFor { shadowOf(players[0]).state == ShadowMediaPlayer.State.END })
        assertTrue(waitFor { calls.getPendingCall() == null && calls.unusedSignal.value == null })
    }

    @Test
    fun anAnsweredVideoCallShowsTheCallOverlayUntilThePictureComes() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val (nav, idA) = mainWithFriend()
        val calls = ViewModelProvider(activity)[CallViewModel::class.java]
        // A's video call, answered (as the answer's navigation does: the call's model, then the incoming call's route)
        calls.acceptCall(IncomingCall("video-from-a", "video", idA, "Tester", ""))
        nav.navigate(VideoCallRoute.buildVideoCallRoute(idA, true, "Tester", ""))
        assertTrue(waitFor { nav.currentDestination?.route?.startsWith("videoCall/") == true })
        assertEquals("connected", calls.getStatus())
        // the connected call's main content is the overlay (CallScreenOverlay): the caller's banner until the picture comes
        assertTrue(waitFor { "正在连接画面…" in texts() })
        assertTrue("Tester" in texts())
    }

    @Test
    fun aScannedYouziIdIsLookedUpAndOtherTextOpensTheScanResult() {
        val (nav, _) = mainWithFriend()
        nav.navigate("scan")
        run(500)
        assertEquals("scan", nav.currentDestination?.route)
        // the scanner hands its code to the route's result handler
        openScannedCode("youzi://u/yzid_0000000000abcd", nav, activity, activity.lifecycleScope)
        assertEquals("正在查找这个用户", ShadowToast.getTextOfLatestToast())
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "没有找到这个用户" })
        assertTrue(waitFor { nav.currentDestination?.route == "main" })
        // one's own id needs no lookup
        nav.navigate("scan")
        run(300)
        openScannedCode("柚子号：" + SessionManager.getCurrentUser()!!.bellenoId, nav, activity, activity.lifecycleScope)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "这是你自己的柚子号" })
        assertTrue(waitFor { nav.currentDestination?.route == "main" })
        // other text goes to the scan result page, in place of the scanner
        nav.navigate("scan")
        run(300)
        openScannedCode("hello world", nav, activity, activity.lifecycleScope)
        assertTrue(waitFor { nav.currentDestination?.route == "scanResult/{payload}" })
        assertEquals("hello world", URLDecoder.decode(nav.currentBackStackEntry?.arguments?.getString("payload"), "UTF-8"))
        assertEquals("main", nav.previousBackStackEntry?.destination?.route)
    }

    @Test
    fun theScannerTakesTheCameraPermissionGrantedInTheSettingsOnReturning() {
        // ML Kit's start-up provider, which the barcode client needs, as the app's start runs it
        com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(app)
        // the scan line's animation asks for a frame in every frame: frames come only as the clock moves
        framesByClock()
        val window = show { QrScanScreen(onBack = {}) {} }
        val card = "需要相机权限才能使用扫一扫"
        assertTrue(texts().toString(), waitFor { card in texts() })
        // 去设置开启 opens the app's page of the system settings, and the scanner goes to the background
        click("去设置开启")
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(window.get()).nextStartedActivity.action)
        window.pause().stop()
        run(300)
        // the camera is allowed there, and the user comes back
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        window.restart().resume()
        assertTrue(texts().toString(), waitFor { card !in texts() })
        closeWindows()
    }

    @Test
    fun aRingtonePickedOnTheRingtoneRouteIsKeptUntilTheDefaultIsChosenAgain() {
        val (nav, _) = mainWithFriend()
        nav.navigate("callRingtone")
        assertTrue(waitFor { "选择我的音乐…" in texts() })
        click("选择我的音乐…")
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals("audio/*", request.intent.type)
        val picked = Uri.parse("content://downloads/public_downloads/42")
        shadowOf(activity.contentResolver).registerInputStream(picked, "tone".byteInputStream())
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertTrue(waitFor { "更换音乐…" in texts() })
        // imported: a copy in the app's files, offered through the FileProvider, under the fallback name
        assertEquals("tone", java.io.File(activity.filesDir, "ringtone/custom_ringtone.m4a").readText())
        assertEquals("content://com.belleno.app.fileprovider/ringtone/custom_ringtone.m4a", CallAlertManager.getRingtoneUri(activity).toString())
        assertFalse(CallAlertManager.isDefaultRingtone(activity))
        click("默认铃声")
        assertTrue(waitFor { "选择我的音乐…" in texts() })
        assertTrue(CallAlertManager.isDefaultRingtone(activity))
        // the default plays (ringing) until the page is left
        val vibrator = shadowOf(activity.getSystemService(android.os.Vibrator::class.java))
        assertTrue(vibrator.isVibrating)
        nav.popBackStack()
        assertTrue(waitFor { vibrator.isCancelled })
    }
}
