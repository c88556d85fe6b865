package app.asr

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Requests to open a chat, from a notification or a launch extra. The last request is replayed,
 * so one made before the navigation collects (a cold start) still opens the chat.
 */
object AppDispatchers {
    val chatRequests = MutableSharedFlow<PendingChatParams>(replay = 1)

    val source: SharedFlow<PendingChatParams> get() = chatRequests
}
