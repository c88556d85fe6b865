package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.PhaseBApproval
import kotlinx.coroutines.CoroutineScope

/**
 * Rejects the approval with the current comment text and reloads the list only when the server
 * reports success.
 */
suspend fun rejectApprovalCoroutine(
    approval: PhaseBApproval,
    context: Context,
    comment: MutableState<String>,
    scope: CoroutineScope,
    activityList: MutableState<Boolean>,
    tts: Int,
    listState: MutableState<PhaseBApproval?>,
    loading: MutableState<Boolean>
) {
    try {
        val api = SessionManager.getAuthApi()
        val approvalId = approval.id
        val commentValue = comment.value
        val response = api.rejectPhaseBApproval(
            approvalId,
            mapOf("comment" to commentValue)
        )
        if (response.success) {
            Toast.makeText(context, "已驳回", Toast.LENGTH_SHORT).show()
            // On failure or an exception, the shown list is left unchanged; an exception shows a toast.
            startLoadingJob(activityList, scope, listState, tts)
        }
    } catch (e: Exception) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show()
    } finally {
        // loading is cleared after success, failure, an exception or cancellation.
        updateBooleanState(loading, false)
    }
}
