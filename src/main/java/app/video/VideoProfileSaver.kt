/*
 * Saves the video profile. If a new avatar Uri was picked, it is uploaded first. Nickname,
 * signature and the avatar URL are then sent in one update request.
 */
package app.video

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.ui.FollowScreens

/**
 * 保存视频资料（可选上传头像）。
 */
internal suspend fun VideoProfileSaver(
    initialAvatarState: MutableState<String>,
    avatarUriState: MutableState<Uri?>,
    context: Context,
    nicknameState: MutableState<String?>,
    signatureState: MutableState<String?>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    onSuccess: () -> Unit,
    onDone: () -> Unit
) {
    var avatar = initialAvatarState.value
    // 若选择了新头像，先上传
    val avatarUri = avatarUriState.value
    if (avatarUri != null) {
        // The upload runs before the try block. A null upload result keeps the initial avatar
        // value.
        FollowScreens.uploadAvatar(context, avatarUri)?.let { uploaded -> avatar = uploaded }
    }
    try {
        val body = linkedMapOf<String, String?>(
            "videoNickname" to nicknameState.value,
            "videoSignature" to signatureState.value
        )
        // videoAvatar is added only when non-blank, so an empty avatar is left out of the body.
        // Nickname and signature are always included, even when null.
        if (!avatar.isBlank()) body["videoAvatar"] = avatar
        val response = SessionManager.getAuthApi().updateVideoProfile(body)
        if (response.success) {
            // Both callbacks run only when the server accepts the update, with onSuccess before
            // onDone.
            onSuccess()
            onDone()
        } else {
            errorState.value = response.message ?: "保存失败"
        }
    } catch (e: Exception) {
        errorState.value = "网络错误"
    } finally {
        loadingState.value = false
    }
}
