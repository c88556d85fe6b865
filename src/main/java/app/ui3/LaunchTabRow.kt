package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.belleno.app.data.model.Moment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * the moments tab's page 1 loaded again (loadMomentsPage) in scope, as MomentsLoader runs it
 * after showing a tab's cache and MomentPublishJob after a moment is posted; a blank momentType loads every type.
 */
@Suppress("UNCHECKED_CAST")
fun launchTabRow(
    page: MutableIntState, moments: MutableState<*>, error: MutableState<*>, hasMore: MutableState<*>, loading: MutableState<*>,
    tab: MutableState<*>, loadingMore: MutableState<*>, scope: CoroutineScope, context: Context, likes: SnapshotStateMap<*, *>,
    momentType: String,
) {
    scope.launch {
        loadMomentsPage(
            false, momentType.ifBlank { null }, context, likes as SnapshotStateMap<Int, Pair<Boolean?, Int>>, moments as MutableState<List<Moment>>,
            loading as MutableState<Boolean>, page, hasMore as MutableState<Boolean>, loadingMore as MutableState<Boolean>,
            tab as MutableState<String>, error as MutableState<Boolean>,
        )
    }
}
