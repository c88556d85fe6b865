package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.RealNameVerifyStatus

/** The real-name review state of the wallet (GET /api/wallet/verify-status); null when it can't be had. */
suspend fun loadRealNameStatus(): RealNameVerifyStatus? = try {
    val response = SessionManager.getAuthApi().getWalletVerifyStatus()
    if (response.success) response.data else null
} catch (e: Exception) {
    null
}

/** Sets the pay password (POST /api/wallet/pay-password); true when the server accepted it. */
suspend fun setPayPassword(password: String): Boolean = try {
    SessionManager.getAuthApi().setPayPassword(
        SessionManager.generateNonce(), SessionManager.currentTimestamp(), mapOf("password" to password)
    ).success
} catch (e: Exception) {
    false
}
