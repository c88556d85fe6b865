package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belleno.app.data.model.PhaseBApproval

/**
 * A purchase approval's status card body, in the compiled form of a ColumnScope content lambda (ApprovalContent 0
 * builds it with kind 8, the only kind any file names); no file holds it: written from that call, the status text on
 * its gradient with the approval's amount.
 */
class StatusCardContent(
    private val brush: Brush,
    private val text: String,
    private val approval: PhaseBApproval,
    private val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) =
        (@Composable { content() } as (Composer, Int) -> Unit)(composer, changed)

    @Composable
    private fun content() {
        Column(Modifier.fillMaxWidth().background(brush).padding(16.dp)) {
            Text(text, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text("¥${"%.2f".format(approval.amount)}", color = Color.White, fontSize = 14.sp)
        }
    }
}
