package O0

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui3.fetchTransferDetailTask
import com.belleno.app.data.model.TransferDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Composable blocks over the transfer detail's scope, id, onBack and four states that R8 merged into
 * one class (in no file; written from TransferScreen's call); kind picks the body. Kind 2: the decline
 * dialog's confirm button, which closes the dialog and sends the transfer back (fetchTransferDetailTask).
 */
class TransferDeclineConfirmButton(
    private val scope: CoroutineScope,
    private val transferId: Int,
    private val onBack: () -> Unit,
    private val dialogOpen: MutableState<Boolean>,
    private val busy: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val detail: MutableState<TransferDetail?>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (@Composable { content() } as (Composer, Int) -> Unit)(composer, changed)

    @Composable
    private fun content() {
        if (kind == 2) {
            TextButton({
                dialogOpen.value = false
                scope.launch { fetchTransferDetailTask(transferId, onBack, busy, error, detail) }
            }) { Text("退回") }
        }
    }
}
