/*
 * Submits a report against a job's publisher and reflects progress and results through the given
 * Compose states. A busy flag blocks a second submission while one is running, and finally clears
 * it on every path. On success the server message or a string resource is shown, the dialog
 * closes, and the description and images are cleared. On an HTTP error, the message field of the
 * server's JSON body is preferred.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.Job
import com.belleno.app.data.model.SubmitReportRequest
import com.google.gson.JsonParser
import retrofit2.HttpException

/** Reports the job's publisher; the job id and title are appended to the description. */
suspend fun submitJobReport(
    job: Job,
    context: Context,
    isSubmitting: MutableState<Boolean>,
    description: MutableState<String>,
    reason: MutableState<String>,
    images: MutableState<List<String>>,
    message: MutableState<String?>,
    showDialog: MutableState<Boolean>
) {
    if (isSubmitting.value) return
    isSubmitting.value = true
    val id = job.id
    val title = job.title
    // The title is cut to 30 characters, and a null title leaves the title part empty.
    val summary = "【举报职位】ID:$id 标题:${if (title != null) title.take(30) else ""}"
    val fullDescription = if (!description.value.isBlank()) "${description.value}\n$summary" else summary
    try {
        val api = SessionManager.getAuthApi()
        // A null publisher throws here and reaches the generic catch, which shows the failure
        // string.
        val publisher = job.publisher!!
        val selectedReason = reason.value
        val request = SubmitReportRequest(
            reportedUserId = publisher.id,
            reason = if (selectedReason.isBlank()) "other" else selectedReason,
            description = fullDescription,
            images = images.value
        )
        val response = api.submitReport(request)
        message.value = response.message ?: context.getString(2131820677)
        showDialog.value = false
        description.value = ""
        images.value = emptyList()
    } catch (e: HttpException) {
        // Prefer the "message" field of the server's JSON error body
        val serverMessage = try {
            e.response()?.errorBody()?.string()?.let { body ->
                JsonParser.parseString(body).asJsonObject?.get("message")?.takeIf { !it.isJsonNull }?.asString
            }
        } catch (_: Exception) {
            null
        }
        // Server text is cut to 80 characters; if it is blank or missing, the exception message is
        // used, then the failure string.
        message.value = serverMessage?.take(80)?.takeIf { !it.isBlank() }
            ?: e.message()
            ?: context.getString(2131820673)
    } catch (_: Exception) {
        message.value = context.getString(2131820673)
    } finally {
        isSubmitting.value = false
    }
}
