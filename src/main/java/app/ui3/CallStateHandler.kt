/*
 * Plays tone 25 when a call connects and tone 26 when it ends or is rejected; any other state does
 * nothing.
 */
package app.ui3

import android.content.Context
import app.asr.BellenoHelper as TonePlayer

suspend fun CallStateHandler(
    state: String,
    context: Context
) {
    when (state) {
        "connected" -> {
            TonePlayer.playTone(25)
        }
        "ended", "rejected" -> {
            TonePlayer.playTone(26)
        }
    }
}
