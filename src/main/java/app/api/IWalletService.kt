package app.api

import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import app.ui3.LoadHistoryCoroutine
import app.ui3.TransferSubmit
import app.ui3.fetchSuspend
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.PhoneRechargeQuote
import com.belleno.app.data.model.WalletAccount

/**
 * The wallet calls of the service-centre screens (app/ui/WalletScreens.kt) over BellenoApi. A
 * refused request throws with the server's message, which the screens show.
 */
object IWalletService {
    /** The wallet fetch, app.ui3.fetchSuspend (RechargeTask's refresh after a top-up). */
    suspend fun getAccount(): WalletAccount? {
        @Suppress("UNCHECKED_CAST")
        val response = fetchSuspend() as ApiResponse<WalletAccount>
        if (!response.success) throw Exception(response.message ?: "加载失败")
        return response.data
    }

    /** The quote request, app.ui3.LoadHistoryCoroutine, with the screen's values. */
    suspend fun quotePhoneRecharge(phone: String, amount: Int, isGuangdong: Boolean): PhoneRechargeQuote? {
        val response = LoadHistoryCoroutine(mutableStateOf(phone), mutableStateOf(isGuangdong), S0.i0_2(amount.toDouble()))
        if (!response.success) throw Exception(response.message ?: "无法报价")
        return response.data
    }

    /** The top-up request, app.ui3.TransferSubmit, with the screen's values. */
    suspend fun rechargePhone(phone: String, amount: Int, isGuangdong: Boolean, password: String) {
        val response = TransferSubmit(password, mutableStateOf(phone), mutableDoubleStateOf(amount.toDouble()), mutableStateOf(isGuangdong)) as ApiResponse<*>
        if (!response.success) throw Exception(response.message ?: "充值失败")
    }
}
