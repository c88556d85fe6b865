/*
 * Fetches the user's first page of moments, trims them into plain maps and asks the API for a
 * recall text. The outcome is reported through the onSuccess and onError callbacks. The loading
 * flag is cleared on every exit path, including the empty-list early return and any caught
 * exception.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

suspend fun MomentsAiLoader(
    noMomentsMessage: String,
    loadingState: MutableState<Boolean>,
    defaultErrorMessage: String,
    onSuccess: (String) -> Unit,
    onError: (String) -> Unit
) {
    try {
        // Requests page 1 with up to 50 items; a null data or moments field counts as no moments.
        val moments = SessionManager.getAuthApi().getMyMoments(1, 50, null).data?.moments ?: emptyList()
        if (moments.isEmpty()) {
            onError(noMomentsMessage)
            loadingState.value = false
            return
        }
        // Only the first 20 are sent, each with content cut to 200 characters and fallbacks for
        // missing text, nickname and type.
        val list = moments.take(20).map { moment ->
            mapOf(
                "content" to (moment.content?.let { text -> text.take(200) } ?: "[图片/视频]"),
                "author" to mapOf("nickname" to (moment.user?.nickname ?: "我")),
                "momentType" to (moment.momentType ?: "life")
            )
        }
        val apiResponse = SessionManager.getAuthApi().requestMomentRecall(mapOf("moments" to list))
        // A success flag with null or blank content is still treated as a failure.
        if (apiResponse.success && !apiResponse.content.isNullOrBlank()) {
            onSuccess(apiResponse.content)
        } else {
            onError(apiResponse.message ?: defaultErrorMessage)
        }
    } catch (exception: Exception) {
        onError(exception.message ?: defaultErrorMessage)
    }
    loadingState.value = false
}
