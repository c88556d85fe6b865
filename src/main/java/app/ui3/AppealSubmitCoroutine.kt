package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.ShopOrderRefund
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Submits an arbitration appeal for [refund] and reports the outcome with a toast. */
class AppealSubmitCoroutine(
    val refund: ShopOrderRefund,
    val context: Context,
    val appealText: MutableState<String>,
    val submitting: MutableState<Boolean>,
    val scope: CoroutineScope,
    val resultState: MutableState<ShopOrderRefund?>,
    val orderIndex: Int,
    val errorState: MutableState<Boolean>,
) {
    suspend fun run() {
        try {
            val body = mutableMapOf<String, Any>()
            // A blank appeal sends an empty body instead of an empty "appeal" entry.
            if (!appealText.value.isBlank()) {
                body["appeal"] = appealText.value
            }
            val response = SessionManager.getAuthApi().requestRefundArbitration(refund.id, body)
            // A null success flag counts as failure.
            if (response.success == true) {
                Toast.makeText(context, "已提交仲裁", Toast.LENGTH_SHORT).show()
                // Submitting is cleared on every path; here it is cleared before the follow-up
                // submit starts.
                submitting.value = false
                AppConstants.beginSubmit(resultState, scope, errorState, orderIndex)
            } else {
                // Falls back to a generic message when the response gives none.
                Toast.makeText(context, response.message ?: "提交失败", Toast.LENGTH_SHORT).show()
                submitting.value = false
            }
        } catch (e: CancellationException) {
            submitting.value = false
            throw e
        } catch (e: Exception) {
            // Failures clear the submitting state and show a generic message.
            submitting.value = false
            Toast.makeText(context, "提交失败", Toast.LENGTH_SHORT).show()
        }
    }
}
