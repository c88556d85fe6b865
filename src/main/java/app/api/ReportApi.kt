package app.api

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import app.ui3.SubmitReportAction
import app.ui3.UploadImageTask

/**
 * The chat settings page's report (app/ui3/ReportScreenKt.kt), written from its calls: a picked
 * image goes up through UploadImageTask (copied, then uploaded) and gives its url; the report is
 * SubmitReportAction (its submit, kind 1 of SearchStateAction) over states of its own, and says
 * whether the server took it (the action closes the sheet then).
 */
object ReportApi {
    suspend fun uploadImage(context: Context, uri: Uri): String? {
        val urls = mutableStateOf<List<String>>(emptyList())
        UploadImageTask(context, uri, mutableStateOf(false), mutableStateOf(null), urls).invokeSuspend()
        return urls.value.lastOrNull()
    }

    @Suppress("UNUSED_PARAMETER")
    suspend fun submit(context: Context, userId: Int, reason: String, detail: String, images: List<String>): Boolean {
        val sheetShown = mutableStateOf(true)
        SubmitReportAction(userId, "", "", mutableStateOf(false), mutableStateOf(reason), mutableStateOf(detail),
            mutableStateOf(images), mutableStateOf(""), sheetShown).run()
        return !sheetShown.value
    }
}
