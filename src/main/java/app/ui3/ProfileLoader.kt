/*
 * Fills the profile states first from FriendCache, then from three requests started together with
 * async on the given scope. Each result is awaited in turn and written only if it reports success,
 * so a failed request leaves the cached or earlier value in place. The final states, whatever
 * their source, are written back to the cache.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.cache.FriendCache
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.ChannelStats
import com.belleno.app.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private class ProfileLoader(
        private val userId: Int,
        private val userState: MutableState<User?>,
        private val isFriendState: MutableState<Boolean>,
        private val followingState: MutableState<Int>,
        private val fansState: MutableState<Int>,
        private val loadingState: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val cached = FriendCache.get(userId)
        if (cached != null) {
            // Null cached fields leave the current user and friend values unchanged; the counts
            // are always copied.
            cached.user?.let { userState.value = it }
            cached.isFriend?.let { isFriendState.value = it }
            followingState.value = cached.following
            fansState.value = cached.fans
            loadingState.value = true
        }
        try {
            // All three start before any await, so they run concurrently and total time is about
            // that of the slowest.
            val userInfoDeferred = scope.async<ApiResponse<User>?> { loadProfile(userId) }
            val relationDeferred = scope.async<ApiResponse<Map<String, Any>>> { ApiFetcher(userId) as ApiResponse<Map<String, Any>> }
            val statsDeferred = scope.async<ApiResponse<ChannelStats>?> { FetchResponseTask(userId).run() }

            // Awaited in order; an exception from one skips the updates of those after it.
            val userResponse = userInfoDeferred.await()
            if (userResponse?.success == true) {
                userResponse.data?.let { userState.value = it }
            }

            val relationResponse = relationDeferred.await()
            if (relationResponse.success && relationResponse.data != null) {
                // A missing or non-Boolean isFriend entry gives false.
                isFriendState.value = relationResponse.data["isFriend"] as? Boolean ?: false
            }

            val statsResponse = statsDeferred.await()
            if (statsResponse?.success == true && statsResponse.data != null) {
                followingState.value = statsResponse.data.following
                fansState.value = statsResponse.data.fans
            }
        } catch (e: Exception) {
        }

        // Runs even after a caught exception, so the cache is refreshed with the values held at
        // this point.
        loadingState.value = true
        FriendCache.update(
            userId = userId,
            user = userState.value,
            following = followingState.value,
            fans = fansState.value,
            isFriend = isFriendState.value
        )
    }
}
