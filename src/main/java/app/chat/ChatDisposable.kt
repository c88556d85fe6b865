package app.chat

import androidx.compose.runtime.DisposableEffectResult
import app.api.SessionManager

/**
 * The dispose side of a DisposableEffect (kind 17, the one that app.ui3.FieldUpdater 3 returns and
 * the only kind any file creates): takes the user listener that the effect registered in
 * SessionManager.listeners out again.
 */
class ChatDisposable(val kind: Int, private val listener: Any) : DisposableEffectResult {
    override fun dispose() {
        SessionManager.listeners.remove(listener)
    }
}
