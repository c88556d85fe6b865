/*
 * Watches repository.value as a snapshot flow and appends each changed value to items, calling
 * onItem after every append; run keeps suspending until cancelled.
 */
package app.video

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class FlowCollectionTask(
    private val repository: ItemSpec,
    private val items: MutableList<Any?>,
    private val onItem: () -> Unit
) {
    suspend fun run() {
        snapshotFlow { repository.value }
            .distinctUntilChanged()
            .collect { item ->
                items.add(item)
                onItem()
            }
    }
}
