/*
 * Puts the device audio into communication mode for a call and puts it back afterwards. activate
 * records the current mode, speakerphone and Bluetooth SCO flags, switches to communication mode,
 * requests audio focus by the route that matches the API level, and then applies the speaker
 * choice. deactivate writes the recorded flags back and abandons focus with the handle that
 * activate stored. A second activate before deactivate overwrites the saved values with the
 * in-call state.
 */
package app.asr

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import app.video.NotificationHelper

/** 通話時切換音訊模式、取得音訊焦點並控制擴音 */
class CallAudioController(context: Context) {

    /**
     * Null when the service is unavailable or of another type, and every method then returns at
     * once.
     */
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    /**
     * Until activate runs, deactivate restores these defaults.
     */
    private var savedMode = AudioManager.MODE_NORMAL
    private var savedSpeakerphone = false
    private var savedBluetoothSco = false
    private var focusRequest: AudioFocusRequest? = null
    /**
     * Kept so the pre-O path abandons focus with the same listener it requested with.
     */
    private var focusListener: PushSetTagsTask? = null

    fun activate(speakerOn: Boolean) {
        val am = audioManager ?: return
        savedMode = am.mode
        savedSpeakerphone = am.isSpeakerphoneOn
        savedBluetoothSco = am.isBluetoothScoOn

        runCatching { am.mode = AudioManager.MODE_IN_COMMUNICATION }
        val listener = PushSetTagsTask(0)
        focusListener = listener
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val attrs = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
            val req = NotificationHelper.disableDelayedFocusGain(
                NotificationHelper.createTransientFocusRequestBuilder()
                    .setAudioAttributes(attrs)
                    .setOnAudioFocusChangeListener(listener)
            ).build()
            focusRequest = req
            runCatching { NotificationHelper.requestAudioFocus(am, req) }
        } else {
            @Suppress("DEPRECATION")
            runCatching {
                am.requestAudioFocus(
                    listener, AudioManager.STREAM_VOICE_CALL,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                )
            }
        }
        setSpeakerphone(speakerOn)
    }

    fun deactivate() {
        val am = audioManager ?: return
        // One runCatching covers all four steps, so if one throws the rest are skipped, while
        // focus is still released below.
        runCatching {
            @Suppress("DEPRECATION")
            am.stopBluetoothSco()
            am.isBluetoothScoOn = savedBluetoothSco
            am.isSpeakerphoneOn = savedSpeakerphone
            am.mode = savedMode
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let { runCatching { am.abandonAudioFocusRequest(it) } }
            focusRequest = null
        } else {
            focusListener?.let {
                @Suppress("DEPRECATION")
                runCatching { am.abandonAudioFocus(it) }
            }
        }
        focusListener = null
    }

    fun setSpeakerphone(on: Boolean) {
        val am = audioManager ?: return
        runCatching {
            @Suppress("DEPRECATION")
            am.isSpeakerphoneOn = on
            // Only turning the speaker on drops an active SCO link; turning it off leaves SCO as
            // it is.
            if (on && am.isBluetoothScoOn) {
                am.stopBluetoothSco()
                am.isBluetoothScoOn = false
            }
        }
    }

    // The names under which the video call screen (app/ui/VideoCallScreen.kt) drives it.
    fun start(speakerOn: Boolean) = activate(speakerOn)

    fun release() = deactivate()

    fun setSpeakerphoneOn(on: Boolean) = setSpeakerphone(on)
}
