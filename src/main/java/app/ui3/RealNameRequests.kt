package app.ui3

import androidx.compose.runtime.mutableStateOf

/**
 * Sets the pay password (POST /api/wallet/pay-password) through changePasswordCoroutine;
 * true when the server accepted it.
 */
suspend fun setPayPassword(password: String): Boolean {
    val success = mutableStateOf(false)
    changePasswordCoroutine(mutableStateOf(false), mutableStateOf(password), success, mutableStateOf(""))
    return success.value
}
