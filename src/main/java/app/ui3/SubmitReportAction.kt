/*
 * Submits a report about targetId from the form's states and writes the outcome back into them.
 * submittingState blocks overlapping submissions and is reset whatever happens. HTTP errors show
 * the server's message when one can be read, and other exceptions show fallbackMessage.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.SubmitReportRequest
import com.google.gson.JsonParser
import retrofit2.HttpException

class SubmitReportAction(
    private val targetId: Int,
    private val defaultMessage: String,
    private val fallbackMessage: String,
    private val submittingState: MutableState<Boolean>,
    private val reasonState: MutableState<String>,
    private val extraState: MutableState<String>,
    private val selectedItemsState: MutableState<List<String>>,
    private val errorState: MutableState<String>,
    private val successState: MutableState<Boolean>
) {
    suspend fun run() {
        // A call made while a submission is running returns at once, so repeated taps send one
        // report.
        if (submittingState.value) return
        submittingState.value = true
        try {
            val api = SessionManager.getAuthApi()
            // "impersonation" and "illegal" are sent as "other", as is a blank reason
            val reportReason = reasonState.value.takeUnless {
                it == "impersonation" || it == "illegal"
            }?.takeIf { !it.isBlank() } ?: "other"
            // Blank extra text is sent as null rather than as an empty string.
            val reportContent = extraState.value.takeIf {
                !it.isBlank()
            }
            val response = api.submitReport(
                SubmitReportRequest(
                    targetId = targetId,
                    reportType = reportReason,
                    reportContent = reportContent,
                    reportedItems = selectedItemsState.value
                )
            )
            val message = response.message
            errorState.value = if (message != null) {
                message
            } else {
                defaultMessage
            }
            successState.value = false
            // After a response the extra text and the selected items are cleared, while the reason
            // is kept.
            extraState.value = ""
            selectedItemsState.value = emptyList()
        } catch (ex: HttpException) {
            // The error body is parsed as a JSON object and its message is cut to 80 characters. A
            // missing, JSON-null or blank message, or any parse error, yields null.
            val remoteMessage = try {
                ex.response()?.errorBody()?.string()
                    ?.let { JsonParser.parseString(it).asJsonObject }
                    ?.get("message")
                    ?.takeUnless { it.isJsonNull }
                    ?.asString
                    ?.let { it.take(80) }
                    ?.takeUnless { it.isBlank() }
            } catch (e: Exception) {
                null
            }
            // Without a readable server message, ex.message() is used, then fallbackMessage.
            errorState.value = remoteMessage
                ?: ex.message()
                ?: fallbackMessage
        } catch (ex: Exception) {
            errorState.value = fallbackMessage
        } finally {
            submittingState.value = false
        }
    }
}
