/*
 * Confirms payment of one order with the entered pay password and drives the password dialog
 * through Compose state: a spinner during the call, then either closing the dialog and marking the
 * order paid, or showing an error and clearing the typed password.
 */
package app.ui3

class PaymentConfirmer(
    private val api: app.api.ApiService,
    private val orderNo: String,
    private val payPassword: String,
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>,
    private val messageState: androidx.compose.runtime.MutableState<String?>,
    private val successState: androidx.compose.runtime.MutableState<Boolean>,
    private val paidState: androidx.compose.runtime.MutableState<Boolean>,
    private val passwordInput: androidx.compose.runtime.MutableState<String>
) {
    suspend fun confirm() {
        loadingState.value = true
        // Clears any error left from an earlier attempt before this one starts.
        messageState.value = null
        try {
            val response = api.confirmOpenPay(
                mapOf("order_no" to orderNo, "pay_password" to payPassword)
            )
            if (response.success) {
                // successState is the pay password dialog's visibility, so success closes it.
                successState.value = false
                paidState.value = true
            } else {
                // Shows the server's message when it sends one, else a generic failure text.
                messageState.value = response.message ?: "支付失败"
                passwordInput.value = ""
            }
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (_: Exception) {
            messageState.value = "网络错误，请重试"
            passwordInput.value = ""
        }
        // Reached unless the coroutine is cancelled, because every other exception is caught above.
        loadingState.value = false
    }
}
