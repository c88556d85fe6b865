package coil.decode

import android.content.Context
import app.asr.CallAlertManager

/**
 * An R8 lambda group of clicks that take only a context (the files create kinds 3, 7,
 * 8, 9 and 10). Kind 7, the ringtone page's custom row ("点按可试听"): plays the picked ringtone once.
 */
class c_2(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            7 -> CallAlertManager.getRingtoneUri(context)?.let { CallAlertManager.playPreview(context, it) }
        }
        return Unit
    }
}
