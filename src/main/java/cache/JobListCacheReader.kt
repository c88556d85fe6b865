package cache

import android.content.Context
import app.cache.JobListCache
import com.belleno.app.data.model.Job

/** The job list's cache under the name the job search screen reads it by: app.cache.JobListCache. */
fun loadCachedJobs(context: Context, key: String): List<Job>? = JobListCache.loadJobs(context, key)
