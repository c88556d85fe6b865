/*
 * Finds the current user's id, first from the session's cached user and otherwise from a profile
 * request. It then hands that id to UserProfileLoader, which fills the profile and collections
 * state.
 */
package app.video

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.VideoCollection
import com.belleno.app.data.model.VideoUserProfile

internal class ProfileLoadCoordinator(
    private val loadingState: MutableState<Boolean>,
    private val profileState: MutableState<VideoUserProfile?>,
    private val collectionsState: MutableState<List<VideoCollection>>
) {
    suspend fun load() {
        // An unsuccessful reply, missing data or a thrown exception all give null instead of
        // propagating.
        val userId = SessionManager.getCurrentUser()?.id ?: try {
            SessionManager.getAuthApi().getProfile()
                .takeIf { it.success }
                ?.data
                ?.id
        } catch (_: Exception) {
            null
        }

        // With no id nothing can load, so loading ends here; otherwise UserProfileLoader clears
        // loadingState itself.
        if (userId == null) {
            loadingState.value = false
            return
        }

        UserProfileLoader(
            userId = userId,
            profileState = profileState,
            collectionsState = collectionsState,
            loadingState = loadingState
        ).load()
    }
}
