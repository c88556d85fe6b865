/*
 * Toggles a group's mute-all setting optimistically. The switch state flips before the API call,
 * and the label text is updated only after the call returns. If the call throws, the previous
 * switch value is restored and the label is left unchanged.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.R

/**
 * 全员禁言按钮点击处理
 */
internal class MuteAllToggleAction(
    private val groupId: Int,
    private val context: Context,
    private val muteState: MutableState<Boolean>,
    private val muteTextState: MutableState<String>
) {

    suspend operator fun invoke() {
        // 切换禁言状态
        val newMute = !muteState.value
        muteState.value = newMute
        
        try {
            // 调用全员禁言API
            SessionManager.getAuthApi().muteAllGroup(groupId, mapOf("muteAll" to newMute))
            muteTextState.value = if (newMute) {
                context.getString(R.string.qs)
            } else {
                context.getString(R.string.qm)
            }
        } catch (e: Exception) {
            // 失败时回滚状态
            muteState.value = !newMute
        }
    }
}
