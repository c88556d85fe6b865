package app.ui3

import androidx.compose.runtime.MutableState
import app.cache.FriendCache as FriendProfileCache
import com.belleno.app.data.model.ApiResponse
import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.User
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class UserProfileLoader(
    private val userId: Int,
    private val friendState: MutableState<Friend?>,
    private val userState: MutableState<User?>,
    private val followingCount: MutableState<Int?>,
    private val fansCount: MutableState<Int?>,
    private val postCount: MutableState<Int?>
) : suspend (CoroutineScope) -> Unit {
    // The friend's page (FriendProfileScreens) builds it in the compiled suspend-lambda form, with a null completion.
    constructor(userId: Int, friendState: MutableState<Friend?>, userState: MutableState<User?>, followingCount: MutableState<Int?>,
        fansCount: MutableState<Int?>, postCount: MutableState<Int?>, completion: Continuation<*>?) :
        this(userId, friendState, userState, followingCount, fansCount, postCount)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Показываем сохранённые данные мгновенно
        val cached = withContext(Dispatchers.IO) {
            FriendProfileCache.get(userId)
        }
        if (cached != null) {
            // Friend and user are replaced only when cached non-null, but the three counts are
            // always overwritten, null included.
            cached.friend?.let { friendState.value = it }
            cached.user?.let { userState.value = it }
            followingCount.value = cached.following
            fansCount.value = cached.fans
            postCount.value = cached.momentsCount

            // Свежий кеш — не перезагружаем
            if (System.currentTimeMillis() - cached.timestamp < 2 * 60 * 1000) return
        }

        val fetchJob = SupervisorJob(scope.coroutineContext[Job])
        try {
            // Both requests start before either is awaited, so they run concurrently.
            // Supervised children of the page's effect: a failed fetch (a user who is no friend: GET /api/friends/{id}
            // throws) neither cancels the effect nor the other fetch.
            val friendDeferred = scope.async(fetchJob) { ItemLoader(userId)(this) as ApiResponse<Friend> }
            val userDeferred = scope.async(fetchJob) { SuspendAction2(userId)(this) as ApiResponse<User> }

            val friendResponse = runCatching { friendDeferred.await() }.getOrNull()
            // A failed or empty response leaves the cached value in place.
            if (friendResponse != null && friendResponse.success && friendResponse.data != null) {
                friendState.value = friendResponse.data
            }

            val userResponse = userDeferred.await()
            if (userResponse.success && userResponse.data != null) {
                userState.value = userResponse.data
            }
        } catch (e: Exception) {
        }
        fetchJob.complete()


        // Runs on IO whether or not the fetches succeeded.
        withContext(Dispatchers.IO) {
            FriendProfileLauncher(
                userId, friendState, userState, followingCount, fansCount, postCount, null
            ).invokeSuspend(Unit)
        }
    }
}
