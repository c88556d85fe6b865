/*
 * Caches job lists per key in a process-wide map, backed by Gson JSON in a private preferences
 * file. A load tries memory, then disk, and keeps what it parses. A save stores the full list in
 * memory but persists at most 40 jobs.
 */
package app.cache

import android.content.Context
import com.belleno.app.data.model.Job

internal object JobListCache {
    @JvmStatic
    fun loadJobs(context: Context, key: String): List<Job>? {
        if (memoryCache[key] != null) {
            return memoryCache[key]
        }
        val json = context.applicationContext
            .getSharedPreferences("belleno_job_list_cache", Context.MODE_PRIVATE)
            .getString(key, null)
            ?: return null
        val jobs = runCatching {
            val jobListType = JobListToken().type
            GsonHolder.gson.fromJson<List<Job>>(json, jobListType)
        }.getOrNull() ?: return null
        memoryCache = memoryCache + (key to jobs)
        return jobs
    }

    fun saveJobs(context: Context, key: String, jobs: List<Job>) {
        memoryCache = memoryCache + (key to jobs)
        // Saving 55 jobs keeps 55 in memory but writes 40.
        val json = runCatching { GsonHolder.gson.toJson(jobs.take(40)) }.getOrNull() ?: return
        context.applicationContext
            .getSharedPreferences("belleno_job_list_cache", Context.MODE_PRIVATE)
            .edit()
            .putString(key, json)
            .apply()
    }

    @Volatile
    @JvmField
    var memoryCache: Map<String, List<Job>> = emptyMap()
}
