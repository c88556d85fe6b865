package app.data

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import app.ui3.DeliverySubmitter
import app.ui3.ImageUploadAction
import app.ui3.jobDetailFetch
import com.belleno.app.data.model.Job
import com.belleno.app.data.model.SubmitReportRequest
import kotlinx.coroutines.coroutineScope

/**
 * The job detail page's requests. Each throws on a failed answer with the message to show. The load
 * and the apply are app.ui3.jobDetailFetch (which holds a loaded job in JobCache for
 * the next visit) and app.ui3.DeliverySubmitter, over states of their own.
 */
object JobApi {
    suspend fun getJobDetail(jobId: Int): Job {
        val job = mutableStateOf<Job?>(null)
        val error = mutableStateOf<String?>(null)
        jobDetailFetch(jobId, job, mutableStateOf(false), error, mutableStateOf(true))
        return job.value ?: throw Exception(error.value)
    }

    suspend fun applyJob(jobId: Int) {
        val applied = mutableStateOf(false)
        val message = mutableStateOf("")
        DeliverySubmitter(jobId, applied, message, mutableStateOf(true)).submit()
        if (!applied.value) throw Exception(message.value)
    }

    /** Uploads one picked image through app.ui3.ImageUploadAction (copied, then uploaded) and gives its URL. */
    suspend fun uploadImage(context: Context, uri: Uri): String {
        val images = mutableStateOf<List<String>>(emptyList())
        coroutineScope { ImageUploadAction(context, uri, mutableStateOf(true), images)(this) }
        return images.value.lastOrNull() ?: throw Exception()
    }

    /** Reports the job's publisher through app.ui3.submitJobReport (the job's id and title go with the text). */
    suspend fun reportUser(job: Job, context: Context, reason: String, description: String, images: List<String>) {
        val message = androidx.compose.runtime.mutableStateOf<String?>(null)
        val dialogShown = androidx.compose.runtime.mutableStateOf(true)
        app.ui3.submitJobReport(job, context, androidx.compose.runtime.mutableStateOf(false), androidx.compose.runtime.mutableStateOf(description),
            androidx.compose.runtime.mutableStateOf(reason), androidx.compose.runtime.mutableStateOf(images), message, dialogShown)
        if (dialogShown.value) throw Exception(message.value)
    }
}
