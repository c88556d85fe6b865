/*
 * Submits a hotel order from the current form state and reports the outcome through the loading
 * flag, the error message, or the success callback. The flag is raised and any old error is
 * cleared before the request, and the flag is cleared after every outcome.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.HotelOrderResponse

@Suppress("UNCHECKED_CAST")
suspend fun SubmitHotelOrderCoroutine(roomTypeId: Int, onSuccess: (String) -> Unit, loading: MutableState<Boolean>, errorMessage: MutableState<String?>, checkIn: MutableState<String>, checkOut: MutableState<String>, roomCount: MutableState<Int>, guestName: MutableState<String>, guestPhone: MutableState<String>, specialRequest: MutableState<String>) {
    loading.value = true
    errorMessage.value = null
    try {
        // The required fields are always sent, even when blank.
        val body = mutableMapOf<String, Any>(
            "roomTypeId" to roomTypeId,
            "checkIn" to checkIn.value,
            "checkOut" to checkOut.value,
            "roomCount" to roomCount.value,
            "guestName" to guestName.value
        )
        // Optional fields are sent only when they contain non-whitespace text.
        if (guestPhone.value.isNotBlank()) body["guestPhone"] = guestPhone.value
        if (specialRequest.value.isNotBlank()) body["specialRequest"] = specialRequest.value
        val resp = SessionManager.authApi.createHotelOrder(body) as ApiResponse<HotelOrderResponse>
        // A response counts as failed if success is false or data is null. The server message is
        // shown, or a default text when it is absent.
        if (!resp.success || resp.data == null) {
            errorMessage.value = resp.message ?: "下单失败"
        } else {
            onSuccess(resp.data.orderNo)
        }
    } catch (e: Exception) {
        // This also catches exceptions thrown by onSuccess, which would then show up as an error
        // message.
        errorMessage.value = e.message ?: "网络错误"
    }
    loading.value = false
}
