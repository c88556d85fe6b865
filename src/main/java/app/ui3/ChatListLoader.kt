/*
 * Fills a list state from a cache entry chosen by keyState, then starts syncing it through
 * launchStateSync, and for the "mine" key also launches channelStatsLoader in the given scope.
 */
package app.ui3

import app.cache.ChatListCache
import app.ui.launchStateSync
import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.MusicPost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun ChatListLoader(
    keyState: MutableState<String>,
    listState: MutableState<List<*>?>,
    mineFlagState: MutableState<Boolean>,
    scope: CoroutineScope,
    mineLoaderState: MutableState<Any?>
) {
    val cache = ChatListCache.entries.get(keyState.value) as List<*>?
    if (cache == null || cache.isEmpty()) {
        listState.value = emptyList<Any>()
    } else {
        listState.value = cache
        mineFlagState.value = false
    }
    @Suppress("UNCHECKED_CAST")
    launchStateSync(listState as MutableState<List<MusicPost>>, mineFlagState, keyState, scope)
    if (keyState.value == "mine") {
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = channelStatsLoader(mineLoaderState as MutableState<Triple<Int, Int, Int>>))
    }
}
