package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.Job
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The job list's refresh that CachedGroupLoader launches after showing the cached jobs (written from that caller):
 * JobListLoader2's load over the same states (jobs, loading flag, category, query).
 */
class GroupListRefresher(
    continuation: Continuation<*>?,
    jobs: MutableState<List<Job>>,
    loading: MutableState<Boolean>,
    category: MutableState<String>,
    query: MutableState<String>,
    context: Context,
) : suspend (CoroutineScope) -> Unit {
    private val loader = JobListLoader2(context, jobs, loading, category, query)

    override suspend fun invoke(scope: CoroutineScope) = loader.load()
}
