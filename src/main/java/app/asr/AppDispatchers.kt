package app.asr

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Requests to open a chat, from a notification or a launch extra. The last request is replayed,
 * so one made before the navigation collects (a cold start) still opens the chat.
 */
object AppDispatchers {
    val chatRequests = MutableSharedFlow<PendingChatParams>(replay = 1)

    /** The requests as the navigation collects them (applyCallEnabled): each leaves the replay as it is handed on. */
    val source: Flow<PendingChatParams> get() = chatRequests.onEach { chatRequests.resetReplayCache() }
}
