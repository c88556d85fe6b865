/*
 * Marks moments as read, then loads the profile once to fill the cover states and cache them in
 * MomentLikeState.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.cache.MomentLikeState

/** 加载封面，如已初始化则跳过 */
internal suspend fun MomentsCoverLoader(coverState: MutableState<String>, coverTypeState: MutableState<String>) {
    // The read mark is sent on every call, even when the load is skipped, and its failure is
    // ignored.
    try {
        SessionManager.getAuthApi().markMomentsRead()
    } catch (e: Exception) {}
    // 已初始化则跳过网络
    if (MomentLikeState.initialized) return

    try {
        val response = SessionManager.getAuthApi().getProfile()
        val user = response.data
        // This returns without setting initialized, so the next call retries the profile load.
        if (!response.success || user == null) return
        SessionManager.saveUser(user)
        coverState.value = user.momentsCover ?: ""
        coverTypeState.value = user.momentsCoverType ?: ""
        // 缓存到全局变量
        MomentLikeState.cursorToken = coverState.value
        MomentLikeState.pageToken = coverTypeState.value
        MomentLikeState.initialized = true
    } catch (e: Exception) {}
}
