package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.PrivacySettings

/**
 * 调用接口更新隐私设置，成功后按 key 更新本地状态中对应的字段。
 */
internal class PrivacySettingsUpdater(
    private val key: String,
    private val value: Boolean,
    private val settingsState: MutableState<PrivacySettings>
) {
    suspend fun update() {
        // If there is no session or the request fails or is refused, the method returns early. Local state
        // changes only after the server call succeeds.
        val api = try { SessionManager.getAuthApi() } catch (_: Exception) { return }
        try {
            if (!api.updatePrivacySettings(mapOf(key to value)).success) return
        } catch (_: Exception) { return }
        try {
            val current = settingsState.value
            // An unrecognised key leaves local state as it was, even though the request was
            // already sent.
            settingsState.value = when (key) {
                "searchByPhone" -> current.copy(searchByPhone = value)
                "searchByAccount" -> current.copy(searchByAccount = value)
                "searchByQRCode" -> current.copy(searchByQRCode = value)
                "searchByGroup" -> current.copy(searchByGroup = value)
                "friendRequestNeedVerify" -> current.copy(friendRequestNeedVerify = value)
                else -> current
            }
        } catch (_: Exception) {}
    }
}
