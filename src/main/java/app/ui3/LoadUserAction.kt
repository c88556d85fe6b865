/*
 * Loads the current user's profile. Only a successful response with non-null data is written to
 * userState and cached through SessionManager.saveUser. A caught Exception leaves userState
 * unchanged. loadingState becomes false after both paths.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.User

/**
 * 用户信息加载协程：从服务端拉取当前用户资料。
 *
 * 加载流程：
 * 1. 请求成功且包含数据 -> 更新 userState + 写入本地缓存 (saveUser)
 * 2. 请求失败 -> 忽略异常，不修改 userState
 * 3. 无论哪种路径，最终都设置 loading = false
 */
class LoadUserAction(
        private val userState: MutableState<User?>,
        private val loadingState: MutableState<Boolean>,
) {
        suspend operator fun invoke() {
                try {
                        // 尝试从服务端获取最新用户信息
                        val resp = SessionManager.getAuthApi().getProfile()
                        // 仅当响应成功且包含数据时才更新 UI 和缓存
                        if (resp.success && resp.data != null) {
                                // userState is set before the cache write, so if saveUser throws,
                                // the new profile still shows and loading still ends.
                                userState.value = resp.data
                                // 写入本地缓存
                                SessionManager.saveUser(resp.data)
                        }
                } catch (e: Exception) {
                        // 请求失败：保留当前用户状态
                }
                // 无论成功与否，都标记加载完成
                loadingState.value = false
        }
}
