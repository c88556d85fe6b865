package actions

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ui3.CachedGroupLoader
import app.ui3.JobListLoader2
import app.ui3.JobPostSubmitAction
import app.ui3.jobSearchSubmitter
import com.belleno.app.data.model.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/*
 * The job screens' actions (app/ui/JobScreens.kt). The list load is app.ui3.CachedGroupLoader
 * (the cached jobs of the category and query, then JobListLoader2's load launched in the screen's scope); a
 * refresh runs JobListLoader2's load itself (its scope and keyword states are the category and query).
 */

suspend fun fetchJobs(
    category: MutableState<String>,
    query: MutableState<String>,
    jobs: MutableState<List<Job>>,
    loading: MutableState<Boolean>,
    scope: CoroutineScope,
    context: Context,
) {
    CachedGroupLoader(null, category, query, jobs, loading, scope, context).invoke(scope, null)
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
        JobListLoader2(context, jobs, loading, category, query).load()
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
            JobListLoader2(context, jobs, loading, category, query).load()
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
