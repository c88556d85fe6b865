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
import app.address.formatPrice
import app.address.primaryColor
import app.ui3.MallBrandRow
import app.ui3.RfqCardBody
import com.belleno.app.data.model.PhaseBFlashSale
import com.belleno.app.data.model.PhaseBGroupProduct
import com.belleno.app.data.model.ShopLedgerEntryData
import com.belleno.app.data.model.ShopRFQData
import com.belleno.app.data.model.ShopOrgData

/**
 * Card bodies by kind, in the compiled form of a ColumnScope content lambda; no file holds them: written from
 * ListItemRenderer2's calls (13 a ledger entry, 14 an organisation), as the shop's written lists show the same data,
 * and ListItemRenderer's (12 an inquiry: the RFQ list's RfqCardBody; 15 a flash sale, as the written flash sale page's row showed it;
 * 16 a group's product: its id and price, as the written showProductCard shows them; 17 a brand).
 */
class ComposeCardLambda(private val kind: Int, private val value: Any?) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) =
        (@Composable { content() } as (Composer, Int) -> Unit)(composer, changed)

    @Composable
    private fun content() {
        when (kind) {
            12 -> RfqCardBody(value as ShopRFQData)
            15 -> {
                val sale = value as PhaseBFlashSale
                Row(Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(sale.remark ?: "商品 ${sale.productId}", fontSize = 14.sp, modifier = Modifier.weight(1f))
                    Text("¥${formatPrice(sale.flashPrice)}  已抢 ${sale.soldStock ?: 0}/${sale.totalStock}", fontSize = 13.sp, color = primaryColor)
                }
            }
            16 -> (value as PhaseBGroupProduct).let { Text("#${it.productId}  ¥${it.groupPrice ?: ""}", Modifier.fillMaxWidth().padding(12.dp)) }
            17 -> {
                val brand = value as MallBrandRow
                Column(Modifier.fillMaxWidth().padding(12.dp)) {
                    Text(brand.logoText, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Text(brand.nameCn, fontSize = 15.sp)
                    Text(brand.nameEn, color = Color.Gray, fontSize = 12.sp)
                    Text(brand.tag, color = Color.Gray, fontSize = 11.sp)
                }
            }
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
