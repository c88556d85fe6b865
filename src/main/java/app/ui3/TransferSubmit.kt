/*
 * Submits a phone recharge request with a fresh nonce and the current timestamp. The phone, amount
 * and region flag are read from their states at the moment of the call and sent with the pay
 * password. It returns whatever rechargePhone returns, and exceptions from the call reach the
 * caller.
 */
package app.ui3

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import app.api.SessionManager

/**
 * 转账提交。
 */
internal suspend fun TransferSubmit(
    payPassword: String,
    phoneState: MutableState<String>,
    amountState: MutableDoubleState,
    guangdongState: MutableState<Boolean>,
): Any? {
    val api = SessionManager.getAuthApi()
    return api.rechargePhone(
        SessionManager.generateNonce(),
        SessionManager.currentTimestamp(),
        mapOf(
            "phone" to phoneState.value,
            "amount" to amountState.doubleValue,
            "isGuangdong" to guangdongState.value,
            "payPassword" to payPassword,
        ),
    )
}
