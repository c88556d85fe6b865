package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles PIN input. Mode 0 appends a digit and submits once six digits are entered;
 * any other mode submits the given password directly.
 */
class PinInputHandler (
    private val mode: Int,
    private val scope: CoroutineScope,
    private val amount: Double,
    private val pinState: MutableState<String>,
    private val stateE: MutableState<Any?>,
    private val stateF: MutableState<Any?>,
    private val stateG: MutableState<Any?>,
    private val stateH: MutableState<Any?>,
    private val stateI: MutableState<Any?>,
    private val stateJ: MutableState<Any?>,
    private val stateK: MutableState<Any?>
) : Function1<String, Unit> {
    override fun invoke(digit: String) {
        when (mode) {
            0 -> {
                // Append the digit and submit once six digits are entered
                if (pinState.value.length < 6) {
                    pinState.value = pinState.value + digit
                    // True only on the input that brings the length to six, so a full PIN is
                    // submitted once.
                    if (pinState.value.length == 6) {
                        // Captured before launching so later edits to pinState cannot change the
                        // submitted PIN.
                        val pin = pinState.value
                        scope.launch {
                            SubmitWithdrawal(amount, pin, stateE.typed(), stateF.typed(), stateG.typed(), stateH.typed(), stateI.typed(), stateJ.typed(), stateK.typed(), pinState)
                        }
                    }
                }
            }
            else -> {
                // Submit the entered password directly
                scope.launch {
                    // The whole string passed in is submitted, with no length check.
                    SubmitWithdrawal(amount, digit, pinState.typed(), stateE.typed(), stateF.typed(), stateG.typed(), stateH.typed(), stateI.typed(), stateJ.typed(), stateK.typed())
                }
            }
        }
    }
}
