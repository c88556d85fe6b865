package app.shop.ui

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.chat2.ChatViewModel
import app.chat2.ConversationCacheViewModel
import app.navigation.NavigationLambda

/**
 * Click actions without arguments that R8 merged into one class; kind picks the body, the three
 * values are what its caller captured.
 * 13: the login screen's done action (NavContentLambda 0: the conversation cache, the navigator and
 * the chat model): the new account's conversations load through the cache and the main screen
 * opens with the login popped (NavigationLambda 8).
 * Kinds 10 (the message banner, app.ui2.VideoInfoOverlay, which nothing constructs) and 17 (delete in
 * a message's action menu, app.ui3.MessageActionsContent, out of the build) come with their callers.
 */
class ActionRunner(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            13 -> {
                (first as ConversationCacheViewModel).loadConversations(third as ChatViewModel)
                @Suppress("UNCHECKED_CAST")
                (second as NavController).navigate("main", NavigationLambda(8) as NavOptionsBuilder.() -> Unit)
            }
        }
    }
}
