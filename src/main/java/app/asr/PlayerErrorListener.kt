package app.asr

import android.media.MediaPlayer

/** Swallows a ringtone or preview player error, so it never reaches the completion listener. */
class PlayerErrorListener(val kind: Int) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean = true
}
