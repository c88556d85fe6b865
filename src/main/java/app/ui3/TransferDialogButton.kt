package app.ui3

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The transfer detail's dialog buttons that only close their dialog (the Boolean state that keeps it
 * open); kind picks the label: 8 the decline dialog's cancel, 9 the notice's confirm, 10 its cancel.
 * TransferScreen builds them as DialogButtonContent(kind, state), another R8 group under the name of
 * the built app.ui3.DialogButtonContent, which takes the kind alone.
 */
class TransferDialogButton(private val kind: Int, private val open: MutableState<Boolean>) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (@Composable { content() } as (Composer, Int) -> Unit)(composer, changed)

    @Composable
    private fun content() {
        TextButton({ open.value = false }) { Text(if (kind == 9) "确定" else "取消") }
    }
}
