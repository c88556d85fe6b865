/*
 * Suspending loader that fills a shared list state from fetchConversationItems, running the fetch
 * on the IO dispatcher and writing the result back on the caller's context.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the recent targets once, when enabled and not loaded yet.
suspend fun LoadTargetsCoroutine(
    enabled: State<Boolean>,
    listState: MutableState<List<ViewerRecentTarget>?>,
    context: Context,
) {
    if (enabled.value) {
        // Null means not loaded yet, so any returned list, even an empty one, stops later calls
        // from fetching again.
        if (listState.value == null) {
            val resultList = withContext(Dispatchers.IO) { fetchConversationItems() }
            listState.value = resultList
        }
    }
}
