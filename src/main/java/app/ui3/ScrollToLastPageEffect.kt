/*
 * After 200 ms, jumps listState to its last item when content is non-empty; an empty list targets
 * index 0.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

/**
 * 内容非空时自动滚动到列表底部
 */
private suspend fun ScrollToLastPageEffect(content: String, listState: LazyListState) {
    if (content.length <= 0) return
    // 延迟 200ms
    delay(200)
    // 滚动到列表最后一项
    val sc = listState
    val total = sc.layoutInfo.totalItemsCount

    sc.scrollToItem(maxOf(total, 1) - 1)
}
