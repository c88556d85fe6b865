/*
 * Fetches the current ID status from the API and stores it in both idStatus and
 * BellenoIdSettingsScreen.status. On any failure it writes a message into errorText instead and
 * leaves both status values unchanged.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.BellenoIdStatus
import app.api.SessionManager
import app.api.ApiException

class BellenoIdLoader(val idStatus: MutableState<BellenoIdStatus?>, val errorText: MutableState<String>) {
    suspend operator fun invoke() {
        try {
            val resp = SessionManager.api.getBellenoId()
            if (resp.success && resp.data != null) {
                idStatus.value = resp.data
                BellenoIdSettingsScreen.status = resp.data!!
            }
        } catch (e: ApiException) {
            // The server's parsed message is used when parseErrorBody yields one; otherwise a
            // fixed fallback text is shown.
            errorText.value = IdentityScreens.parseErrorBody(e).first ?: "加载失败"
        } catch (e: Exception) {
            errorText.value = "加载失败，请检查网络"
        }
    }
}
