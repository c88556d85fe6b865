/*
 * Checks CallAudioController's effect on the shadowed AudioManager. activate switches to
 * communication mode, takes transient focus and sets the speaker. deactivate puts mode and speaker
 * back and abandons the same focus request.
 */
package app.asr

import android.content.Context
import android.media.AudioManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Call audio routing: communication mode, focus and speaker during a call, restored afterwards. */
@RunWith(RobolectricTestRunner::class)
class CallAudioControllerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val audio = context.getSystemService(AudioManager::class.java)!!

    @Test
    fun callTakesCommunicationModeAndFocusAndGivesThemBack() {
        // Sets a known start state, so deactivate can be seen to restore normal mode and speaker
        // off.
        audio.mode = AudioManager.MODE_NORMAL
        audio.isSpeakerphoneOn = false
        val controller = CallAudioController(context)

        // Passing true turns the speaker on as part of activation.
        controller.activate(true)
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.mode)
        assertTrue(audio.isSpeakerphoneOn)
        val request = shadowOf(audio).lastAudioFocusRequest
        assertNotNull(request)
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, request.audioFocusRequest.focusGain)

        controller.setSpeakerphone(false)
        assertFalse(audio.isSpeakerphoneOn)

        controller.deactivate()
        assertEquals(AudioManager.MODE_NORMAL, audio.mode)
        assertFalse(audio.isSpeakerphoneOn)
        assertSame(request.audioFocusRequest, shadowOf(audio).lastAbandonedAudioFocusRequest)
    }

    @Test
    fun speakerOnDropsBluetoothButSpeakerOffKeepsIt() {
        val controller = CallAudioController(context)
        // SCO is set on first, so the two calls below show which speaker change drops it.
        audio.isBluetoothScoOn = true
        controller.setSpeakerphone(false)
        assertTrue(audio.isBluetoothScoOn)
        // Turning the speaker on is expected to end SCO so audio leaves the headset.
        controller.setSpeakerphone(true)
        assertFalse(audio.isBluetoothScoOn)
    }
}
