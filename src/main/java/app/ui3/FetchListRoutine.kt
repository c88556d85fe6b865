/*
 * Loads the active flash sales into listState and then always clears loadingState.
 */
package app.ui3

import app.api.SessionManager
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * 列表 Routine：加载列表后结束加载状态
 */
internal class FetchListRoutine(
    private val listState: MutableState<List<Any?>>,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
    try {
        val res = SessionManager.getAuthApi().getActiveFlashSales()
        // A null data field becomes an empty list; a failed or throwing call leaves the list as it
        // was.
        if (res.success) listState.value = (res.data) ?: emptyList()
    } catch (_: Exception) {}
    loadingState.value = false
    }
}
