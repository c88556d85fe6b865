/*
 * Plays tone 25 when a call connects and tone 26 when it ends or is rejected; other states play
 * nothing.
 */
package app.ui3

import android.content.Context
import app.asr.BellenoHelper as ToneHelper

suspend fun callStateEffectCoroutine(callState: String, context: Context) {
    if (callState == "connected") {
        ToneHelper.playTone(25)
    }
    if (callState != "ended" && callState != "rejected") {
        return
    }
    ToneHelper.playTone(26)
}
