/*
 * Fetches a recharge quote for the entered phone number, carrier and amount, then publishes either
 * the quote or an error message.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.PhoneRechargeQuote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun PhoneRechargeQuoteLoader(
    quote: MutableState<PhoneRechargeQuote?>,
    error: MutableState<String?>,
    phoneNumber: MutableState<String>,
    loading: MutableState<Boolean>,
    selectedAmount: MutableIntState,
    phoneCarrier: MutableState<String>,
) {
    // Clearing first means that a number not 11 characters long leaves quote and error null and
    // sends no request.
    quote.value = null; error.value = null
    if (phoneNumber.value.length != 11) return
    loading.value = true
    try {
        // withContext runs the request on IO and resumes on the caller's context for the state
        // writes.
        val r = withContext(Dispatchers.IO) {
            val body = mapOf("phone" to phoneNumber.value, "carrier" to phoneCarrier.value, "amount" to selectedAmount.intValue.toString())
            SessionManager.getRechargeApi().quotePhoneRecharge(body)
        }
        if (r.success) quote.value = r.data else error.value = r.message ?: "无法报价"
    } catch (e: Exception) { error.value = e.message ?: "网络错误" }
    loading.value = false
}
