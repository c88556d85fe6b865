/*
 * Renders one step of a four-step id flow, picked by step, with any shared error shown in place of
 * the current step. Every piece of flow state is a caller-owned MutableState: the card reads
 * values and gives each child step callbacks that write back into those same states. Verification
 * goes through submitBellenoIdVerification, and confirm input goes through updateConfirmInput with
 * the current balance.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import app.theme.secondaryTextColor
import com.belleno.app.data.model.BellenoIdStatus
import com.belleno.app.data.model.displayBellenoId
import kotlinx.coroutines.CoroutineScope

@Composable
fun ColumnScope.BellenoIdCard(
    cost: Int,
    balance: Int,
    scope: CoroutineScope,
    step: MutableIntState,
    errorMessage: MutableState<String?>,
    idStatus: MutableState<BellenoIdStatus?>,
    verifyInput: MutableState<String>,
    verifyError: MutableState<String?>,
    verifying: MutableState<Boolean>,
    verifyMessage: MutableState<String?>,
    confirmInput: MutableState<String>,
    confirming: MutableState<Boolean>,
    confirmResult: MutableState<Boolean?>,
    confirmMessage: MutableState<String?>,
    confirmError: MutableState<String?>
): Unit {
    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 24.dp)) {
        // Step counter, e.g. "01  /  04"
        Text(
            text = "0${step.intValue}  /  04",
            color = secondaryTextColor(),
            fontSize = 10.sp,
            letterSpacing = 1.5.sp
        )
        Spacer(Modifier.height(22.dp))
        // A non-null errorMessage hides whichever step is current until the caller clears it.
        if (errorMessage.value != null) {
            BellenoIdError(errorMessage.value!!)
        } else if (step.intValue == 1) {
            // Fall back to the signed-in user's id when the status has none
            val bellenoId = idStatus.value?.bellenoId
                ?: SessionManager.getCurrentUser()?.displayBellenoId
                ?: "-"
            // With neither a status id nor a signed-in user, the chain ends at "-", and the info
            // step shows that.
            BellenoIdInfoStep(bellenoId, cost, balance)
        } else if (step.intValue == 2) {
            // A missing status or conditions list shows an empty list instead of failing.
            BellenoIdConditionsStep(idStatus.value?.conditions ?: emptyList())
        } else if (step.intValue == 3) {
            // The unkeyed remember keeps the first input lambda, which writes into the verifyInput
            // and verifyError objects it captured; typing also clears an earlier verify error.
            BellenoIdVerifyStep(
                verifyInput.value,
                remember {
                    { value: String ->
                        verifyInput.value = value
                        verifyError.value = null
                    }
                },
                verifyError.value,
                remember(scope) {
                    { submitBellenoIdVerification(step, verifying, verifyInput, verifyError, verifyMessage, scope) }
                }
            )
        } else {
            // Any step other than 1, 2 or 3 lands here, so the confirm step is the default.
            val confirmText = confirmInput.value
            val isConfirming = confirming.value
            val result = confirmResult.value
            val message = confirmMessage.value
            val error = confirmError.value
            // Keyed on balance so the lambda is rebuilt when balance changes and
            // updateConfirmInput never checks against an old value.
            val onConfirmInputChange = remember(balance) {
                { value: String -> updateConfirmInput(value, balance, confirmInput, confirmError) }
            }
            BellenoIdConfirmStep(confirmText, cost, balance, onConfirmInputChange, isConfirming, result, message, error)
        }
    }
}
