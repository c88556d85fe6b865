/*
 * Fills the moments list for the selected tab from cached data before the main load starts.
 * In-memory MomentLikeState entries for the tab come first, along with their stored like map.
 * Otherwise LoadMomentsCacheTask runs on the IO dispatcher, and like states are built from each
 * moment. Either way, launchTabRow then receives all the shared state.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.cache.MomentLikeState
import com.belleno.app.data.model.Moment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ===== 数据加载 =====
class MomentsLoader(val likeStates: SnapshotStateMap<Int, Pair<Boolean?, Int>>, val selectedTab: MutableState<String>, val moments: MutableState<List<Moment>>, val isLoading: MutableState<Boolean?>, val context: Context, val scope: CoroutineScope, val keyword: String, val currentPage: MutableState<Int>, val listState: S0.b0_2, val hasMore: MutableState<Boolean?>, val isRefreshing: MutableState<Boolean?>) : suspend (CoroutineScope) -> Unit {
    @Override
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val key = selectedTab.value
        val memCache = MomentLikeState.momentsByTab[key] ?: emptyList()
        if (memCache.isNotEmpty()) {
            val list = memCache
            moments.value = list
            val map = MomentLikeState.likeStateByTab[key]
            // putAll merges into the existing entries and does not clear them, so ids left over
            // from an earlier tab stay in the map.
            likeStates.putAll(if (map != null) map else emptyMap())
            isLoading.value = false
        } else {
            @Suppress("UNCHECKED_CAST") val result = withContext(Dispatchers.IO) { LoadMomentsCacheTask(context, selectedTab)() as List<Moment>? }
            // When this cache is null or empty, isLoading is left unchanged and the loading state
            // is left for launchTabRow.
            if (result != null && result.isNotEmpty()) {
                moments.value = result
                for (moment in result) {
                    likeStates.put(moment.id, Pair(moment.isLiked, moment.likeCount))
                }
                isLoading.value = false
            }
        }
        // Reached after both cache paths, even when neither one found any data.
        launchTabRow(listState, moments, currentPage, hasMore, isLoading, selectedTab, isRefreshing, scope, context, likeStates, keyword)
    }
}
