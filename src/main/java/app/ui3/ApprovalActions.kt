package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.belleno.app.data.model.PhaseBApproval
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The approval detail's actions, whose row is in the out ApprovalFormContent.java; the states and the scope are
 * showApprovalDetail's (the reload hides this row, so it runs in the page's scope).
 * A pending approval is approved with the comment (LaunchApprovalAction 1) or rejected through the
 * page's deny dialog (its 0, with the reason); an approved one is paid with the pay password (PayPasswordSubmitter).
 * Each reloads the approval on success; the server says who may.
 */
@Composable
fun ApprovalActions(
    current: PhaseBApproval,
    id: Int,
    scope: CoroutineScope,
    approval: MutableState<PhaseBApproval?>,
    loading: MutableState<Boolean>,
    submitting: MutableState<Boolean>,
    comment: MutableState<String>,
    denyDialogOpen: MutableState<Boolean>
) {
    val context = LocalContext.current
    val payDialogOpen = remember { mutableStateOf(false) }
    val payPassword = remember { mutableStateOf("") }
    if (current.status == "pending") Column {
        OutlinedTextField(value = comment.value, onValueChange = { comment.value = it }, label = { Text("审批意见") })
        Row {
            @Suppress("UNCHECKED_CAST")
            TextButton(onClick = LaunchApprovalAction(scope, submitting, current, context, comment, loading, id, approval, 1) as () -> Unit,
                enabled = !submitting.value) { Text("通过") }
            TextButton(onClick = { denyDialogOpen.value = true }, enabled = !submitting.value) { Text("驳回") }
        }
    }
    if (current.status == "approved") TextButton(onClick = { payDialogOpen.value = true }, enabled = !submitting.value) { Text("付款") }
    if (payDialogOpen.value) AlertDialog(
        onDismissRequest = { payDialogOpen.value = false },
        confirmButton = {
            TextButton(onClick = {
                updateBooleanState(submitting, true)
                scope.launch { PayPasswordSubmitter(current, context, payPassword, payDialogOpen, scope, loading, id, approval, submitting).submit() }
            }, enabled = !submitting.value) { Text("确认付款") }
        },
        title = { Text("输入支付密码") },
        text = { OutlinedTextField(value = payPassword.value, onValueChange = { payPassword.value = it }) }
    )
}
