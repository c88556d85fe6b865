/*
 * Launches a coroutine that sends the job-search form fields to the auth API's matching call. It
 * then copies the matched jobs, reasons and summary into their states.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.jobSearchSubmitter(
    skillsState: MutableState<String>,
    cityState: MutableState<String>,
    experienceState: MutableState<String>,
    educationState: MutableState<String>,
    salaryState: MutableState<String>,
    introState: MutableState<String>,
    jobsState: MutableState<List<Job>>,
    reasonsState: MutableState<List<String>>,
    summaryState: MutableState<String>
) {
    launch {
        try {
            // Free-text fields are trimmed before sending. Experience and education are sent as
            // stored, and the category is fixed.
            val res = SessionManager.getAuthApi().matchJobs(
                mapOf(
                    "skillsText" to skillsState.value.trim(),
                    "expectedCategory" to "技术",
                    "expectedCity" to cityState.value.trim(),
                    "workExperience" to experienceState.value,
                    "education" to educationState.value,
                    "expectedSalary" to salaryState.value.trim(),
                    "introText" to introState.value.trim()
                )
            )
            // An unsuccessful response, null data or an exception leaves all three result states
            // unchanged. Null lists become empty lists.
            if (res.success && res.data != null) {
                jobsState.value = res.data.jobs ?: emptyList()
                reasonsState.value = res.data.reasons ?: emptyList()
                summaryState.value = res.data.summary?.trim().orEmpty()
            }
        } catch (e: Exception) {}
    }
}
