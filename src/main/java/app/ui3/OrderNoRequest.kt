/*
 * Asks the API to cancel the open payment for one order number.
 */
package app.ui3

import app.api.BellenoApi

class OrderNoRequest(
  val api: BellenoApi,
  val orderNo: String,
) {
  // 请求失败时忽略
  suspend fun run() {
    try {
      api.cancelOpenPay(mapOf("order_no" to orderNo))
    } catch (e: Exception) {
    }
  }
}
