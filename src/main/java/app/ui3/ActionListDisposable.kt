package app.ui3

import androidx.compose.runtime.DisposableEffectResult

/**
 * The result of a DisposableEffect that registered socket listeners, written from its callers
 * (SwitchLambda 0, ActionCallbacks 4): disposing it removes each listener.
 */
class ActionListDisposable(private val kind: Int, private val removals: List<() -> Unit>) : DisposableEffectResult {
    override fun dispose() {
        removals.forEach { it() }
    }
}
