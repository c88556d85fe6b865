/*
 * Measures cache usage on disk and passes the results to the UI. File lengths are summed under
 * files/image_cache, under cache/message_cache and across the whole cache directory, each with its
 * own filter. The four sizes and the four states then go to TimeFormatEffect on the main
 * dispatcher.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 计算缓存大小 */
suspend fun CacheSizeCalculator(
    ctx:           Context,
    totalBytesState: MutableState<Long>,
    isLoadingState: MutableState<Boolean>,
    progressState:  MutableState<Float>,
    descState:      MutableState<String>
) {
    val internalCache = ctx.cacheDir
    val filesDir      = ctx.filesDir

    // 单独统计各子缓存大小
    val coilSize = filesDir.resolve("image_cache")
        .let { if (it.exists()) it.walkTopDown().filter(LambdaSwitch2(17) as (java.io.File) -> Boolean).sumOf { f -> f.length() } else 0L }
    val messageSize = internalCache.resolve("message_cache")
        .let { if (it.exists()) it.walkTopDown().filter(LambdaSwitch2(18) as (java.io.File) -> Boolean).sumOf { f -> f.length() } else 0L }
    // This walk also reaches message_cache, which lies inside the cache directory, so its share is
    // subtracted on the next line.
    val totalInternalSize = internalCache.walkTopDown().filter(LambdaSwitch2(19) as (java.io.File) -> Boolean).sumOf { it.length() }
    val otherInternalSize = totalInternalSize - messageSize  // 非消息的杂项缓存

    // A negative leftover adds nothing here: internal 500 and message 600 give other -100, so the
    // total gains 0 from it.
    val totalSize = coilSize + messageSize + maxOf(otherInternalSize, 0L)

    withContext(Dispatchers.Main, TimeFormatEffect(coilSize, messageSize, otherInternalSize, totalSize, totalBytesState, isLoadingState, progressState, descState, null) as suspend CoroutineScope.() -> Unit)
}
