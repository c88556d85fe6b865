package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belleno.app.data.model.PhaseBGroupbuy
import com.belleno.app.data.model.ShopProduct

/**
 * Card bodies in the compiled form of a ColumnScope content lambda, written from ListItemRenderer's calls: no file
 * holds them. ProductItemContent 0 is a product of the shop's lists (name and price, as the shop's rows show them).
 */
class ProductItemContent(private val kind: Int, private val product: Any?) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) =
        (@Composable { ProductBody(product as ShopProduct) } as (Composer, Int) -> Unit)(composer, changed)
}

/** ProductButtonContent 1: a group buy (ListItemRenderer 12): its price and how many have joined of the target. */
class ProductButtonContent(private val value: Any?, private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) =
        (@Composable { GroupbuyBody(value as PhaseBGroupbuy) } as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
fun ProductBody(product: ShopProduct) {
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        Text(product.name, fontSize = 14.sp, maxLines = 2)
        Text("¥${product.price}", color = Color(0xFFFF5000), fontSize = 15.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
private fun GroupbuyBody(groupbuy: PhaseBGroupbuy) {
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        Text("#${groupbuy.productId}  ¥${groupbuy.groupPrice}", fontSize = 14.sp, fontWeight = FontWeight.Bold)
        Text("已拼 ${groupbuy.currentCount}/${groupbuy.targetCount}", color = Color.Gray, fontSize = 12.sp)
    }
}
