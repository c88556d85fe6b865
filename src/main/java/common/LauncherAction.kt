package common

import androidx.activity.result.ActivityResultLauncher

/**
 * A click that opens a picker through [launcher] (an R8 lambda group; kind 14, the ringtone page's
 * "选择我的音乐…" row, picks an audio file, as the page's launcher takes it).
 */
class LauncherAction(private val launcher: ActivityResultLauncher<String>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        launcher.launch("audio/*")
    }
}
