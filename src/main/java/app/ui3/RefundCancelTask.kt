/*
 * Asks the auth API to cancel a shop refund and shows a short toast with the result. On success it
 * hands the refund state, scope, loading flag and refundId to AppConstants.beginSubmit. The
 * request uses refund.id, while beginSubmit receives the separate refundId argument.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ShopOrderRefund
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun refundCancelTask(
    refund: ShopOrderRefund, context: Context, scope: CoroutineScope,
    refundState: MutableState<ShopOrderRefund?>, refundId: Int,
    loading: MutableState<Boolean>
) {
    try {
        // Errors and unsuccessful responses show a failure toast. beginSubmit runs only on
        // success.
        val response = SessionManager.getAuthApi().cancelShopRefund(refund.id)
        if (response.success) {
            Toast.makeText(context, "已撤销", Toast.LENGTH_SHORT).show()
            AppConstants.beginSubmit(refundState, scope, loading, refundId)
        } else {
            Toast.makeText(context, "撤销失败", Toast.LENGTH_SHORT).show()
        }
    } catch (e: CancellationException) {
        // Rethrowing lets coroutine cancellation propagate instead of being shown as a failed
        // cancel.
        throw e
    } catch (_: Exception) {
        Toast.makeText(context, "撤销失败", Toast.LENGTH_SHORT).show()
    }
}
