package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

/**
 * 待审核列表加载协程。
 *
 * 流程：
 * 1. 请求成功 -> 设置 pendingItems（无数据时为空列表）
 * 2. 网络异常或 API 失败 -> 静默忽略，不显示错误
 * 3. 无论结果如何，设置 loadingState = false（关闭 loading）
 *
 * @param pendingItems 待审核项列表的 MutableState
 * @param loadingState 加载状态 MutableState
 */
class LoadListAction(
        private val pendingItems: MutableState<List<Any?>>,
        private val loadingState: MutableState<Boolean>,
) {
        suspend operator fun invoke() {
                // A successful response with null data empties the list, while an unsuccessful one
                // keeps the old items. Cancellation is also caught, so loading is still cleared.
                try {
                        // 从服务端获取待审核列表
                        val resp = SessionManager.getAuthApi().getPendingReviews()
                        // 仅在成功时更新 UI，失败时保持旧数据
                        if (resp.success) pendingItems.value = (resp.data ?: emptyList())
                } catch (e: Exception) {
                        // 静默忽略，不弹错误提示
                }
                // 关闭加载指示器
                loadingState.value = false
            }
}
