package app.ui3

import app.api.SessionManager

/** Sets the pay password (POST /api/wallet/pay-password); true when the server accepted it. */
suspend fun setPayPassword(password: String): Boolean = try {
    SessionManager.getAuthApi().setPayPassword(
        SessionManager.generateNonce(), SessionManager.currentTimestamp(), mapOf("password" to password)
    ).success
} catch (e: Exception) {
    false
}
