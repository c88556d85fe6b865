package app.ui3

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.asr.CallAudioController
import call.CallPanelState
import call.CallScreenState

class DisposableEffectHandler(
    private val controller: CallAudioController,
    private val state: S0.c0_2<Any?>,
    private val mode: Int,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * Mode 0 reads the flag through CallScreenState, and any other mode through CallPanelState.
     * The controller is activated before the disposer, given the matching 0 or 1, is returned.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return when (mode) {
            0 -> {
                val enabled = CallScreenState.readFlag(state)
                controller.activate(enabled)
                ResourceDisposer(controller, 0)
            }
            else -> {
                val enabled = CallPanelState.readFlag(state)
                controller.activate(enabled)
                ResourceDisposer(controller, 1)
            }
        }
    }
}
