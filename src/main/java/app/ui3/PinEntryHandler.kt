/*
 * Builds input callbacks that start TransferCoroutine2 in the given scope, either with a whole
 * password or with a PIN gathered one digit at a time. The loosely typed state holders are cast to
 * the types TransferCoroutine2 takes. Because of erasure, a wrong type surfaces only later, when a
 * value is read.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Submits a password entered in one piece. */
internal fun passwordSubmitHandler(
    scope: CoroutineScope,
    targetId: Int?,
    amount: Double,
    onSuccess: () -> Unit,
    loadingState: MutableState<Boolean>,
    tabState: MutableState<Any>,
    codeState: MutableState<Any>,
    visibleState: MutableState<Any>,
    resultState: MutableState<Any>,
    pinState: MutableState<String>
): (String) -> Unit = { pwd ->
    scope.launch {
        // No length check on this path; any string passed in is submitted.
        TransferCoroutine2(
            targetId, amount, pwd, onSuccess, loadingState, tabState as MutableState<String?>,
            codeState as MutableState<String>, visibleState as MutableState<String>, resultState as MutableState<Boolean>, pinState
        ).run()
    }
}

/** Appends a digit to the PIN and submits once six digits are entered. */
private fun pinEntryHandler(
    pinState: MutableState<String>,
    scope: CoroutineScope,
    targetId: Int?,
    amount: Double,
    onSuccess: () -> Unit,
    loadingState: MutableState<Boolean>,
    tabState: MutableState<Any>,
    codeState: MutableState<Any>,
    visibleState: MutableState<Any>,
    resultState: MutableState<Any>
): (String) -> Unit = { digit ->
    if (pinState.value.length < 6) {
        // Digits are appended only while the PIN is shorter than six. Example: "12345" plus "6"
        // gives six digits and submits; a seventh press is ignored.
        pinState.value += digit
        if (pinState.value.length == 6) {
            // Copied before launching, so the coroutine submits these six digits even if pinState
            // changes before it runs.
            val pin = pinState.value
            scope.launch {
                TransferCoroutine2(
                    targetId, amount, pin, onSuccess, loadingState, tabState as MutableState<String?>,
                    codeState as MutableState<String>, visibleState as MutableState<String>, resultState as MutableState<Boolean>, pinState
                ).run()
            }
        }
    }
}
