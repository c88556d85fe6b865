package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Sets loading before the suspending fetch, then replaces items with its result.
 */
class LoadListEffect(
    private val loading: MutableState<Boolean>,
    private val items: MutableState<List<*>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loading.value = true
        items.value = fetchConversationItems() as List<*>
    }
}
