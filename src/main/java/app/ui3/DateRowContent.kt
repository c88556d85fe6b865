/*
 * Draws a hotel stay's check-in and check-out dates as two tappable tiles, with an arrow and the
 * night count between them. Tapping a tile only sets its picker flag to true. The caller owns
 * every MutableState passed in and must show the picker and write the chosen date back. Compose
 * re-reads checkIn and checkOut on each recomposition. The night count is a plain Int shown as
 * given and is not worked out from the two dates here.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/**
 * The class never writes the date strings, and it only ever sets the picker flags to true, so
 * clearing them after a picker closes falls to the owner of those states.
 */
internal class DateRowContent(
    private val showCheckInPicker: MutableState<Boolean>,
    private val checkIn: MutableState<String>,
    private val nights: Int,
    private val showCheckOutPicker: MutableState<Boolean>,
    private val checkOut: MutableState<String>,
    private val mode: Int
) {
    // Mode 0 renders the card's inner content; any other mode renders the list item wrapping the card.
    @Composable
    fun Content() {
        when (mode) {
            0 -> CardContent()
            else -> CardBody()
        }
    }

    /**
     * The layout is a header row, a 14dp gap, then the date row; CardBody reuses it unchanged, so
     * both modes look the same inside.
     */
    @Composable
    private fun CardContent() {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Filled.DateRange, contentDescription = null, modifier = Modifier.size(13.dp), tint = HotelScreens.accentColor)
                Spacer(Modifier.width(6.dp))
                Text("入住 / 退房日期", color = AppColors.getOnSurfaceColor(), fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.height(14.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both tiles take weight 1f, so they split evenly what the fixed 54dp middle
                // column leaves. On a 328dp row, each tile gets 137dp. Clip comes before
                // background, so the tint gets the rounded corners even though it is drawn with
                // RectangleShape. Clickable comes before padding, so the whole tile, padding
                // included, takes the tap. The click lambda sits in remember, so the same instance
                // is kept across recompositions.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .background(HotelScreens.accentColor.copy(alpha = 0.06f), RectangleShape)
                        .clickable(onClick = remember { { showCheckInPicker.value = true } })
                        .padding(vertical = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("入住", color = AppColors.getOnSurfaceVariantColor(), fontSize = 12.sp)
                        Text(checkIn.value, color = AppColors.getOnSurfaceColor(), fontSize = 17.sp, fontWeight = FontWeight.Medium)
                        // The weekday is worked out from the displayed date string on every
                        // recomposition, so it changes whenever checkIn.value changes.
                        Text("周" + HotelScreens.getWeekdayChinese(checkIn.value), color = AppColors.getOnSurfaceVariantColor(), fontSize = 11.sp)
                    }
                }
                // The middle column's width is fixed at 54dp and takes no weight, so the arrow and
                // label stay centred between the two tiles.
                Column(
                    modifier = Modifier.width(54.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(Icons.Filled.ArrowForward, contentDescription = null, modifier = Modifier.size(16.dp), tint = HotelScreens.accentColor)
                    Spacer(Modifier.height(2.dp))
                    // The night count is written with the 晚 suffix, so 3 shows as "3晚".
                    Text("${nights}晚", color = HotelScreens.accentColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .background(HotelScreens.accentColor.copy(alpha = 0.06f), RectangleShape)
                        .clickable(onClick = remember { { showCheckOutPicker.value = true } })
                        .padding(vertical = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("退房", color = AppColors.getOnSurfaceVariantColor(), fontSize = 12.sp)
                        Text(checkOut.value, color = AppColors.getOnSurfaceColor(), fontSize = 17.sp, fontWeight = FontWeight.Medium)
                        // The check-out weekday is worked out the same way as the check-in one,
                        // from checkOut.value.
                        Text("周" + HotelScreens.getWeekdayChinese(checkOut.value), color = AppColors.getOnSurfaceVariantColor(), fontSize = 11.sp)
                    }
                }
            }
        }
    }

    @Composable
    private fun CardBody() {
        // The card gives the shared column 14dp corners and the secondary colour, and the column's
        // own 16dp padding sits inside it.
        Card(
            modifier = Modifier,
            shape = RoundedCornerShape(14.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.getSecondaryColor())
        ) {
            CardContent()
        }
    }
}
