/*
 * Runs the profile-and-collections load inside a fresh child scope, so this call returns only
 * after both requests finish, and a failure in either cancels the other.
 */
package app.video

import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.VideoUserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal suspend fun loadUserDataCoroutine(
    scope: CoroutineScope,
    userId: Int,
    profile: MutableState<VideoUserProfile?>,
    isFollowing: MutableState<Boolean>,
    collections: MutableState<List<*>>,
    isLoading: MutableState<Boolean>,
) {
    // Passing this inner scope makes both async jobs children that coroutineScope waits for before
    // returning.
    coroutineScope {
        loadUserProfileAndCollections(
            scope = this,
            userId = userId,
            profile = profile,
            isFollowing = isFollowing,
            collections = collections,
            isLoading = isLoading,
        )
    }
}
