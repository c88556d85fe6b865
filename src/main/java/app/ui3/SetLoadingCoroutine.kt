/*
 * Reloads moments from page 1 with the given filter, resetting currentPage so later paging
 * continues after the first page, while loading flags the reload.
 */
package app.ui3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.Moment

suspend fun setLoadingCoroutine(filter: String, loading: MutableState<Boolean>, currentPage: MutableIntState, targetId: Int, moments: MutableState<List<Moment>>, selectedMoment: MutableState<Moment?>) {
    loading.value = true
    currentPage.intValue = 1
    MomentComponents.loadMoments(targetId, moments, selectedMoment, 1, filter)
    loading.value = false
}
