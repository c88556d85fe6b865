package app.api

import android.os.Looper
import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import app.chat2.CallViewModel
import app.chat2.ConversationCacheViewModelTest
import app.click
import app.waitFor as screenWaitFor
import app.navController
import app.run
import app.startMain
import app.texts
import com.belleno.app.MainActivity
import com.belleno.app.ui.screens.IncomingCallActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import server.realtime.RealtimePeer
import com.belleno.app.BellenoApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * Two users of the backend replacement with its realtime server beside it: a call from one over the realtime
 * socket reaches the other's phone (the app), its page and its voice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BellenoApp::class, qualifiers = "w360dp-h780dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
class RealtimeDeliveryTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = TestAccounts.ServerRule(realtime = true)
        private val server get() = backend.server
        private var phones = 13800000960L
    }

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    private var tokenA = ""

    @After
    fun stop() {
        if (::activity.isInitialized) activity.viewModelStore.clear()
        ShadowAudioRecord.clearSource()
        ConnectionManager.stopConnection()
    }

    /**
     * MainActivity on main, signed in as B with friend A (A calls from the realtime server's other socket,
     * RealtimePeer), the ringtone on the host's player and the microphone giving reads of 20 ms (as long as a
     * phone's take) of a made-up signal. Its NavController and A's id.
     */
    private fun mainWithFriend(): Pair<NavController, Int> {
        TestAccounts.useApp(app)
        MainActivity.notificationPromptShown = true
        app.getSharedPreferences("youzi_keepalive", Context.MODE_PRIVATE).edit()
            .putLong("guide_snooze_until", System.currentTimeMillis() + 3_600_000).commit()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                Thread.sleep(20)
                for (i in 0 until size) data[offset + i] = (i % 100).toByte()
                return size
            }
        })
        val (token, idA) = ConversationCacheViewModelTest.signedInWithFriend(server, (phones++).toString(), (phones++).toString())
        tokenA = token
        activity = startMain()
        val nav = navController(activity)
        assertTrue(screenWaitFor { nav.currentDestination?.route == "main" })
        return nav to idA
    }

    /** The incoming-call page that the app started next (its intent taken from the started ones), shown. */
    private fun incomingCallPage(): org.robolectric.android.controller.ActivityController<IncomingCallActivity> {
        var started: Intent? = null
        assertTrue(screenWaitFor { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == IncomingCallActivity::class.java.name }?.also { started = it } != null })
        return Robolectric.buildActivity(IncomingCallActivity::class.java, started).setup()
    }

    /** Presses [label] on the incoming-call page and hands MainActivity the intent that the page starts, as the system does. */
    private fun press(controller: org.robolectric.android.controller.ActivityController<IncomingCallActivity>, label: String) {
        val page = controller.get()
        assertTrue(screenWaitFor { label in texts() })
        click(label, 0)
        assertTrue(page.isFinishing)
        val handOff = generateSequence { shadowOf(page).nextStartedActivity }.first { it.component?.className == MainActivity::class.java.name }
        controller.pause().stop().destroy()
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, handOff))
    }

    @Test
    fun aCallFromTheFriendOverTheSocketShowsItsPageThatRefusesOrAnswersOnce() {
        val (nav, _) = mainWithFriend()
        val me = ContactLookup.remoteId(SessionManager.getCurrentUser()!!.id)!!
        assertTrue(screenWaitFor { server.realtime().isOnline(me) })
        val friend = RealtimePeer.connect(server.realtime().tlsPort, tokenA)
        // A calls B through the realtime server: B's app tells A that it rings and shows the call's page
        friend.signal("refused-by-b", 1, me, 1, "Tester", null)
        assertTrue(screenWaitFor { friend.codes("refused-by-b") == listOf(2) })
        press(incomingCallPage(), "拒绝")
        run(2000)
        assertEquals(listOf(2, 4), friend.codes("refused-by-b"))
        assertEquals("main", nav.currentDestination?.route)
        // A calls again; 接听 answers once, and the connected call's clock runs
        friend.signal("answered-by-b", 1, me, 1, "Tester", null)
        press(incomingCallPage(), "接听")
        assertTrue(screenWaitFor { nav.currentDestination?.route?.startsWith("voiceCall/") == true })
        assertTrue(screenWaitFor { "00:02" in texts() })
        assertEquals(listOf(2, 3), friend.codes("answered-by-b"))
        assertEquals("answered-by-b", ViewModelProvider(activity)[CallViewModel::class.java].getCallId())
        friend.close()
    }

    @Test
    fun aVoiceCallsRecordedFramesReachTheOtherSideAndTheOthersPlay() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val played = java.io.ByteArrayOutputStream()
        val speaker = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> synchronized(played) { played.write(data) } }
        ShadowAudioTrack.addAudioDataListener(speaker)
        try {
            val (nav, idA) = mainWithFriend()
            val me = ContactLookup.remoteId(SessionManager.getCurrentUser()!!.id)!!
            assertTrue(screenWaitFor { server.realtime().isOnline(me) })
            RealtimePeer.connect(server.realtime().tlsPort, tokenA).use { friend ->
                friend.signal("voice-with-b", 1, me, 1, "Tester", null)
                assertTrue(screenWaitFor { friend.codes("voice-with-b") == listOf(2) })
                // B answers from the call's notification
                val answer = Intent().putExtra("call_id", "voice-with-b").putExtra("call_type", "voice")
                    .putExtra("call_from_user_id", idA).putExtra("incoming_call_accept", true)
                ReflectionHelpers.callInstanceMethod<Unit>(activity, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, answer))
                assertTrue(screenWaitFor { nav.currentDestination?.route?.startsWith("voiceCall/") == true })
                // what B's microphone records reaches A as media frames of the call
                assertTrue(screenWaitFor { friend.received.count { it.code() == 10 } >= 3 })
                val frame = friend.received.first { it.code() == 10 }.payload()
                assertEquals("YZMF", String(frame, 0, 4))
                assertEquals(648, frame.size)
                assertEquals(99.toByte(), frame[8 + 99])
                // what A sends plays on B's speaker
                val voice = ByteArray(640) { (it % 7).toByte() }
                for (seq in 0 until 3) {
                    friend.signal("voice-with-b", 10, me, 1, "", java.nio.ByteBuffer.allocate(648).put("YZMF".toByteArray()).putInt(seq).put(voice).array())
                }
                assertTrue(screenWaitFor { synchronized(played) { played.size() } >= 3 * 640 })
                assertTrue(played.toByteArray().copyOfRange(0, 640).contentEquals(voice))
            }
        } finally {
            ShadowAudioTrack.removeAudioDataListener(speaker)
        }
    }
}
