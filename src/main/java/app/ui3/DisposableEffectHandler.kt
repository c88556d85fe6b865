package app.ui3

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.asr.CallAudioController

class DisposableEffectHandler(
    private val controller: CallAudioController,
    private val state: S0.c0_2<Any?>,
    private val mode: Int,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * Mode 0 and any other mode read the flag through CallMessageUtils.readFlag (CallScreenState's
     * and CallPanelState's readFlag, in no file).
     * The controller is activated before the disposer, given the matching 0 or 1, is returned.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return when (mode) {
            0 -> {
                val enabled = CallMessageUtils.readFlag(state)
                controller.activate(enabled)
                ResourceDisposer(controller, 0)
            }
            else -> {
                val enabled = CallMessageUtils.readFlag(state)
                controller.activate(enabled)
                ResourceDisposer(controller, 1)
            }
        }
    }
}
