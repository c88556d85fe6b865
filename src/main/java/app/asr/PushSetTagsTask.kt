package app.asr

import android.media.AudioManager

/** Audio-focus listener of a call (kind 0) or of the ringtone (kind 1); focus changes need no action. */
class PushSetTagsTask(val kind: Int) : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {}
}
