package app.api

import android.content.Context
import android.net.Uri
import app.video.VideoScreens
import com.belleno.app.data.model.SubmitReportRequest

/**
 * The chat settings page's report (app/ui3/ReportScreenKt.kt), written from its calls: a picked
 * image goes up as a video's cover does and gives its url; the report goes to /api/reports/submit
 * with the reason key, the text and the images, and says whether the server took it.
 */
object ReportApi {
    suspend fun uploadImage(context: Context, uri: Uri): String? = VideoScreens.uploadCoverImage(context, uri)

    @Suppress("UNUSED_PARAMETER")
    suspend fun submit(context: Context, userId: Int, reason: String, detail: String, images: List<String>): Boolean =
        SessionManager.getAuthApi().submitReport(
            SubmitReportRequest(
                targetId = userId, reportedUserId = userId, reason = reason,
                description = detail.ifBlank { null }, images = images.ifEmpty { null },
            )
        ).success
}
