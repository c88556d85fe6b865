/*
 * Draws the content of an order card as a Function3 taking an ignored scope, a Composer and change
 * flags. invoke wraps content() in a @Composable lambda, casts it to (Composer, Int) -> Unit and
 * calls it with the incoming composer and flags, so composition happens in the caller's composer.
 * kind 0 lists the order's unreviewed items with a review button each. Any other kind hands the
 * whole order to ShopOrderScreens.reviewOrderCard. In both branches onItemClick receives the
 * chosen item.
 */
package app.ui3

import coil.compose.AsyncImage
import app.ui.ShopOrderScreens
import com.belleno.app.data.model.ShopOrder
import com.belleno.app.data.model.ShopOrderItem
import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * 订单卡片内容
 *
 * kind 0: 卡片内未评价的商品列表
 * 其他: 列表中的订单卡片项
 */
internal class OrderCardContent(
    private val kind: Int,
    private val order: ShopOrder,
    private val onItemClick: (ShopOrderItem) -> Unit
) : Function3<Any?, Composer, Int, Unit> {
    /**
     * The scope argument is never read; only composer and changed reach the content.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) =
        (@Composable { content() } as (Composer, Int) -> Unit)(composer, changed)

    @Composable
    private fun content() {
        when (kind) {
            0 -> {
                Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A null orderNo still prints the label followed by an empty number.
                    Text("订单 ${order.orderNo ?: ""}", color = Color.Gray, fontSize = 11.sp)
                    (order.items ?: emptyList()).filter { it.reviewed != true }.forEach { item ->
                        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                            AsyncImage(model = item.productImage, contentDescription = null,
                                modifier = Modifier.size(56.dp).clip(RoundedCornerShape(6.dp)), contentScale = E1.h_2.a)
                            // weight(1f) lets the text column take the space left between the 56dp
                            // image and the button.
                            Column(modifier = Modifier.weight(1f)) {
                                Text(item.productName ?: "", fontSize = 13.sp, overflow = TextOverflow.Ellipsis, maxLines = 2)
                                // The sku line is omitted for both null and empty keys.
                                if (!item.skuKey.isNullOrEmpty()) Text(item.skuKey, color = Color.Gray, fontSize = 10.sp)
                            }
                            // Each button captures its own item, so a click reports exactly the
                            // row's item.
                            Button(
                                onClick = { onItemClick(item) },
                                shape = RoundedCornerShape(50),
                                colors = ButtonDefaults.buttonColors(containerColor = ShopColors.reviewButtonColor),
                                contentPadding = PaddingValues(14.dp, 6.dp, 14.dp, 6.dp),
                                content = OrderCardLambdas.reviewButtonLabel
                            )
                        }
                    }
                }
            }
            else -> {
                // The same onItemClick is passed on, so both kinds report clicks through one
                // callback.
                ShopOrderScreens.reviewOrderCard(order, onItemClick)
            }
        }
    }
}
