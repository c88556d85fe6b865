package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The job posting's request, launched by JobPostSubmitAction with the body it built: a success
 * hands over to onSuccess, a failure shows the server's message (or a fallback); the submitting
 * flag drops either way.
 */
class CreateJobTask(
    private val body: Map<String, Any>,
    private val context: Context,
    private val onSuccess: () -> Unit,
    private val submitting: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = SessionManager.getAuthApi().createJob(body)
            if (response.success) {
                onSuccess()
            } else {
                Toast.makeText(context, response.message ?: "发布失败", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(context, e.message ?: "发布失败", Toast.LENGTH_SHORT).show()
        } finally {
            submitting.value = false
        }
    }
}
