/*
 * Suspending entry point that only delegates to refreshRequests on the view model.
 */
package app.chat2

internal suspend fun ChatViewModel.loadProfileSuspend() {
    refreshRequests()
}
