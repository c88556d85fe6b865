/*
 * Turns keypad presses or a whole PIN string into payment confirmations, each launched on the
 * given coroutine scope. In mode 1, each key edits pinState up to six characters, and filling the
 * sixth starts a PaymentConfirmer. Mode 0 and any other mode hand the received string straight to
 * PaymentConfirmer. The states reach the confirmer in a different order in the keypad mode.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PinKeypadHandler(
    private val scope: CoroutineScope,
    private val repository: ApiService,
    private val phone: String,
    private val pinState: MutableState<String>,
    private val stateB: MutableState<String>,
    private val stateC: MutableState<String>,
    private val stateD: MutableState<String>,
    private val stateE: MutableState<String>,
    private val mode: Int
): Function1<String, Unit> {
    
    /**
     * Fixes mode at 1 and takes pinState first.
     */
    constructor(
        pinState: MutableState<String>,
        scope: CoroutineScope,
        repository: ApiService,
        phone: String,
        stateB: MutableState<String>,
        stateC: MutableState<String>,
        stateD: MutableState<String>,
        stateE: MutableState<String>
    ) : this(
        scope,
        repository,
        phone,
        pinState,
        stateB,
        stateC,
        stateD,
        stateE,
        1
    )
    
    override fun invoke(p1: String) {
        when (mode) {
            0 -> {
                // p1 is used as the complete PIN; no length check is made here.
                scope.launch { PaymentConfirmer(repository, phone, p1, pinState.typed(), stateB.typed(), stateC.typed(), stateD.typed(), stateE.typed()).confirm() }
            }
            1 -> {
                val key = p1
                // Backspace on an empty PIN does nothing.
                if (key == "⌫") {
                    if (pinState.value.length > 0) {
                        pinState.value = pinState.value.dropLast(1)
                    }
                } else {
                    // At six characters further keys are dropped, so "123456" plus "7" stays
                    // "123456".
                    if (pinState.value.length < 6) {
                        pinState.value = pinState.value + key
                        // Submit automatically once all six digits are entered.
                        if (pinState.value.length == 6) {
                            // The value is read before launch, so the coroutine submits the six
                            // digits entered even if pinState changes before it runs.
                            val value = pinState.value
                            // Here pinState itself goes last, while the other branches pass
                            // pinState.typed() second.
                            scope.launch { PaymentConfirmer(repository, phone, value, stateB.typed(), stateC.typed(), stateD.typed(), stateE.typed(), pinState).confirm() }
                        }
                    }
                }
            }
            else -> {
                scope.launch { PaymentConfirmer(repository, phone, p1, pinState.typed(), stateB.typed(), stateC.typed(), stateD.typed(), stateE.typed()).confirm() }
            }
        }
    }
}
