package app.audio

import android.content.Context
import android.media.AudioManager

/**
 * The voice call screen's audio output (app/ui/VoiceCallScreen.kt keeps one while it shows): the
 * speakerphone switch; [stop] puts the speaker back as it was when the engine was made.
 */
class Audio2(context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    @Suppress("DEPRECATION")
    private val speakerBefore = audioManager?.isSpeakerphoneOn ?: false

    @Suppress("DEPRECATION")
    fun setSpeakerphoneOn(on: Boolean) {
        audioManager?.isSpeakerphoneOn = on
    }

    fun stop() = setSpeakerphoneOn(speakerBefore)
}
