/*
 * Waits 700 milliseconds, then passes the scope, state and action to dismissShareDialog, casting
 * scope and state to the types it takes.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.account.ui.dismissShareDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun DelayedAction2(
    scope: CoroutineScope,
    state: MutableState<Boolean>,
    action: () -> Unit
) {
    delay(700L)
    @Suppress("UNCHECKED_CAST")
    dismissShareDialog(scope as coroutines.CoroutineScope, state as MutableState<Any?>, action)
}
