package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.GroupSearchPanel

suspend fun runAndResetCoroutine(
    dataState: MutableState<Any?>,
    errorState: MutableState<Any?>,
    context: Context,
    refreshing: MutableState<Boolean>
) {
    GroupSearchPanel.loadGroups(dataState, errorState, context, true)
    // Runs only after loadGroups returns, so the refresh indicator stays on until loading
    // finishes.
    refreshing.value = false
}
