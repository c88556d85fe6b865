/*
 * Reloads groups through loadGroups with its last argument true, then clears refreshing; if
 * loadGroups throws, refreshing stays true.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.loadGroups

suspend fun runAndResetCoroutine(
    dataState: MutableState<Any?>,
    errorState: MutableState<Any?>,
    context: Context,
    refreshing: MutableState<Boolean>
) {
    loadGroups(dataState.typed(), errorState.typed(), context, true)
    refreshing.value = false
}
