/*
 * Waits 1.8 seconds, then asks the view model to refresh conversations.
 */
package app.chat2

internal class DelayedRefresh(
    private val viewModel: ChatViewModel
) {
    suspend fun run() {
        kotlinx.coroutines.delay(1800)
        viewModel.refreshConversations()
    }
}
