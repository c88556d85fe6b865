package app.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belleno.app.data.model.ShopLedgerEntryData
import com.belleno.app.data.model.ShopOrgData

/**
 * Card bodies by kind, in the compiled form of a ColumnScope content lambda; no file holds them: written from
 * ListItemRenderer2's calls (13 a ledger entry, 14 an organisation), as the shop's written lists show the same data.
 */
class ComposeCardLambda(private val kind: Int, private val value: Any?) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) =
        (@Composable { content() } as (Composer, Int) -> Unit)(composer, changed)

    @Composable
    private fun content() {
        when (kind) {
            13 -> {
                val entry = value as ShopLedgerEntryData
                Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(entry.remark ?: entry.refType, fontSize = 14.sp)
                        Text("${entry.traceNo}  ${entry.createdAt.orEmpty()}", color = Color.Gray, fontSize = 11.sp)
                    }
                    Text((if (entry.direction == "in") "+" else "-") + String.format("%.2f", entry.amount), fontSize = 15.sp,
                        fontWeight = FontWeight.Bold)
                }
            }
            else -> {
                val org = value as ShopOrgData
                Column(Modifier.padding(12.dp)) {
                    Text(org.name, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                    org.myRole?.let { Text(it, color = Color.Gray, fontSize = 12.sp) }
                }
            }
        }
    }
}
