/*
 * Requests the user's video profile and collections at the same time, writes each successful
 * result into its state, then clears loadingState.
 */
package app.video

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.account.ui.RequestRunner
import com.belleno.app.data.model.VideoCollection
import com.belleno.app.data.model.VideoUserProfile
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class UserProfileLoader(
    private val userId: Int,
    private val profileState: MutableState<VideoUserProfile?>,
    private val collectionsState: MutableState<List<VideoCollection>>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun load() = coroutineScope {
        // runCatching turns a failure into a null result, so one failed request cannot cancel the
        // other or escape coroutineScope.
        val profileDeferred = async { runCatching { SessionManager.getAuthApi().getVideoUserProfile(userId, 1) } }
        val collectionsDeferred = async { runCatching { RequestRunner.fetchVideoCollections(SessionManager.getAuthApi(), userId) } }
        // The profile is written before collections are awaited, so it can appear while
        // collections are still loading.
        profileDeferred.await().getOrNull()?.let { response ->
            if (response.success) {
                profileState.value = response.data
            }
        }
        collectionsDeferred.await().getOrNull()?.let { response ->
            if (response.success) {
                // A successful reply with no data sets an empty list, not null.
                collectionsState.value = response.data?.collections ?: emptyList()
            }
        }
        // This runs after both awaits, whatever their results, so loading ends only when both
        // requests have finished.
        loadingState.value = false
    }
}
