/*
 * Loads the current user's video profile into the nickname, signature and avatar states,
 * preferring each video-specific field and falling back to the account field.
 */
package app.video

import androidx.compose.runtime.MutableState
import app.api.SessionManager

/**
 * 加载当前用户视频资料（昵称/签名/头像），视频资料为空时回退到账号资料。
 */
internal suspend fun VideoProfileLoader(
    nicknameState: MutableState<String>,
    signatureState: MutableState<String>,
    avatarState: MutableState<String>,
    loadingState: MutableState<Boolean>
) {
    try {
        // With no logged-in user the function returns at once, and the finally block still clears
        // the loading flag.
        val userId = SessionManager.getCurrentUser()?.id ?: return
        val response = SessionManager.getAuthApi().getVideoUserProfile(userId, 1)
        if (response.success) {
            val user = response.data?.user
            // takeIf turns a blank video nickname into null. For example, videoNickname "  " with
            // nickname "abc" yields "abc", and if both are null the state becomes "".
            nicknameState.value = user?.videoNickname?.takeIf { it.isNotBlank() }
                ?: user?.nickname ?: ""
            signatureState.value = user?.videoSignature?.takeIf { it.isNotBlank() }
                ?: user?.signature ?: ""
            avatarState.value = user?.videoAvatar?.takeIf { it.isNotBlank() }
                ?: user?.avatar ?: ""
        }
    } catch (e: Exception) {} finally {
        loadingState.value = false
    }
}
