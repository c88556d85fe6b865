package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.belleno.app.data.model.TransferDetail

/**
 * The colour of a transfer's status line (dot and text) in the transfer detail (TransferScreen), by
 * the statuses TransferStatusAction names: pending in the warning colour, sent back or expired in the
 * error colour, others in grey. Returns the boxed Color that the screen unboxes.
 */
class StatusColorSupplier(
    private val grey: Long,
    private val warning: Long,
    private val error: Long,
    private val detail: MutableState<TransferDetail?>
) : () -> Any {
    override fun invoke(): Any = Color(
        when (detail.value?.status) {
            "pending" -> warning
            "failed", "expired" -> error
            else -> grey
        }.toULong()
    )
}
