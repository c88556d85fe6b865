package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.PhaseBApproval

/**
 * Approves [approval] with the comment from [commentState]; on success shows a toast and
 * calls [startLoadingJob]. [loadingState] is cleared afterwards in every case.
 */
suspend fun PhaseBApprovalCommentSubmit(
    approval: PhaseBApproval,
    context: Context,
    commentState: MutableState<String>,
    scope: kotlinx.coroutines.CoroutineScope,
    resultState: MutableState<Boolean>,
    requestCode: Int,
    stateH: MutableState<PhaseBApproval?>,
    loadingState: MutableState<Boolean>
) {
    try {
        val ret = SessionManager.getAuthApi().approvePhaseBApproval(
            approval.id,
            mapOf("comment" to commentState.value)
        )
        // The toast and refresh run only on success; failures are silent, exceptions show a toast.
        if (ret.success) {
            android.widget.Toast.makeText(context, "已通过", android.widget.Toast.LENGTH_SHORT).show()
            startLoadingJob(resultState, scope, stateH, requestCode)
        }
    } catch (e: Exception) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        android.widget.Toast.makeText(context, "操作失败", android.widget.Toast.LENGTH_SHORT).show()
    } finally {
        // loadingState is reset whichever way the request ends, cancellation included.
        updateBooleanState(loadingState, false)
    }
}
