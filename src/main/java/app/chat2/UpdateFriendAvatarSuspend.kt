/*
 * Applies a friend's new avatar in two places. The matching private conversation is updated and
 * the conversation cache is saved. The friend in conversationList is replaced through a copied
 * list and saved asynchronously. Each update runs only when the avatar actually changed.
 */
package app.chat2

import com.belleno.app.data.model.Friend

internal suspend fun updateFriendAvatar(chat: ChatViewModel, friendId: Int, newAvatar: String) {
    val convIndex = chat.conversations.indexOfFirst { it.chatType == "private" && it.id == friendId }
    if (convIndex >= 0 && chat.conversations[convIndex].avatar != newAvatar) {
        chat.conversations[convIndex] = chat.conversations[convIndex].copy(avatar = newAvatar)
        chat.saveConversationsToCache()
    }
    var cf: List<Friend> = chat.conversationList
    val friendIndex = cf.indexOfFirst { it.id == friendId }
    if (friendIndex >= 0 && cf[friendIndex].avatar != newAvatar) {
        var cfCopy = cf.toMutableList()
        cfCopy[friendIndex] = cfCopy[friendIndex].copy(avatar = newAvatar)
        chat.setConversationList(cfCopy)
        chat.saveFriendsAsync(chat.conversationList)
    }
}
