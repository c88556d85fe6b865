package app.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/**
 * Contents of an AnimatedVisibility over one String state, written from the transfer detail's call
 * (TransferScreen); kind picks the body. Kind 11: the accept's or decline's error message.
 */
class ErrorMessageContent(private val kind: Int, private val message: MutableState<String?>) : (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = (@Composable { content() } as (Composer, Int) -> Unit)(composer, changed)

    @Composable
    private fun content() {
        if (kind == 11) {
            Text(message.value ?: "", Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp), color = AppColors.Danger,
                fontSize = 14.sp, textAlign = TextAlign.Center)
        }
    }
}
