package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.MusicComment
import com.belleno.app.data.model.MusicPost

/**
 * Fetches the comment list of [store2App] into [storeDate], keeping
 * [setStoreCommentLoading2] set while the request runs.
 */
suspend fun PostListFetcher(
    store2App: MusicPost,
    setStoreCommentLoading2: MutableState<Boolean>,
    storeDate: MutableState<List<MusicComment>?>
) {
    // Set before the request so the UI shows loading for its whole duration.
    setStoreCommentLoading2.value = true
    try {
        val ret = SessionManager.getAuthApi().getMusicComments(store2App.id)
        // On an unsuccessful or empty response, storeDate keeps its previous list.
        if (ret.success && ret.data != null) {
            storeDate.value = ret.data
        }
    } catch (e: Exception) {
    }
    // Runs after the try/catch, so the flag is cleared whether the call succeeds, fails or throws.
    setStoreCommentLoading2.value = false
}
