package app.chat

import androidx.compose.runtime.DisposableEffectResult
import app.api.SessionManager

/**
 * The disposal of a listener that an effect registered with SessionManager (kind 17, the one that
 * the files build: app.ui3.FieldUpdater 3, the me tab's user listener): it is removed again.
 */
class ChatDisposable(private val kind: Int, private val listener: Any) : DisposableEffectResult {
    override fun dispose() {
        SessionManager.listeners.remove(listener)
    }
}
