/*
 * Suspending entry point that only delegates to loadMessagesForSync on the view model.
 */
package app.chat2

internal suspend fun ChatViewModel.loadFriendsSuspend() {
    loadMessagesForSync()
}
