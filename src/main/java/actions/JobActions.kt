package actions

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.api.SessionManager
import app.cache.JobListCache
import app.ui.joinStateKeys
import app.ui3.JobPostSubmitAction
import app.ui3.jobSearchSubmitter
import com.belleno.app.data.model.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/*
 * The job screens' actions (app/ui/JobScreens.kt). The list load follows app.ui3.JobListLoader2:
 * "mine" lists the user's own jobs, any other category searches (keyword and category, "all"
 * meaning none) for the first page of 20; a successful answer replaces the list and is cached under
 * joinStateKeys(category, query); a failure keeps the jobs on screen. The loading flag is raised
 * only while the list is empty.
 */

suspend fun fetchJobs(
    category: MutableState<String>,
    query: MutableState<String>,
    jobs: MutableState<List<Job>>,
    loading: MutableState<Boolean>,
    scope: CoroutineScope,
    context: Context,
) {
    if (jobs.value.isEmpty()) loading.value = true
    try {
        val api = SessionManager.getAuthApi()
        val response = if (category.value == "mine") {
            api.getMyJobs(1)
        } else {
            api.searchJobs(1, 20, query.value, if (category.value == "all") "" else category.value)
        }
        val data = response.data
        if (response.success && data != null) {
            val list = data.jobs ?: emptyList()
            jobs.value = list
            JobListCache.saveJobs(context, joinStateKeys(category, query), list)
        }
    } catch (e: Exception) {
    } finally {
        loading.value = false
    }
}

/** Reloads the list each time the screen comes back to RESUMED (e.g. from the publish screen). */
suspend fun observeJobRefresh(
    lifecycleOwner: LifecycleOwner,
    scope: CoroutineScope,
    context: Context,
    jobs: MutableState<List<Job>>,
    loading: MutableState<Boolean>,
    category: MutableState<String>,
    query: MutableState<String>,
) {
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        fetchJobs(category, query, jobs, loading, scope, context)
    }
}

/** Pull to refresh: the same load, with the refreshing flag up while it runs. */
fun refreshJobs(
    scope: CoroutineScope,
    isRefreshing: MutableState<Boolean>,
    context: Context,
    jobs: MutableState<List<Job>>,
    loading: MutableState<Boolean>,
    category: MutableState<String>,
    query: MutableState<String>,
) {
    scope.launch {
        isRefreshing.value = true
        try {
            fetchJobs(category, query, jobs, loading, scope, context)
        } finally {
            isRefreshing.value = false
        }
    }
}

/** The AI match (app.ui3.jobSearchSubmitter), with isMatching up until its answer is in. */
fun requestAiMatch(
    scope: CoroutineScope,
    isMatching: MutableState<Boolean>,
    reasons: MutableState<List<String>>,
    summary: MutableState<String>,
    skills: MutableState<String>,
    city: MutableState<String>,
    experience: MutableState<String>,
    education: MutableState<String>,
    salary: MutableState<String>,
    intro: MutableState<String>,
    matchedJobs: MutableState<List<Job>>,
) {
    isMatching.value = true
    scope.launch {
        try {
            coroutineScope { jobSearchSubmitter(skills, city, experience, education, salary, intro, matchedJobs, reasons, summary) }
        } finally {
            isMatching.value = false
        }
    }
}

/** Publishing a job: app.ui3.JobPostSubmitAction with the form's states. */
fun publishJob(
    canPublish: Boolean,
    context: Context,
    scope: CoroutineScope,
    isPublishing: MutableState<Boolean>,
    title: MutableState<String>,
    company: MutableState<String>,
    city: MutableState<String>,
    district: MutableState<String>,
    minSalary: MutableState<String>,
    maxSalary: MutableState<String>,
    experience: MutableState<String>,
    education: MutableState<String>,
    category: MutableState<String>,
    skillTags: MutableState<String>,
    description: MutableState<String>,
    requirements: MutableState<String>,
    benefits: MutableState<String>,
    onPublishSuccess: () -> Unit,
) {
    JobPostSubmitAction(
        canPublish, context, scope, isPublishing, title, company, city, district, minSalary, maxSalary,
        experience, education, category, skillTags, description, requirements, benefits, onPublishSuccess
    ).invoke()
}
