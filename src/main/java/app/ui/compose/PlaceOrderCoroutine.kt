package app.ui.compose

import androidx.compose.runtime.MutableState
import app.order.ApiClientProvider
import app.order.CreateOrderRequest

class PlaceOrderCoroutine(
    private val shopId: Int,
    private val itemId: Int,
    private val addressInput: MutableState<String?>,
    private val successFlag: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val loadingFlag: MutableState<Boolean>
) {

    /**
     * CancellationException is an Exception, so a cancelled coroutine also lands in the catch and
     * writes its message.
     */
    suspend fun run() {
        try {
            val api = ApiClientProvider.api()
            api.createOrder(
                CreateOrderRequest(
                    shopId,
                    itemId,
                    addressInput.value
                )
            )
            // Set only when createOrder returns without throwing.
            successFlag.value = true
        } catch (e: Exception) {
            // Fallback text for exceptions that carry no message.
            errorMessage.value = e.message ?: "下单失败"
        } finally {
            // Runs on success, failure and cancellation. This re-enables the submit button.
            loadingFlag.value = false
        }
    }
}
