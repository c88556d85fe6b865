/*
 * Sends one create-order request and reports the outcome through Compose states. Success sets the
 * success flag, and a failure writes the exception message or a fallback text. The loading flag is
 * cleared however the call ends.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import app.order.ApiClientProvider
import app.order.CreateOrderRequest
import kotlin.coroutines.cancellation.CancellationException

class PlaceOrderCoroutine(
    private val shopId: Int,
    private val itemId: Int,
    private val addressInput: MutableState<String?>,
    private val successFlag: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val loadingFlag: MutableState<Boolean>
) {

    /**
     * CancellationException is an Exception, so it is rethrown before the general catch and a
     * cancelled coroutine writes no message.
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
            // This is reached only if createOrder returns without throwing.
            successFlag.value = true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // An exception with a null message shows the fixed fallback text instead.
            errorMessage.value = e.message ?: "下单失败"
        } finally {
            // This also runs on cancellation, so the busy flag never stays set.
            loadingFlag.value = false
        }
    }
}
