/*
 * Emits one lazy-list row per element of listState's list, passing the list, width, title, id and
 * both states to ListItemContent.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.snapshot.MutableState

private class ListContentBuilder2(
    private val listState: MutableState<Any?>,
    private val width: Long,
    private val title: String,
    private val id: Long,
    private val selectedState: MutableState<Any?>,
    private val checkedState: MutableState<Any?>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        @Suppress("UNCHECKED_CAST")
        val moments = listState.value as List<Any>
        // Each row is keyed by its index, and its content type is the element's runtime class.
        lazyColumn.items(
            count = moments.size,
            key = { it },
            contentType = { index -> moments[index].javaClass },
            itemContent = composableLambdaInstance(
                802480018,
                true,
                ListItemContent(moments, width, title, id, selectedState, checkedState)
            )
        )
    }
}
