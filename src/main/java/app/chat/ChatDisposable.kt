package app.chat

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult
import app.api.SessionManager

/**
 * The dispose side of a DisposableEffect (kind 17, the one that app.ui3.FieldUpdater 3 returns; 14 and 15,
 * app.ui3.StateUpdater's `ListenerDisposable`, the same): takes the user listener that the effect registered in
 * SessionManager.listeners out again. Kind 18 (`WindowRestore`, app.ui3.UiCallback 1) clears the
 * secure flag that its effect set on the window it holds.
 */
class ChatDisposable(val kind: Int, private val listener: Any?) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 18) {
            (listener as Window?)?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            SessionManager.listeners.remove(listener as Any)
        }
    }
}
