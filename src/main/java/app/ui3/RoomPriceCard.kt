/*
 * Shows a room type's reference prices as a card: a heading built from the check-in and check-out
 * dates, then one row per price-calendar entry with its date on the left and its price and
 * available count on the right. The public entry point adds a gap above the card.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import com.belleno.app.data.model.HotelRoomType

object RoomPriceCardUtils {

    /**
     * Emits two siblings into the caller's layout, a 14 dp spacer and then the card, so the gap
     * appears as vertical space only when the caller stacks them in a column.
     */
    @Composable
    fun RoomPriceCard(
        roomType: HotelRoomType,
        checkInDate: MutableState<String>,
        checkOutDate: MutableState<String>
    ) {
        Spacer(modifier = Modifier.Companion.height(14.dp))
        RoomPriceCard2(roomType, checkInDate, checkOutDate)
    }

    @Composable
    private fun RoomPriceCard2(
        roomType: HotelRoomType,
        checkInDate: MutableState<String>,
        checkOutDate: MutableState<String>
    ) {
        // The horizontal padding insets the card 16 dp from both edges of its parent.
        Card(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground)
        ) {
            Column(
                modifier = Modifier.Companion.padding(14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Companion.Start
            ) {
                // Reading both date states here makes the heading recompose whenever either date
                // changes; the states are only read, never written.
                Text(
                    text = "参考价（${checkInDate.value} 至 ${checkOutDate.value}）",
                    color = AppColors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Companion.Bold
                )
                Spacer(modifier = Modifier.Companion.height(8.dp))
                // Only the first 14 calendar entries are shown
                roomType.priceCalendar.take(14).forEach { item ->
                    Row(
                        modifier = Modifier.Companion
                            .fillMaxWidth()
                            .padding(vertical = 4.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // SpaceBetween keeps the date at the start of each row and the price text
                        // at the end.
                        Text(item.date, color = AppColors.textPrimary, fontSize = 13.sp)
                        // toInt drops the fractional part, so a price of 299.9 shows as ¥299,
                        // followed by the available room count.
                        Text(
                            text = "¥${item.price.toInt()} · 可订${item.available}间",
                            color = AppColors.textSecondary,
                            fontSize = 13.sp
                        )
                    }
                }
            }
        }
    }
}
