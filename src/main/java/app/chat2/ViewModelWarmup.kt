/*
 * Suspends until the chat view model finishes its group list sync.
 */
package app.chat2

class ViewModelWarmup(private val viewModel: ChatViewModel) {

    suspend fun run() {
        viewModel.syncGroupList()
    }

}
