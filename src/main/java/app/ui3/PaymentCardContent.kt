/*
 * Holds the values of one payment card and exposes its body as a composable lambda over
 * ColumnScope, so a caller can place it inside a card's Column. The lambda reads kind, payee,
 * description and orderNumber when it composes. Kind 0 draws one row whose look depends on payee
 * and description, and every other kind stacks InfoRow entries separated by dividers.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.TextPrimary
import app.theme.WeChatPrimary
import app.ui.CheckCircleIcon
import app.ui.ComposeUtils
import app.ui.PersonIcon

/**
 * Card bodies. Kind 0 is a single row that is highlighted and checked when [payee] equals
 * [description]; any other kind lists payee, optional description and order number.
 */
class PaymentCardContent(
    val kind: Int,
    val payee: String,
    val description: String?,
    val orderNumber: String
) {
    val content: @Composable ColumnScope.() -> Unit = {
        when (kind) {
            // The three payee == description checks below decide the icon tint, the text color and
            // the trailing check icon together. A null description never equals payee, because
            // payee is non-null, so that row stays unhighlighted.
            0 -> Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = PersonIcon,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = if (payee == description) Color(0xFF3B82F6) else WeChatPrimary
                )
                // The row's text is orderNumber; weight(1f) gives it the leftover width, which
                // pushes the check icon to the row's end.
                Text(
                    text = orderNumber,
                    modifier = Modifier.weight(1f),
                    color = if (payee == description) Color(0xFF2563EB) else TextPrimary,
                    fontSize = ComposeUtils.scaledSp(Modifier, 12),
                    fontWeight = FontWeight.Medium
                )
                if (payee == description) {
                    Icon(
                        imageVector = CheckCircleIcon,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color(0xFF3B82F6)
                    )
                }
            }
            else -> Column {
                // Each InfoRow gets a 12% alpha tint and the solid form of the same color, then an
                // icon, a label and the value.
                InfoRow(InfoAccentColor.copy(alpha = 0.12f), InfoAccentColor, PaymentIcons.Payee, "收款方", payee)
                // A null or empty description drops both this divider and its row, so dividers
                // only sit between rows that are shown.
                if (!description.isNullOrEmpty()) {
                    HorizontalDivider(modifier = Modifier.padding(start = 52.dp))
                    InfoRow(
                        Color(0xFFFF9800).copy(alpha = 0.12f),
                        Color(0xFFFF9800),
                        PaymentIcons.Description,
                        "商品描述",
                        description
                    )
                }
                HorizontalDivider(modifier = Modifier.padding(start = 52.dp))
                // Only the order-number row passes the trailing true argument.
                InfoRow(
                    InfoSecondaryColor.copy(alpha = 0.12f),
                    InfoSecondaryColor,
                    PaymentIcons.OrderNumber,
                    "订单编号",
                    orderNumber,
                    true
                )
            }
        }
    }
}
