/*
 * Pays a phase-B approval with the entered pay password and reports the outcome in toasts. On
 * success it hides the dialog, empties the password and hands the result, scope, refresh state and
 * request code to startLoadingJob. Success, rejection and caught exceptions all end by clearing
 * the submitting flag.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.PhaseBApproval
import kotlinx.coroutines.CoroutineScope

class PayPasswordSubmitter(
    private val approval: PhaseBApproval,
    private val context: Context,
    private val payPassword: MutableState<String>,
    private val dialogVisible: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val resultState: MutableState<Boolean>,
    private val requestCode: Int,
    private val refreshState: MutableState<PhaseBApproval?>,
    private val submittingState: MutableState<Boolean>
) {
    suspend fun submit() {
        try {
            // The body carries only the payPassword field, and the approval is chosen by its id.
            val response = SessionManager.getAuthApi().payPhaseBApproval(approval.id, mapOf("payPassword" to payPassword.value))
            if (response.success) {
                Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show()
                dialogVisible.value = false
                payPassword.value = ""
                startLoadingJob(resultState, scope, refreshState, requestCode)
            } else {
                // Uses a fixed text when the server sends no message; the typed password stays in
                // place.
                Toast.makeText(context, response.message ?: "支付失败", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(context, "支付失败：${e.message}", Toast.LENGTH_SHORT).show()
        }
        updateBooleanState(submittingState, false)
    }
}
