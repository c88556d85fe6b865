/*
 * A refresh here only re-syncs the group list.
 */
package app.chat2

internal suspend fun refreshCoroutine(viewModel: ChatViewModel) {
    viewModel.syncGroupList()
}
