/*
 * Uploads one image as a JPEG multipart part and reports progress through a ProgressRequestBody
 * built from SelectionToggleAction, using the shared progress array, this file's index and the
 * optional flow. The "url" from a successful response goes into urlsSlot[index].
 */
package app.chat2

import app.account.ui.MediaTypeFactory
import app.account.ui.MultipartPartFactory
import app.api.SessionManager
import app.dispatch.SelectionToggleAction
import app.net.FileRequestBody
import app.net.ProgressRequestBody
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

internal suspend fun uploadImage(
    file: File,
    urlsSlot: Array<String?>,
    index: Int,
    progress: FloatArray,
    completedFlow: MutableStateFlow<Float>?,
) {
    val mediaType = MediaTypeFactory.parse("image/jpeg")
    val fileBody = FileRequestBody(mediaType, file, 1)
    val multipartPart = MultipartPartFactory.create(file.name, fileBody)
    val progressBody = ProgressRequestBody(
        SelectionToggleAction(
            progress,
            index,
            completedFlow,
            10
        )
    )
    val result = try {
        SessionManager.userApi.uploadFile(multipartPart, progressBody)
    } catch (c: CancellationException) {
        throw c
    } catch (t: Throwable) {
        null
    }
    if (result?.success == true) {
        // A missing "url" entry also leaves the slot null, the same as a failed upload.
        urlsSlot[index] = (result.data as Map<*, *>?)?.get("url")?.toString()
    } else {
        urlsSlot[index] = null
    }
}
