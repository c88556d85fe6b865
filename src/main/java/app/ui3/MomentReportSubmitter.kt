/*
 * Files a report against the moment's author, using the given reason as its description, and
 * writes a result message into Compose state whether or not the call succeeds.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.Moment
import com.belleno.app.data.model.SubmitReportRequest

/** 举报动态的发布者 */
class MomentReportSubmitter(
    private val moment: Moment,
    private val reason: String,
    private val resultMessage: androidx.compose.runtime.MutableState<String?>,
    private val submittingState: androidx.compose.runtime.MutableState<Boolean?>
) {
    suspend fun submit() {
        try {
            SessionManager.getAuthApi().submitReport(
                SubmitReportRequest(
                    reported_user_id = moment.userId,
                    message_ids = null,
                    category = "other",
                    description = reason,
                    admin_chat_id = null,
                    client_ip = null,
                    priority = 50,
                    evidence = null
                )
            )
            resultMessage.value = "已提交举报"
        } catch (_: Exception) {
            resultMessage.value = "举报失败"
        }
        // Both branches fall through to here, so the submitting state is cleared to null after
        // success and failure alike.
        submittingState.value = null
    }
}
