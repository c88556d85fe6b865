package app.data

import com.belleno.app.data.model.Job
import java.util.concurrent.ConcurrentHashMap

/** The job details held in memory by job id: the detail page starts from a held job. */
class JobCache {
    private val jobs: MutableMap<Int, Job> = ConcurrentHashMap()

    fun get(jobId: Int): Job? = jobs[jobId]

    fun put(jobId: Int, job: Job) {
        jobs[jobId] = job
    }

    companion object {
        @JvmStatic
        val instance = JobCache()
    }
}
