/*
 * Builds a Color2 from one of three constructor values chosen by the current transfer's status:
 * pending, completed, or anything else, which includes having no transfer at all.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.TransferDetail
import graphicslayer.Color2

class TransferAmountSupplier(
    private val pendingAmount: Long,
    private val completedAmount: Long,
    private val defaultAmount: Long,
    private val transferState: MutableState<TransferDetail?>
) : () -> Color2 {
    override fun invoke(): Color2 {
        return Color2(
            when (transferState.value?.status) {
                "pending" -> pendingAmount
                "completed" -> completedAmount
                else -> defaultAmount
            }
        )
    }
}
