/*
 * Builds the list of the current user's friends who are not yet in a group, for an invite screen,
 * and publishes it into a Compose state while a loading flag is held true. The class is also a
 * suspend function of CoroutineScope, so it can be handed straight to a launcher, and both invoke
 * forms run the same body. Friends and group members are fetched one after the other, and the set
 * of member ids decides which friends are kept.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.account.ui.displayName
import app.api.SessionManager
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

internal class GroupFriendsLoader(
    private val groupId: Int,
    private val loadingState: MutableState<Boolean>,
    private val friendsState: MutableState<List<InvitableFriend>>
) : suspend (CoroutineScope) -> Unit {
    // The invite page (FriendInviteScreen) builds it in the compiled suspend-lambda form, with a null completion.
    constructor(groupId: Int, loadingState: MutableState<Boolean>, friendsState: MutableState<List<InvitableFriend>>,
        completion: Continuation<*>?) : this(groupId, loadingState, friendsState)

    /**
     * The scope argument is ignored, and the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        loadingState.value = true
        try {
            val authApi = SessionManager.getAuthApi()
            val myFriendsResp = authApi.getFriends()
            val groupMembersResp = SessionManager.getAuthApi().getGroupMembers(groupId)

            // A failed member request yields an empty set, so every friend is then treated as
            // invitable.
            val groupMemberIds: Set<Int> = if (groupMembersResp.success && groupMembersResp.data != null) {
                groupMembersResp.data.map { it.id }.toSet()
            } else {
                emptySet()
            }

            // 只保留尚未入群的好友
            if (myFriendsResp.success && myFriendsResp.data != null) {
                friendsState.value = myFriendsResp.data
                    .filter { friend ->
                        val friendId = friend.id
                        friendId !in groupMemberIds
                    }
                    .map { friend ->
                        InvitableFriend(
                            friend.id,
                            friend.displayName,
                            SessionManager.resolveUrl(friend.avatar)
                        )
                    }
            }
        } catch (exception: Exception) {
            // Cancellation is rethrown so the coroutine can stop. Other exceptions are only logged
            // and leave the previous list in place.
            if (exception is CancellationException) throw exception
            Log.e("GroupFriendsLoader", "Failed to load invitable friends", exception)
        } finally {
            // Runs after success, any caught Exception or cancellation, clearing the loading flag.
            loadingState.value = false
        }
    }
}
