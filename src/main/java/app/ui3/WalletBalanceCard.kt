/*
 * Draws one wallet-balance row made of an icon tile, a label, and the amount pushed toward the end
 * by a weighted spacer. The sufficient flag alone decides the styling. When it is false, the
 * amount takes the theme error color and a small pill-shaped warning appears under it.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.toSp

@Composable
fun ColumnScope.WalletBalanceCard(balance: Double, sufficient: Boolean) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 14.dp)
    ) {
        // The 34dp tile has 8dp rounded corners and is tinted with a 12%-alpha version of the same
        // green its glyph uses; clip comes before background so the tint follows the rounded
        // shape.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(34.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFF4CAF50).copy(alpha = 0.12f))
        ) {
            Text(
                text = "钱",
                fontSize = 14.toSp(),
                color = Color(0xFF4CAF50),
                fontWeight = FontWeight.Bold
            )
        }
        Text(
            text = "柚子余额",
            fontSize = 15.toSp()
        )
        // This weight is RowScope's, so the spacer takes the leftover row width and the amount
        // column ends up at the end.
        Spacer(Modifier.weight(1f))
        Column(
            horizontalAlignment = Alignment.End
        ) {
            // The balance is formatted with exactly two decimals after a yen sign. String.format
            // uses the default locale, so the separator can vary; for example, 12.5 shows as
            // ¥12.50 in an English locale and with a comma in some others.
            Text(
                text = "\u00a5" + "%.2f".format(balance),
                fontSize = 15.toSp(),
                color = if (sufficient) {
                    MaterialTheme.colorScheme.onSurface
                } else {
                    MaterialTheme.colorScheme.error
                },
                fontWeight = FontWeight.SemiBold
            )
            // The gap and the pill are composed only when the balance is insufficient, so
            // otherwise the column is a single line tall.
            if (!sufficient) {
                Spacer(Modifier.height(2.dp))
                // RoundedCornerShape(50) means 50 percent corners, which gives fully rounded pill
                // ends. The background comes before padding, so the tint also covers the 6dp by
                // 2dp inset around the text.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(MaterialTheme.colorScheme.error.copy(alpha = 0.1f))
                        .padding(horizontal = 6.dp, vertical = 2.dp)
                ) {
                    Text(
                        text = "余额不足",
                        fontSize = 10.toSp(),
                        color = MaterialTheme.colorScheme.error
                    )
                }
            }
        }
    }
}
