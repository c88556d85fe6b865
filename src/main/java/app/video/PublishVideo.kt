/*
 * Publishes an uploaded video: it optionally uploads a cover, builds a request map from the given
 * fields, submits it, and then hands off to moderation polling. Each stage writes progress and a
 * status label into UploadStateHolder, and every failure path ends in
 * UploadStateHolder.reportError, so the caller only needs to watch that shared state.
 */
package app.video

import android.content.Context
import android.net.Uri
import app.api.SessionManager

internal class PublishVideo(
    private val coverUri: Uri?,
    private val context: Context,
    private val title: String,
    private val description: String,
    private val videoUrl: String,
    private val category: String,
    private val tags: ArrayList<Any>,
    private val pricingType: String,
    private val collectionId: Int?,
    private val mentions: ArrayList<Any>,
    private val region: String?,
    private val placeName: String?,
    private val latitude: Double?,
    private val longitude: Double?,
) {
    suspend operator fun invoke() {
        try {
            // Progress rises as 0.15, 0.3 only when a cover is given, then 0.65 and 0.9 on
            // success.
            UploadStateHolder.updateProgress(0.15, "正在发布…")

            val uploadedCoverUrl = if (coverUri != null) {
                UploadStateHolder.updateProgress(0.3, "上传封面…")
                // The cover upload happens before the request is built because its returned URL
                // goes into the body.
                VideoScreens.uploadCoverImage(context, coverUri)
            } else null

            UploadStateHolder.updateProgress(0.65, "提交发布…")

            val requestBody: MutableMap<String, Any> = mutableMapOf(
                "title" to title,
                "description" to description,
                "videoUrl" to videoUrl,
                "category" to category,
                "tags" to tags,
                "pricingType" to pricingType,
            )
            // A null or blank cover URL is left out rather than sent as an empty value.
            if (uploadedCoverUrl != null && uploadedCoverUrl.isNotBlank()) {
                requestBody["coverUrl"] = uploadedCoverUrl
            }
            if (collectionId != null) {
                requestBody["collectionId"] = collectionId
            }
            if (mentions.isNotEmpty()) {
                requestBody["mentions"] = mentions
            }
            if (region != null && region.isNotBlank()) {
                requestBody["region"] = region
            }
            // Any non-null location field, even a blank region, adds a location map; for example,
            // region "" with everything else null sends location as an empty map.
            if (placeName != null || latitude != null || longitude != null || region != null) {
                val loc = buildMap<String, Any> {
                    if (latitude != null) put("lat", latitude)
                    if (longitude != null) put("lng", longitude)
                    // Blank place names and regions are skipped inside the map, while coordinates
                    // are added whenever they are non-null.
                    if (placeName != null && placeName.isNotBlank()) put("name", placeName)
                    if (region != null && region.isNotBlank()) put("city", region)
                }
                requestBody["location"] = loc
            }

            val api = SessionManager.getAuthApi()
            val response = api.createVideo(requestBody)

            if (response.success) {
                UploadStateHolder.updateProgress(0.9, "审核中…")
                // 进入审核态
                UploadStateHolder.sharedState.value = ReviewingState("审核中…")

                // A missing data object or id falls back to 0, which takes the branch that skips
                // polling.
                val postId = response.data?.id ?: 0
                if (postId > 0) {
                    // Polling takes over the shared state from here, so no further state is
                    // written by this method after it returns.
                    VideoScreens.pollModerationStatus(postId)
                } else {
                    // 没有返回 id —— 直接放行
                    UploadStateHolder.sharedState.value = LabelAction
                }
            } else {
                val message = response.message
                // The server message is preferred; the fixed fallback is used only when the
                // message is null.
                UploadStateHolder.reportError(message ?: "发布失败")
            }
        } catch (_: Exception) {
            // Any exception, including one from the cover upload, is reported with the same
            // network error text.
            UploadStateHolder.reportError("网络错误，请重试")
        }
    }
}
