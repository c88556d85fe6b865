/*
 * Fetches one page of moments and writes the results into the caller's Compose states. With
 * refresh true it appends the page after pageCounter; otherwise it reloads page 1 and replaces the
 * list. The "my" tab calls getMyMoments, and other tabs go through RequestRunner.fetchPage. A
 * page-1 load also stores the list in MomentLikeState and MomentListCache. Every successful load
 * records each moment's like status and count in likeMap.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.cache.MomentLikeState
import app.cache.MomentListCache
import app.account.ui.RequestRunner
import app.ui.SettingsScreens.setCheckedState
import app.api.SessionManager
import com.belleno.app.data.model.Moment

suspend fun loadMomentsPage(
    refresh: Boolean,
    momentType: String?,
    context: Context,
    likeMap: SnapshotStateMap<Int, Pair<Boolean?, Int>>,
    momentsState: MutableState<List<Moment>>,
    loadingState: MutableState<Boolean>,
    pageCounter: MutableIntState,
    hasMoreState: MutableState<Boolean>,
    loadingMoreFlag: MutableState<Boolean>,
    selectedTabState: State<String>,
    errorState: MutableState<Boolean>
) {
    val currentMoments = momentsState.value
    val cachedMoments = !refresh && currentMoments.isNotEmpty()
    if (refresh) {
        loadingState.value = true
    } else {
        pageCounter.intValue = 1
        hasMoreState.value = true
        if (!cachedMoments) {
            setCheckedState(loadingMoreFlag, true)
        }
    }
    // With pageCounter at 3, refresh requests page 4 and stores 4 only after a successful
    // response. A failed request therefore tries page 4 again next time. A load without refresh
    // always requests page 1.
    val page = if (refresh) pageCounter.intValue + 1 else 1
    try {
        errorState.value = false
        val api = SessionManager.getAuthApi()
        val response = if (selectedTabState.value == "my") {
            api.getMyMoments(page, 20, momentType)
        } else {
            RequestRunner.fetchPage(api, page, momentType)
        }
        // A response with success false or null data changes no list and leaves errorState false.
        // Only a thrown error sets it.
        if (response.success && response.data != null) {
            var moments = response.data.moments?.filter { it.id != 0 } ?: emptyList()
            if (momentType != null) moments = moments.filter { it.momentType == momentType }
            if (refresh) {
                momentsState.value = momentsState.value + moments
                pageCounter.intValue = page
            } else {
                momentsState.value = moments
                MomentLikeState.putMoments(selectedTabState.value, ArrayList(moments))
                MomentListCache.saveMoments(context, selectedTabState.value, moments)
            }
            // Measured after both filters, so fewer than 20 remaining items marks the end of the
            // list.
            hasMoreState.value = moments.size >= 20
            for (m in moments) {
                likeMap[m.id] = Pair(m.isLiked, m.likeCount)
            }
        }
    } catch (e: Throwable) {
        errorState.value = true
        // Failed first load without cached items shows an empty list
        if (!refresh && !cachedMoments) {
            momentsState.value = emptyList()
        }
    } finally {
        // Runs on success, on an unsuccessful response and on an exception alike. loadingState is
        // cleared and setCheckedState receives false however the request ends.
        setCheckedState(loadingMoreFlag, false)
        loadingState.value = false
    }
}
