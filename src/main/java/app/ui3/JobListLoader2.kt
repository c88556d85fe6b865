/*
 * Loads a job list into Compose state holders, fetching through the session's authenticated API
 * and caching successful results per query. load() drives the flow: it applies the fetch result,
 * and on an expired session it clears the list and posts a login redirect to the main thread. Any
 * other failure gets one delayed retry. If the retry also fails, an error task is posted only when
 * no jobs are shown, so jobs already on screen are kept through failures.
 */
package app.ui3

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import app.account.ui.RequestRunner
import com.belleno.app.data.model.ApiResponse
import app.api.SessionExpiredException
import app.api.SessionManager
import app.cache.JobListCache
import com.belleno.app.data.model.Job
import com.belleno.app.data.model.JobListResponse
import app.scroll.SessionExpiredRedirect
import app.ui.joinStateKeys
import app.util.StringUtils
import kotlinx.coroutines.delay
import java.util.regex.Pattern

class JobListLoader2(
    private val context: Context,
    private val jobsData: MutableState<List<Job>>,
    private val loadingData: MutableState<Boolean>,
    private val scopeData: MutableState<String>,
    private val keywordData: MutableState<String>
) {

    private suspend fun fetch(): ApiResponse<JobListResponse> {
        // "mine" lists the user's own jobs; any other scope searches, with "all" meaning no status filter.
        // SessionExpiredException propagates so load() can redirect to login.
        val authApi = SessionManager.getAuthApi()
        return if (scopeData.value == "mine") {
            authApi.getMyJobs(1)
        } else {
            val normalizedKeyword = if (StringUtils.isEmpty(keywordData.value)) null else keywordData.value
            val effectiveApplicationStatus = if (scopeData.value == "all") null else scopeData.value
            RequestRunner.fetchJobs(authApi, normalizedKeyword, effectiveApplicationStatus)
        }
    }

    /**
     * Only a successful response that carries data replaces the list, and a null jobs field
     * becomes an empty list. The cache key is joined from the current scope and keyword, so each
     * query is saved under its own key.
     */
    private fun applyResponse(response: ApiResponse<JobListResponse>) {
        val data = response.data
        if (response.success && data != null) {
            val jobs = data.jobs ?: emptyList()
            jobsData.value = jobs
            JobListCache.saveJobs(
                context,
                joinStateKeys(scopeData, keywordData),
                jobs
            )
        } else if (jobsData.value.isEmpty()) {
            jobsData.value = emptyList()
        }
    }

    suspend fun load() {
        // The loading flag is raised only when the list is empty, so a refresh keeps the old jobs
        // visible without a spinner.
        if (jobsData.value.isEmpty()) {
            loadingData.value = true
        }
        try {
            applyResponse(fetch())
        } catch (e: SessionExpiredException) {
            jobsData.value = emptyList()
            Handler(Looper.getMainLooper()).post(SessionExpiredRedirect(context, 5))
            loadingData.value = false
            return
        } catch (e: Exception) {
            retryAfterFailure(e)
        }
        loadingData.value = false
    }

    // A single retry after a short pause; the original error is reported if it fails too.
    private suspend fun retryAfterFailure(e: Exception) {
        delay(400)
        try {
            val response = fetch()
            val data = response.data
            // A successful retry updates the list but does not write the cache the way
            // applyResponse does.
            if (response.success && data != null) {
                jobsData.value = data.jobs ?: emptyList()
            } else {
                reportError(e)
            }
        } catch (re: SessionExpiredException) {
            jobsData.value = emptyList()
            Handler(Looper.getMainLooper()).post(SessionExpiredRedirect(context, 5))
        } catch (re: Exception) {
            reportError(e)
        }
    }

    private fun reportError(e: Exception) {
        if (jobsData.value.isEmpty()) {
            jobsData.value = emptyList()
            // The message is passed through StringUtils.truncate with 80, and single and double
            // quotes are removed; a null message gives an empty string.
            val errMsg = e.message?.let {
                Pattern.compile("[\"']").matcher(StringUtils.truncate(80, it)).replaceAll("")
            } ?: ""
            val msg = e.message
            Handler(Looper.getMainLooper()).post(
                ToastTask(context, 2, errMsg)
            )
        }
    }
}
