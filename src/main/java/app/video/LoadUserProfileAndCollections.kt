/*
 * Starts the profile and collection requests concurrently, then awaits each in turn and copies
 * successful results into the given Compose states before clearing the loading flag.
 */
package app.video

import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.VideoCollectionListResponse
import com.belleno.app.data.model.VideoUserProfile
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun loadUserProfileAndCollections(
    scope: CoroutineScope,
    userId: Int,
    profile: MutableState<VideoUserProfile?>,
    isFollowing: MutableState<Boolean>,
    collections: MutableState<List<*>>,
    isLoading: MutableState<Boolean>,
) {
    // Both jobs start before either await, so the two requests overlap; a failed result or a
    // response whose success is false leaves the matching state unchanged.
    val profileDeferred = scope.async {
        loadVideoStatus(userId)
    }
    val collectionsDeferred = scope.async {
        CollectionFetcher.fetch(userId)
    }
    (profileDeferred.await().getOrNull() as ApiResponse<*>?)?.takeIf { it.success }?.let { profileResp ->
        profile.value = profileResp.data as VideoUserProfile?
        isFollowing.value = (profileResp.data as VideoUserProfile?)?.user?.isFollowing ?: false
    }
    (collectionsDeferred.await().getOrNull() as ApiResponse<*>?)?.takeIf { it.success }?.let { colResp ->
        collections.value = (colResp.data as VideoCollectionListResponse?)?.collections ?: emptyList<Any>()
    }
    // Reached only after both awaits; if either async throws, await rethrows and isLoading stays
    // true.
    isLoading.value = false
}
