package app.ui3

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 调度器上以 context 与 keyword 执行加载。
 */
private suspend fun loadContext(
    context: Context,
    keyword: String,
) {
    // 触发 backgroundBrush 所在文件的初始化
    backgroundBrush
    // The blocking save runs on IO, so the calling dispatcher is not held.
    withContext(Dispatchers.IO) {
        SaveVideoToGallery(keyword, context)
    }
}
