package app.ui3

import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.ShopOrderRefund
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The refund detail's load, under the name its pieces call (the page itself is in no file): ProcessCoroutine
 * runs it, RefundCancelTask runs it again after a cancel. It loads the refund of [refundId] into
 * [refundState] with the first commit's loadRefundOrderCoroutine, which takes the same states and id and
 * clears [loadingState] at its end.
 */
object AppConstants {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun beginSubmit(refundState: MutableState<*>, scope: CoroutineScope, loadingState: MutableState<*>, refundId: Int) {
        scope.launch {
            loadRefundOrderCoroutine(refundId, refundState as MutableState<ShopOrderRefund?>, loadingState as MutableState<Boolean>)
        }
    }
}
