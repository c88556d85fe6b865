/*
 * Sets a friend's blocked flag in every place the view model keeps it: the private conversation,
 * the blockedState map and the friends list, which is then cached.
 */
package app.chat2

import com.belleno.app.data.model.Friend

internal class UpdateFriendPrivacy(
    private val viewModel: ChatViewModel,
    private val isBlocked: Boolean,
    private val friendId: Int
) {
    suspend fun run() {
        // Only private conversations match, so a group that shares the same id is left alone.
        val idxConv = viewModel.conversations.indexOfFirst { it.id == friendId && it.chatType == "private" }
        if (idxConv >= 0) {
            val conv = viewModel.conversations[idxConv]
            viewModel.conversations[idxConv] = conv.copy(isBlocked = isBlocked)
        }
        // Builds a new map instead of changing the old one, and the pair replaces any earlier
        // entry for friendId.
        viewModel.blockedState.value = viewModel.blockedState.value + (friendId to isBlocked)
        val idxFriend = viewModel.friends.indexOfFirst { it.id == friendId }
        if (idxFriend >= 0) {
            val friendList: MutableList<Friend> = viewModel.friends.toMutableList()
            friendList[idxFriend] = friendList[idxFriend].copy(isBlocked = isBlocked)
            viewModel.setFriends(friendList)
            // Runs after setFriends, so the cache gets the list as read back from the view model.
            viewModel.cacheFriendsAsync(viewModel.friends)
        }
    }
}
