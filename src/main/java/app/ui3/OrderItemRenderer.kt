/*
 * Holds one lazy-list row and draws it when invoked inside a LazyItemScope. The public
 * constructors set kind and what payload holds, and invoke casts payload back according to kind,
 * so the two must stay in step.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.WalletAccountRow
import app.ui.failureIcon
import app.ui.successIcon
import app.ui.theme.AppColors
import com.belleno.app.data.model.HotelOrder
import com.belleno.app.data.model.WalletAccount

/**
 * Lazy list item content: a hotel order header (kind 0) or a wallet account row (kind 1).
 */
class OrderItemRenderer private constructor(
    val kind: Int,
    val success: Boolean,
    val title: String,
    val color: Color,
    val payload: Any
) {

    /**
     * Order header: kind 0, with the order itself as payload.
     */
    constructor(success: Boolean, color: Color, title: String, order: HotelOrder) :
        this(0, success, title, color, order)

    /**
     * Account row: kind 1. Here title comes before color, unlike the order constructor. The state
     * is kept rather than its value, so the row shows the account as it is when drawn.
     */
    constructor(success: Boolean, title: String, color: Color, accountState: MutableState<WalletAccount?>) :
        this(1, success, title, color, accountState)

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Any kind other than 0 takes the account branch.
        if (kind == 0) {
            val order = payload as HotelOrder
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.cardBackground())
                    .padding(vertical = 28.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // success picks the success or failure icon, and both are tinted with color.
                Icon(
                    imageVector = if (success) successIcon else failureIcon,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = color
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    title,
                    color = AppColors.textPrimary(),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                // The order-number line and its spacer appear only when orderNo holds non-blank
                // text.
                if (order.orderNo.isNotBlank()) {
                    Spacer(Modifier.height(4.dp))
                    Text(
                        "订单号：${order.orderNo}",
                        color = AppColors.textSecondary(),
                        fontSize = 12.sp
                    )
                }
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            val account = (payload as MutableState<WalletAccount?>).value
            WalletAccountRow(account, success, title, color)
        }
    }
}
