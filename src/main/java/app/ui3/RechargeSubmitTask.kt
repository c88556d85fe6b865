/*
 * Submits an offline recharge and reports through shared states. loading is true during the call,
 * then success and message are set, and on both paths loading is cleared and done is set last.
 */
package app.ui3

import app.api.SessionManager

/** Offline recharge submit effect. */
class RechargeSubmitTask(
    private val amount: Double?,
    private val loading: S0.c0_2<Boolean>,
    private val success: S0.c0_2<Boolean>,
    private val message: S0.c0_2<String>,
    private val done: S0.c0_2<Boolean>,
) : suspend (Y5.x_2) -> Unit {
    override suspend operator fun invoke(scope: Y5.x_2) {
        loading.value = true
        try {
            // A null amount is sent as 0.0.
            val amt = amount ?: 0.0
            val resp = SessionManager.authApi.rechargeOffline(
                mapOf(
                    "amount" to amt,
                    "voucher_no" to "offline-${System.currentTimeMillis() / 1000}",
                    "remark" to "线下营业厅充值",
                )
            )
            success.value = resp.success
            message.value = if (resp.success) "充值申请已提交，请前往附近营业厅完成充值" else resp.message ?: "提交失败"
        } catch (e: Exception) {
            success.value = false
            message.value = "网络错误，请重试"
        }
        loading.value = false
        done.value = true
    }
}
