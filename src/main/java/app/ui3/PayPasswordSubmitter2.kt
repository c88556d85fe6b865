/*
 * Turns a password-entry callback into a wallet transfer. The object is itself a (String) -> Unit,
 * so it can be passed wherever a password handler is expected. Each invocation launches a
 * coroutine in the captured scope, which forwards the password with the fixed user id, transfer
 * type and state holders to sendWalletTransferCoroutine.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 支付密码确认弹窗提交封装
class PayPasswordSubmitter2(
    private val scope: CoroutineScope,
    private val userId: Int,
    private val payAmountState: MutableState<String>,
    private val recipientState: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val transferType: String,
    private val remarkState: MutableState<String>,
    private val surnameState: MutableState<String>,
    private val successState: MutableState<Boolean>,
    private val messageState: MutableState<String>,
    private val resultState: MutableState<String?>
) : (String) -> Unit {
    /**
     * Every call launches a separate coroutine, so two quick submissions start two transfers.
     */
    override fun invoke(pwd: String) {
        // 在 scope 中启动转账协程
        scope.launch {
            // Argument order must match the callee: userId, password, amount, recipient, error,
            // loading, type, remark, surname, success, message, result.
            sendWalletTransferCoroutine(
                userId, pwd, payAmountState.typed(), recipientState.typed(), errorState.typed(),
                loadingState.typed(), transferType, remarkState.typed(), surnameState.typed(),
                successState.typed(), messageState.typed(), resultState.typed()
            )
        }
    }
}
