/*
 * Suspending entry point that only delegates to the view model's sync call.
 */
package app.chat2

internal suspend fun ChatViewModel.loadGroupsSuspend() {
    sync()
}
