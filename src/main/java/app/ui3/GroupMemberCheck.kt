/*
 * Makes sure a group with the given id is known, and asks the view model to refresh conversations
 * when it is missing.
 */
package app.ui3

import app.chat2.ChatViewModel

class GroupMemberCheck(val viewModel: ChatViewModel?, val groupId: Int) {

    fun check() {
        if (this.viewModel == null) {
            return
        }
        var found = false
        for (conversation in this.viewModel.conversations) {
            // Only group chats count, so a direct chat with the same id does not match.
            if ("group" == conversation.chatType && conversation.id == this.groupId) {
                found = true
                break
            }
        }
        if (!found) {
            this.viewModel.refreshConversations()
        }
    }
}
