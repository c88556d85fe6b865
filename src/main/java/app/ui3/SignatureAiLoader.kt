/*
 * Prefills the signature from the profile when no text was passed in, then checks whether AI help
 * is available and records the result in aiAvailableState. The two requests run one after the
 * other, and each one swallows its own failure.
 */
package app.ui3

import app.api.SessionManager
import app.snapshot.MutableState

class SignatureAiLoader(
    private val text: String,
    private val signatureState: MutableState<String>,
    private val aiAvailableState: MutableState<Boolean?>,
    private val errorState: MutableState<String?>
) {
    suspend fun load() {
        if (text.isEmpty()) {
            try {
                val r = SessionManager.getAuthApi().getProfile()
                // A blank or missing profile signature leaves signatureState as it was.
                if (r.success && r.data != null && !r.data.signature.isNullOrBlank()) signatureState.value = r.data.signature ?: ""
            } catch (e: Exception) {}
        }
        try {
            val r2 = SessionManager.getAuthApi().getAiHealth()
            if (r2.success && r2.data != null) {
                val data = r2.data
                // An explicit ai_available boolean wins. Otherwise either configured flag being
                // true counts, so a map with only the second flag set to true gives true.
                val ok = (data["ai_available"] as? Boolean) ?: (data["openai_configured"] == true || data["hunyuan_configured"] == true)
                aiAvailableState.value = ok
                if (!ok) errorState.value = "未配置 AI：请在服务器配置 OPENAI_API_KEY 或 HUNYUAN_API_KEY 后使用「AI 帮我写签名」"
            } else {
                // An unsuccessful or empty response, or any thrown error, counts as unavailable.
                // Only the explicit false result above sets errorState.
                aiAvailableState.value = false
            }
        } catch (e: Exception) {
            aiAvailableState.value = false
        }
    }
}
