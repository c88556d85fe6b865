/*
 * Checks a phone number and code in one of two ways chosen by variant, and reports through
 * onResult. Variant 0 validates locally first. Any other variant passes everything to
 * verifyPhoneCode.
 */
package app.ui3

import androidx.lifecycle.viewModelScope
import app.chat2.AuthViewModel
import app.chat2.PhoneCheckRequest
import app.ui.PhoneNumbers
import com.belleno.app.data.model.RegisterPhoneCheck
import kotlinx.coroutines.launch

class PhoneCodeVerifier(
    private val viewModel: AuthViewModel,
    private val variant: Int
) : Function3<String, String, (RegisterPhoneCheck) -> Unit, Unit> {
    override fun invoke(
        fullPhone: String,
        code: String,
        onResult: (RegisterPhoneCheck) -> Unit
    ) {
        when (variant) {
            0 -> {
                // An invalid phone or a code under 4 characters gets InvalidCode at once, with no
                // request.
                if (PhoneNumbers.isValidPhone(fullPhone) && code.length >= 4) {
                    viewModel.viewModelScope.launch { PhoneCheckRequest(viewModel, fullPhone, code, onResult).check() }
                } else {
                    onResult.invoke(RegisterPhoneCheck.InvalidCode)
                }
            }
            else -> this.viewModel.verifyPhoneCode(fullPhone, code, onResult)
        }
    }
}
