/*
 * Fills a Compose state with the friend list in two passes, first from the conversation list
 * obtained through the view model and then from the friends API. Each pass drops ids 18, 21 and
 * 22, and the remote result replaces the local one.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.chat2.ChatViewModel
import app.chat2.getConversationList
import com.belleno.app.data.model.Friend

internal class ExcludedFriendsLoader(
    private val friendRepository: ChatViewModel,
    private val friendsState: MutableState<List<Friend>>
) {

    suspend operator fun invoke() {

        // 先显示本地数据，排除 ID 为 18、21、22 的好友
        val localFriends = friendRepository.getConversationList()
        if (localFriends.isNotEmpty()) {
            friendsState.value = localFriends.filter { friend ->
                friend.id != 18 &&
                        friend.id != 21 &&
                        friend.id != 22
            }
        }

        // A failed call or an unsuccessful response leaves the locally loaded list, if any, in
        // place.
        try {
            val response = SessionManager.getAuthApi().getFriends()
            if (response.success && response.data != null) {
                friendsState.value = response.data.filter { friend ->
                    friend.id != 18 &&
                            friend.id != 21 &&
                            friend.id != 22
                }
            }
        } catch (exception: Exception) {
        }
    }
}
