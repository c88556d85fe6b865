package app.api

import android.content.Context
import android.net.Uri
import app.video.VideoScreens
import androidx.compose.runtime.mutableStateOf
import app.ui3.SubmitReportAction

/**
 * The chat settings page's report (app/ui3/ReportScreenKt.kt), written from its calls: a picked
 * image goes up as a video's cover does and gives its url; the report is the first commit's
 * SubmitReportAction (its submit, kind 1 of SearchStateAction) over states of its own, and says
 * whether the server took it (the action closes the sheet then).
 */
object ReportApi {
    suspend fun uploadImage(context: Context, uri: Uri): String? = VideoScreens.uploadCoverImage(context, uri)

    @Suppress("UNUSED_PARAMETER")
    suspend fun submit(context: Context, userId: Int, reason: String, detail: String, images: List<String>): Boolean {
        val sheetShown = mutableStateOf(true)
        SubmitReportAction(userId, "", "", mutableStateOf(false), mutableStateOf(reason), mutableStateOf(detail),
            mutableStateOf(images), mutableStateOf(""), sheetShown).run()
        return !sheetShown.value
    }
}
