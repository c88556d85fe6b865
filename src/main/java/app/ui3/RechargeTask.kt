/*
 * Submits a recharge and keeps the screen states in step with it. The loading flag stays on for
 * the whole call, and the error message is cleared at the start. The submit runs on the IO
 * dispatcher, and a failed response or an exception puts a message in errorMessage. On success the
 * dialog closes, a toast shows, and the wallet account is refetched on a best-effort basis.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.WalletAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RechargeTask(
    val context: Context,
    val isLoading: MutableState<Boolean>,
    val errorMessage: MutableState<String?>,
    val amount: String,
    val rechargeType: MutableState<String>,
    val selectedIndex: MutableDoubleState,
    val rechargeChannel: MutableState<Boolean>,
    val showDialog: MutableState<Boolean>,
    val walletAccount: MutableState<WalletAccount?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        isLoading.value = true
        errorMessage.value = null
        try {
            val response = withContext(
                Dispatchers.IO
            ) { TransferSubmit(amount, rechargeType, selectedIndex, rechargeChannel) } as ApiResponse<*>
            // This path returns early, so it clears isLoading itself, because the final reset
            // below is skipped.
            if (!response.success) {
                errorMessage.value = response.message ?: "充值失败"
                isLoading.value = false
                return
            }
            showDialog.value = false
            Toast.makeText(context, response.message ?: "充值已提交，预计1-5分钟到账", Toast.LENGTH_LONG).show()
            try {
                // Runs only after a successful submit. Only a successful response replaces
                // walletAccount; otherwise the old value stays.
                val walletResponse = withContext(Dispatchers.IO) { fetchSuspend() } as ApiResponse<*>
                if (walletResponse.success) {
                    walletAccount.value = walletResponse.data as WalletAccount?
                }
            } catch (e: Exception) {
                // A failed wallet refresh does not affect the submitted recharge
            }
        } catch (e2: Exception) {
            // Any exception from the submit, the cast or the toast lands here. The message is the
            // exception text, or the fixed failure text when that is null.
            errorMessage.value = e2.message ?: "充值失败"
        }
        isLoading.value = false
    }
}
