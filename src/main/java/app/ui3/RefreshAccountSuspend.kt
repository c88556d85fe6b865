package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * Adds no logic of its own. It only lets refreshAccount be called as a suspend step.
 */
suspend fun refreshAccountSuspend(
    balanceState: Context,
    state: MutableState<Any>,
) {
    refreshAccount(balanceState, state)
}
