/*
 * Publishes the pending moment draft by uploading its media, then creating the moment from a map
 * of fields. A video draft uploads the video and an optional cover, and its image list is ignored.
 * Otherwise each image is uploaded in order. The moment is created only if no step marked the post
 * as failed. The submitting flag and the draft are cleared afterwards in both cases, and failures
 * show a toast on the main thread.
 */
package app.ui3

import android.content.Context
import app.net.FileRequestBody
import app.account.ui.MediaTypeFactory
import app.api.SessionManager
import app.snapshot.MutableState
import app.snapshot.StateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MomentPublishJob(private val appContext: Context,
    private val draftState: MutableState<PublishJob?>,
    private val submittingState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val extraText: String,
    private val uploadConfig: ClaimedCouponMap,
    private val progressState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val resultSink: androidx.compose.runtime.MutableIntState,
    private val imagesState: MutableState<Any?>,
    private val videoState: MutableState<Any?>,
    private val lastState: MutableState<Any?>,
    private val finishState: MutableState<Any?>) {

   suspend fun run() {
      // With no draft the job returns at once and the submitting flag is left as it was.
      val draft = draftState.value ?: return
      submittingState.value = true
      var failed = false
      try {
         val data = linkedMapOf<String, Any?>(
             Pair("content", draft.content),
             Pair("visibility", draft.visibility),
             Pair("momentType", draft.postType)
         )
         val videoUri = draft.videoUri
         if (videoUri != null) {
            // The block runs on the IO dispatcher, and the file it yields is uploaded as the
            // video. A null result fails the post before any upload.
            val videoFile = withContext(
                Dispatchers.IO,
                LoadImageCoroutine(appContext, draft))
            if (videoFile == null) {
               failed = true
            } else {
               // When the resolver reports no type, the video is sent as video/mp4.
               val contentType = appContext.contentResolver.getType(videoUri) ?: "video/mp4"
               val videoPart = remap.Outlines.filePart(
                  videoFile.name,
                  FileRequestBody(MediaTypeFactory.parse(contentType), videoFile))
               // This upload is not wrapped in its own try, so a thrown error reaches the outer
               // catch and fails the whole post.
               val videoResponse = SessionManager.getUserApi().uploadFile(videoPart, null)
               // The uploaded address is read from the "url" key of the response data map. A
               // missing or blank value counts as a failure.
               val videoUrl = (videoResponse.data as Map<*, *>?)?.get("url")?.toString()
               if (videoUrl == null || videoUrl.isBlank()) {
                  failed = true
               } else {
                  data["video"] = videoUrl
                  if (draft.isLivePhoto) {
                     data["momentSubType"] = "live"
                  }
                  // The cover is optional. A null file, a blank address or any exception while
                  // uploading it leaves "videoCover" unset and does not fail the post.
                  val coverFile = withContext(Dispatchers.IO,
                      VideoThumbnailGenerator(appContext, draft, null) as suspend CoroutineScope.() -> java.io.File?)
                  if (coverFile != null) {
                     try {
                        val coverPart = remap.Outlines.filePart(
                           coverFile.name,
                           FileRequestBody(
                               MediaTypeFactory.parse("image/jpeg"),
                               coverFile))
                        val coverResponse = SessionManager.getUserApi().uploadFile(coverPart, null)
                        val coverUrl = (coverResponse.data as Map<*, *>?)?.get("url")?.toString()
                        if (coverUrl != null && !coverUrl.isBlank()) {
                           data["videoCover"] = coverUrl
                        }
                     } catch (_: Exception) {
                     }
                  }
               }
            }
         } else if (draft.imageUris.isNotEmpty()) {
            val images = ArrayList<String>()
            for (uri in draft.imageUris) {
               // An image whose file comes back null is skipped without marking a failure.
               val imageFile = withContext(Dispatchers.IO,
                   ThumbnailLoader(null, appContext, uri) as suspend CoroutineScope.() -> java.io.File?)
                  ?: continue
               val contentType = appContext.contentResolver.getType(uri) ?: "image/jpeg"
               val imagePart = remap.Outlines.filePart(
                  imageFile.name,
                  FileRequestBody(MediaTypeFactory.parse(contentType), imageFile))
               // A failed upload marks the post as failed, but the remaining images are still uploaded.
               try {
                  val imageResponse = SessionManager.getUserApi().uploadFile(imagePart, null)
                  val imageUrl = (imageResponse.data as Map<*, *>?)?.get("url")?.toString()
                  // A blank or missing address only drops that image. For example, with three
                  // images where the second returns no address, two addresses are posted and the
                  // post still succeeds.
                  if (imageUrl != null && !imageUrl.isBlank()) {
                     images.add(imageUrl)
                  }
               } catch (_: Exception) {
                  failed = true
               }
            }
            // The "images" key is sent only when at least one address was collected.
            if (images.isNotEmpty()) {
               data["images"] = images
            }
         }
         if (!failed) {
            SessionManager.getAuthApi().createMoment(data as Map<String, Any>)
            // Runs only after createMoment returns without throwing. An exception from either call
            // is caught below and marks the post as failed.
            launchTabRow(resultSink,
                progressState, errorState, imagesState,
                videoState, lastState, finishState,
                scope, appContext, uploadConfig, extraText)
         }
      } catch (_: Exception) {
         failed = true
      }
      submittingState.value = false
      // The draft is discarded even when publishing failed, so the user cannot retry the same
      // draft.
      draftState.value = null
      if (failed) {
         withContext(Dispatchers.Main,
             PublishFailureToast(appContext, null) as suspend CoroutineScope.() -> Unit)
      }
   }
}
