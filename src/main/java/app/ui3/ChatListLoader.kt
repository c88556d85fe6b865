package app.ui3

import app.cache.ChatListCache
import app.ui.launchStateSync
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun ChatListLoader(
    keyState: MutableState<String>,
    listState: MutableState<List<*>?>,
    mineFlagState: MutableState<Boolean>,
    scope: CoroutineScope,
    mineLoaderState: MutableState<Any?>
) {
    // A missing or empty entry shows an empty list and leaves mineFlagState unchanged.
    val cache = ChatListCache.entries.get(keyState.value) as List<*>?
    if (cache == null || cache.isEmpty()) {
        listState.value = emptyList<Any>()
    } else {
        listState.value = cache
        mineFlagState.value = false
    }
    launchStateSync(listState, mineFlagState, keyState, scope)
    // Channel stats load only for the "mine" key, in a separate coroutine, so this returns without
    // waiting for them.
    if (keyState.value == "mine") {
        scope.launch { ChannelStatsLoader(mineLoaderState) }
    }
}
