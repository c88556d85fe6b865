package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A user's profile page loads (app.ui.ProfileUiKt.showProfileContent's effect, keyed on the id):
 * the user, whether they are a friend, and the counts of whom they follow and of their followers.
 * The page shows the loading flag while it runs; a failed request leaves its state as it was.
 */
class UserProfileLoad(
    private val userId: Int,
    private val user: MutableState<User?>,
    private val isFriend: MutableState<Boolean>,
    private val followingCount: MutableState<Int>,
    private val followerCount: MutableState<Int>,
    private val loading: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loading.value = true
        val api = SessionManager.getAuthApi()
        runCatching { api.getUser(userId, null) }.getOrNull()?.takeIf { it.success }?.data?.let { user.value = it }
        runCatching { api.checkFriend(userId) }.getOrNull()?.takeIf { it.success }?.data?.let { isFriend.value = it["isFriend"] == true }
        runCatching { api.getFollowing(userId, 1, 1) }.getOrNull()?.data?.total?.let { followingCount.value = it }
        runCatching { api.getFollowers(userId, 1, 1) }.getOrNull()?.data?.total?.let { followerCount.value = it }
        loading.value = false
    }
}
