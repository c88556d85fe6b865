package app.ui3

import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.TransferDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The accept button's action in the transfer detail: TransferCoroutine in the screen's scope (a
 * transfer received, or the real-name notice). TransferScreen builds it as PaymentActionLambda(scope,
 * id, onBack, four states), another R8 group under the name of app/ui3/PaymentActionLambda.java,
 * whose constructor takes other arguments.
 */
class TransferAcceptAction(
    private val scope: CoroutineScope,
    private val transferId: Int,
    private val onBack: () -> Unit,
    private val busy: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val needVerify: MutableState<Boolean>,
    private val detail: MutableState<TransferDetail?>
) : () -> Unit {
    override fun invoke() {
        scope.launch { TransferCoroutine(transferId, onBack, busy, error, needVerify, detail) }
    }
}
