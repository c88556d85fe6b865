/*
 * Invoking it suspends while the view model loads its conversations.
 */
package app.navigation

import app.chat2.ChatViewModel

internal class AwaitShareAction(
    private val sharer: ChatViewModel,
) {
    suspend operator fun invoke() {
        sharer.loadConversations()
    }
}
