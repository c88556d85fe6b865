package app.ui3

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Button contents (they get the button's RowScope) over one captured flag, written from the transfer detail's call (TransferScreen);
 * kind picks the body. Kind 7: the accept button's label, 收款, or a small spinner while the
 * request that the flag tracks runs.
 */
class ComposeCallbacks(private val busy: Boolean, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = (@Composable { content() } as (Composer, Int) -> Unit)(composer, changed)

    @Composable
    private fun content() {
        when (kind) {
            7 -> if (busy) CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp) else Text("收款")
            else -> {}
        }
    }
}
