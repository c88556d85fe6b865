/*
 * Deletes every entry in the app's cache directory, then switches to the main dispatcher and runs
 * ClearCacheSuspend with the same states, scope and context so the cache figures and message are
 * refreshed. Callers should invoke it off the main thread, since the deletion runs in the caller's
 * context.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheClearAction(
    private val context: Context,
    private val clearedState: MutableState<Boolean>,
    private val statusState: MutableState<Int>,
    private val cacheSizeState: MutableState<Int>,
    private val fileCountState: MutableState<Int>,
    private val cacheSizeTextState: MutableState<String>,
    private val messageState: MutableState<String>,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke() {
        // listFiles() returns null when the directory cannot be listed, and the safe call then
        // skips deletion. Only the directory's children are removed, never the directory itself.
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        // 清理完成后切回主线程刷新状态
        withContext(Dispatchers.Main) {
            ClearCacheSuspend(
                clearedState, statusState, cacheSizeState, fileCountState,
                cacheSizeTextState, messageState, scope, context
            )()
        }
    }
}
