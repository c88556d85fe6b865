/*
 * Drives CallAlertManager against Robolectric shadows. Ringing is checked through the shadow media
 * player, audio manager and vibrator, and the ringtone choice through the app's default
 * preferences file. The QR bitmap is checked by sampling pixels. The tone is registered with
 * ShadowMediaPlayer, 3000 ms long, before playback so the shadow player can load it.
 */
package app.asr

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.os.Vibrator
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The incoming-call ring (looping tone, vibration, audio focus) and the ringtone choice it plays. */
@RunWith(RobolectricTestRunner::class)
class CallAlertManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    @Test
    fun ringLoopsTheChosenToneWithVibrationAndFocusUntilStopped() {
        val tone = Uri.parse("content://media/internal/audio/media/7")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, tone), ShadowMediaPlayer.MediaInfo(3000, 0))
        val players = ArrayList<MediaPlayer>()
        // Collects every player the shadow creates, so the test can take the one playRingtone made
        // and check that it was the only one.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        CallAlertManager.saveRingtoneUri(context, tone)

        CallAlertManager.playRingtone(context)
        shadowOf(Looper.getMainLooper()).idle()
        val player = players.single()
        assertTrue(player.isPlaying)
        assertTrue(player.isLooping)
        val audio = context.getSystemService(AudioManager::class.java)!!
        // The focus request is kept so that stopRingtone can be shown to abandon that same object.
        val focus = shadowOf(audio).lastAudioFocusRequest.audioFocusRequest
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, focus.focusGain)
        val vibrator = context.getSystemService(Vibrator::class.java)!!
        assertTrue(shadowOf(vibrator).isVibrating)

        CallAlertManager.stopRingtone()
        // END means the player was released, not merely stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        assertSame(focus, shadowOf(audio).lastAbandonedAudioFocusRequest)
        assertTrue(shadowOf(vibrator).isCancelled)
    }

    @Test
    fun ringtoneChoiceFallsBackToTheSystemDefaultAndDropsLegacyTones() {
        prefs.edit().clear().commit()
        // With nothing saved, the system default ringtone URI comes back and counts as the
        // default.
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), CallAlertManager.getRingtoneUri(context))
        assertTrue(CallAlertManager.isDefaultRingtone(context))

        val picked = Uri.parse("content://media/internal/audio/media/9")
        CallAlertManager.saveRingtoneUri(context, picked)
        assertEquals(picked, CallAlertManager.getRingtoneUri(context))
        assertFalse(CallAlertManager.isDefaultRingtone(context))

        // A bundled resource tone is treated as a legacy choice: saving it and its name (经典,
        // classic) leaves the default in force and removes both stored keys.
        CallAlertManager.saveRingtoneUri(context, Uri.parse("android.resource://x/raw/ring_classic"))
        CallAlertManager.saveRingtoneName(context, "经典")
        assertTrue(CallAlertManager.isDefaultRingtone(context))
        assertNull(prefs.getString("call_ringtone_uri", null))
        assertNull(prefs.getString("call_ringtone_name", null))
    }

    @Test
    fun qrCodeIsDarkOnWhiteAtLeastTheAskedSize() {
        // 300 is the asked edge length; the test accepts a larger bitmap but not a smaller one,
        // and expects the corner pixel to be white.
        val bitmap = CallAlertManager.generateQrBitmap("youzi://u/yzid_000000000000ff", 300)
        assertTrue(bitmap.width >= 300)
        assertEquals(android.graphics.Color.WHITE, bitmap.getPixel(0, 0))
        var dark = 0
        // Scans the middle row for pixels of the exact dark module colour; at least one must
        // appear.
        for (x in 0 until bitmap.width) if (bitmap.getPixel(x, bitmap.height / 2) == 0xFF1F2937.toInt()) dark++
        assertTrue(dark > 0)
    }
}
