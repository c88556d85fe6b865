/*
 * Checks the report form states, sends a SubmitReportRequest through the authenticated API, and
 * writes the outcome back into the shared states. isSubmitting blocks a second call until the
 * first ends and is always reset in the finally block.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import com.belleno.app.R
import com.belleno.app.data.model.SubmitReportRequest
import app.api.SessionManager
import H6.c_2
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class ReportSubmitter(
    private val context: Context,
    private val targetId: Int,
    private val isSubmitting: MutableState<Boolean>,
    private val reasonId: MutableState<Int?>,
    private val description: MutableState<String>,
    private val errorMessage: MutableState<String?>,
    private val attachments: MutableState<List<String>>,
    private val contact: MutableState<String>,
    private val isSuccess: MutableState<Boolean>
) {
    suspend fun submit() {
        // The flag is set before the network call, so a second tap during the suspended request
        // returns here without doing anything.
        if (isSubmitting.value) return
        val reason = reasonId.value
        val desc = description.value
        // Checks run in order, description then reason then attachments, so only the first missing
        // item's message is shown.
        if (desc.isBlank()) {
            errorMessage.value = context.getString(R.string.report_description_required)
            return
        }
        if (reason == null) {
            errorMessage.value = context.getString(R.string.report_reason_required)
            return
        }
        val attachList = attachments.value
        if (attachList.isEmpty()) {
            errorMessage.value = context.getString(R.string.error_missing_required_fields)
            return
        }
        isSubmitting.value = true
        try {
            val contactVal = contact.value
            val request = SubmitReportRequest(
                reasonId = reason,
                reportedId = targetId,
                describe = desc,
                contact = contactVal.takeIf { !it.isBlank() },
                attachments = attachList
            )
            val api = SessionManager.getAuthApi()
            val response = api.submitReport(request)
            // Both outcomes write a message here, and the form is then cleared whatever
            // response.success is.
            errorMessage.value = response.message ?: context.getString(R.string.success_report_submitted)
            isSuccess.value = response.success
            description.value = ""
            contact.value = ""
            attachments.value = emptyList()
        } catch (e: HttpException) {
            // Prefer the "message" field of the server's JSON error body
            val serverMessage = try {
                val raw = e.response()?.errorBody()?.string()
                if (!raw.isNullOrBlank()) {
                    c_2(raw).s("message", "").let { if (it.isBlank()) null else it }
                } else null
            } catch (_: Exception) { null }
            // The server's text is cut to 80 characters; without it, the exception's own message
            // is used, then the generic failure string.
            errorMessage.value = serverMessage?.take(80)
                ?: e.message()
                ?: context.getString(R.string.error_report_submit_failed)
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of showing a failure
            // message.
            if (e is CancellationException) throw e
            errorMessage.value = context.getString(R.string.error_report_submit_failed)
        } finally {
            isSubmitting.value = false
        }
    }
}
