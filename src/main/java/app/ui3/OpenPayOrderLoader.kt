/*
 * Loads an open-pay order into the given states and then the wallet balance. An order that is
 * already done or not pending only sets a message. A failed or empty response, or an exception,
 * also only sets a message. In each of these cases the balance is not fetched. The loading flag
 * ends false on every path that returns normally, and the balance step can fail without affecting
 * anything else.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.ApiService
import com.belleno.app.data.model.OpenPayOrderDetail
import com.belleno.app.data.model.WalletAccount

suspend fun OpenPayOrderLoader(
        api: ApiService,
        orderId: String,
        messageState: MutableState<String?>,
        subjectState: MutableState<String?>,
        amountState: MutableState<Double?>,
        appNameState: MutableState<String?>,
        descriptionState: MutableState<String?>,
        balanceState: MutableState<Double?>,
        loadingState: MutableState<Boolean>
    ) {
        // Returning to this label skips the balance fetch but still reaches the loading reset
        // below.
        run load@{
            try {
                val response = api.getOpenPayOrder(orderId)
                if (response.success && (response.data != null)) {
                    val order = response.data as OpenPayOrderDetail

                    // 订单已经支付完成、已关闭或过期
                    val alreadyDone = order.alreadyDone == true || order.status != "pending"
                    if (alreadyDone) {
                        // Only the paid status gets its own message, and every other finished
                        // state shares the closed-or-expired text.
                        messageState.value =
                                if (order.status == "paid") "该订单已支付成功" else "订单已关闭或过期"
                        return@load
                    }

                    subjectState.value = order.subject
                    amountState.value = order.amount
                    appNameState.value = order.appName
                    descriptionState.value = order.description
                } else {
                    // Falls back to the not-found text when the server sends no message.
                    messageState.value = response.message ?: "订单不存在"
                    return@load
                }
            } catch (e: Exception) {
                messageState.value = "加载订单失败，请检查网络"
                return@load
            }

            // 加载用户余额（失败不影响主流程）
            try {
                val balanceResponse = api.getWalletAccount()
                if (balanceResponse.success) {
                    if (balanceResponse.data != null) {
                        // A success with null data leaves the previous balance in place.
                        balanceState.value = (balanceResponse.data as WalletAccount).balance
                    }
                }
            } catch (e2: Exception) {
                // 余额加载失败不影响
            }
        }
        loadingState.value = false
    }
