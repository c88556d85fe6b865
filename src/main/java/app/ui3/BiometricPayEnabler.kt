/*
 * Verifies a payment password with the auth API and, when it is accepted, saves it with the
 * biometric flag in an encrypted preference store, turns the biometric switch state on and shows a
 * confirmation toast. A rejected password shows the server's message instead, and any exception
 * shows a generic failure toast. The finally block clears the busy state on every path.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.core.content.edit
import app.api.SessionManager
import app.asr.SecurePreferences

internal suspend fun biometricPayEnabler(
        password: String,
        context: Context,
        biometricEnabled: MutableState<Boolean>,
        busy: MutableState<Boolean>
) {
        try {
                // Each request sends a newly generated nonce and the current timestamp along with
                // the password map.
                val response =
                        SessionManager.getAuthApi().verifyPayPassword(
                                SessionManager.generateNonce(),
                                SessionManager.currentTimestamp(),
                                mapOf("password" to password)
                        )
                if (response.success) {
                        // runCatching swallows any failure in creating or writing the store, so
                        // the switch still turns on and the success toast still shows even if
                        // nothing was saved.
                        runCatching {
                                val prefs = SecurePreferences.createEncryptedStore(context)
                                prefs.edit {
                                        putString("pay_password_enc", password)
                                        putBoolean("biometric_pay_enabled", true)
                                }
                        }
                        biometricEnabled.value = true
                        busy.value = false
                        Toast.makeText(
                                        context,
                                        "生物识别支付已开启",
                                        Toast.LENGTH_SHORT
                                )
                                .show()
                } else {
                        // If the server sends no message, the fixed fallback text is shown.
                        Toast.makeText(
                                        context,
                                        response.message ?: "密码错误",
                                        Toast.LENGTH_SHORT
                                )
                                .show()
                }
        } catch (e: Exception) {
                Toast.makeText(context, "验证失败", Toast.LENGTH_SHORT).show()
        } finally {
                busy.value = false
        }
}
