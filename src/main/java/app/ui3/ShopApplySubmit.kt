/*
 * Builds a merchant application from five form fields, sends it through SessionManager.authApi,
 * and shows a Toast with the outcome. On success it sets submittedState and then launches a job on
 * the given scope that raises showDialogState and clears submittedState. loadingState ends as
 * false on every path, including cancellation.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 提交商家入驻申请 */
class ShopApplySubmit(
    private val context: Context,
    private val shopNameState: MutableState<String>,
    private val contactNameState: MutableState<String>,
    private val contactPhoneState: MutableState<String>,
    private val categoryState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val scope: CoroutineScope,
    private val submittedState: MutableState<Boolean>,
    private val showDialogState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        try {
            val api = SessionManager.authApi
            val body = mapOf(
                "shopName" to shopNameState.value,
                "contactName" to contactNameState.value,
                "contactPhone" to contactPhoneState.value,
                "category" to categoryState.value,
                "description" to descriptionState.value
            )
            val resp = api.applyShopMerchant(body)
            if (resp.success) {
                Toast.makeText(context, "已提交", Toast.LENGTH_SHORT).show()
                submittedState.value = true
                // The launched job runs after this call returns. So submittedState is true only
                // briefly before the dialog flag is set and the submitted flag is cleared.
                scope.launch {
                    showDialogState.value = true
                    submittedState.value = false
                }
            } else {
                Toast.makeText(context, resp.message ?: "提交失败", Toast.LENGTH_SHORT).show()
            }
        } catch (e: CancellationException) {
            loadingState.value = false
            // The final reset below would be skipped by the rethrow, so loading is cleared here
            // first. Rethrowing lets coroutine cancellation carry on to the caller.
            throw e
        } catch (e: Exception) {
            // Any other exception shows its message in a Toast, and execution then falls through
            // to the loading reset.
            Toast.makeText(context, "提交失败：${e.message}", Toast.LENGTH_SHORT).show()
        }
        // This is reached after success, after a server-side failure, or after a caught
        // non-cancellation exception.
        loadingState.value = false
    }
}
