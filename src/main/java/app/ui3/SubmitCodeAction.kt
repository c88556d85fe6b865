/*
 * Returns a suspend block that does nothing until launched. When launched with a non-blank code,
 * it records the code, calls onCodeAccepted, then calls submitAcceptCodePayment with the dialog
 * states and a final true flag.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Stores a scanned code and starts the payment for it; blank or missing codes are ignored. */
private fun submitCodeAction(
    code: String?,
    onCodeAccepted: () -> Unit,
    codeState: MutableState<String>,
    dialogLoadingState: MutableState<Boolean>,
    dialogErrorState: MutableState<String?>,
    payUserIdState: MutableIntState,
    payeeNameState: MutableState<String>,
    remarkState: MutableState<String>,
    dialogSuccessState: MutableState<Boolean>,
    resultMessageState: MutableState<String>,
    payShopIdState: MutableState<Int?>,
    visibleState: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    if (code != null && !code.isBlank()) {
        // Written first, so codeState already holds the new code when the callback and the payment
        // call run. A whitespace-only code such as "  " is skipped as blank.
        codeState.value = code
        onCodeAccepted()
        submitAcceptCodePayment(
            dialogLoadingState, dialogErrorState, payUserIdState, payeeNameState, remarkState,
            dialogSuccessState, resultMessageState, payShopIdState, visibleState, true
        )
    }
}
