/*
 * Uploads each selected image in turn, collects the returned URLs into the car data under
 * "images", then creates the car listing and shows a toast with the outcome. An image is skipped
 * if its cache copy fails, its upload throws, or its response has no URL, so publishing still goes
 * ahead with fewer or no images. The submitting flag is cleared in every case.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import android.widget.Toast
import app.account.ui.MediaTypes
import app.api.SessionManager
import app.car.ui.copyUriToCache
import app.net.FileRequestBody
import app.snapshot.MutableState

suspend fun ImageUploadPublishTask(
    context: Context,
    carData: LinkedHashMap<String, Any>,
    onSuccess: () -> Unit,
    selectedImages: MutableState<List<Uri>>,
    submitting: MutableState<Boolean>
) {
    try {
        val imageUrls = mutableListOf<String>()
        for (uri in selectedImages.value) {
            val file = copyUriToCache(context, uri) ?: continue
            // Falls back to image/jpeg when the content resolver reports no type for the URI.
            val mediaType = context.contentResolver.getType(uri)
                ?: "image/jpeg"
            val requestBody = FileRequestBody(MediaTypes.parse(mediaType), file, 1)
            val part = remap.Outlines.filePart(file.name, requestBody)
            try {
                val uploadResponse = SessionManager.getAuthApi().uploadFile(part, null)
                val data = uploadResponse.data as? Map<*, *>
                val url = data?.get("url")?.toString()
                if (!url.isNullOrBlank()) imageUrls.add(url)
            } catch (_: Exception) {}
        }
        // With no URLs the key is left unset rather than written as an empty list.
        if (imageUrls.isNotEmpty()) carData["images"] = imageUrls
        val response = SessionManager.getAuthApi().createCar(carData)
        if (response.success) {
            Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show()
            onSuccess()
        } else {
            Toast.makeText(context, response.message ?: "发布失败", Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        Toast.makeText(context, "发布失败，请检查网络后重试", Toast.LENGTH_SHORT).show()
    } finally {
        submitting.value = false
    }
}
