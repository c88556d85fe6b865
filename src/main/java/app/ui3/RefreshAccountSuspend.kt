package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * Adds no logic of its own. It only lets loadFavorites (the mini-app hub's favourites, under the name refreshAccount in its compiled form) be called as a suspend step.
 */
suspend fun refreshAccountSuspend(
    balanceState: Context,
    state: MutableState<Any>,
) {
    loadFavorites(balanceState, state as MutableState<List<com.belleno.app.data.model.MiniappItem>>)
}
