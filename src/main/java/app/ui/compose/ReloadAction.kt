package app.ui.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KFunction0

/**
 * Written from its caller (CacheSettingsContent kind 0's retry button, R8 kind 0), which takes it as a
 * function reference (KFunction) and as a click: the retry drops the error, so that the list shows
 * again. No file names the loader behind the list, so nothing is fetched here.
 */
fun ReloadAction(kind: Int, loading: MutableState<Any?>, error: MutableState<Any?>, items: MutableState<Any?>, scope: CoroutineScope): KFunction0<Unit> =
    Reload(error)::retry

private class Reload(private val error: MutableState<Any?>) {
    fun retry() {
        error.value = null
    }
}
