/*
 * Sends a like request for one video and applies the reply to the liked flag and local count. Any
 * exception, including a failed cast of the reply data, leaves both states as they were.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager

// 封装点赞/取消点赞请求
class ToggleLikeCoroutine(
    private val vid: Int,
    private val videoIsLiked: MutableState<Boolean>,
    private val localLikeCount: MutableState<Int>
) {
    suspend fun run() {
        try { // 请求失败时保持原状态
            val result = SessionManager.getAuthApi().likeVideo(vid)

            // 更新状态（支持点赞/取消逻辑）
            val responseData = result.data as Map<*, *>?

            videoIsLiked.apply {
                // A Boolean isLiked wins; otherwise the flag flips. The count moves by the new
                // flag, not by whether it changed: a reply of true while already liked still adds
                // 1.
                value = when (val likedValue = responseData?.get("isLiked")) {
                    is Boolean -> likedValue
                    else -> !value // 如果 data 缺失或不是 Boolean，默认切换状态
                }
            }

            // 更新点赞数
            localLikeCount.value += if (!videoIsLiked.value) -1 else 1
        } catch (e: Exception) {
        }
    }
}
