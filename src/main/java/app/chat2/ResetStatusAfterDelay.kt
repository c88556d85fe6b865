package app.chat2

import kotlinx.coroutines.delay

suspend fun resetStatusAfterDelay(repository: ChatViewModel) {
    // Suspends the caller for three seconds before lastChatId is cleared.
    delay(3000)
    repository.lastChatId = null
}
