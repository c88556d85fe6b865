package app.asr

import android.media.MediaPlayer

/** Starts the ringtone (kind 0) or preview (kind 1) player once it is prepared. */
class NotifyShowTask(val kind: Int, val player: MediaPlayer) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        runCatching { player.start() }
    }
}
