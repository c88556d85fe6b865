/*
 * Renders a rounded card for picking a city: a title, a current-location row showing selectedCity,
 * a grid of the given cities and a button at the end. Nothing is stored here. Every tap hands a
 * string to onCitySelected, and highlighting follows whatever selectedCity the caller passes back.
 * onClick is wired only to the bottom button.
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
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import app.dispatch2.LocationIcon

@Composable
fun CityPickerContent(
    onCitySelected: (String) -> Unit,
    cities: List<String>,
    selectedCity: String,
    onClick: () -> Unit
) {
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = AppColors.getSecondaryColor()
    ) {
        Column(modifier = Modifier.padding(20.dp)) {
            Text(
                text = "选择城市",
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                color = AppColors.getTextColor()
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Tapping this row reports "当前定位", for which the handler fetches the device
            // location. While the selection is empty, the grid highlights "全国". Clip comes
            // before background so the tint follows the rounded corners. Clickable comes before
            // padding so the padded area is tappable too.
            Row(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(HotelScreens.colorPrimary.copy(alpha = 0.06f)).clickable { onCitySelected("当前定位") }.padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = LocationIcon,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = HotelScreens.colorPrimary
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "使用当前定位",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    color = HotelScreens.colorPrimary
                )
                // The weighted spacer takes all leftover width, which pushes the selectedCity text
                // to the row's right edge. An empty selectedCity renders an empty text there.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = selectedCity,
                    fontSize = 12.sp,
                    color = AppColors.getBorderColor()
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = "热门城市",
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                color = AppColors.getBorderColor()
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Four cities per row; short rows are padded with empty weighted slots
            cities.chunked(4).forEach { row ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    for (city in row) {
                        // && binds tighter than ||, so this reads city == selectedCity || (city ==
                        // "全国" && selectedCity.isEmpty()). "全国" is highlighted only while nothing
                        // is selected, and a selectedCity that is not in the list highlights no
                        // cell. If the list holds the same name twice, every copy is highlighted.
                        val selected = city == selectedCity || city == "全国" && selectedCity.isEmpty()
                        // Each cell has weight 1f, so the cells in a row share the width left
                        // after the 8.dp gaps equally. The same modifier order as the location row
                        // keeps the fill and the touch area inside the rounded cell.
                        Box(
                            modifier = Modifier.weight(1f).clip(RoundedCornerShape(8.dp)).background(if (selected) HotelScreens.colorPrimary else AppColors.getSurfaceColor()).clickable { onCitySelected(city) }.padding(vertical = 8.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = city,
                                fontSize = 13.sp,
                                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                                color = if (selected) Color.White else AppColors.getTextColor()
                            )
                        }
                    }
                    // For ten cities, chunked gives rows of 4, 4 and 2. The last row gets two
                    // weighted spacers, so its two cells keep the width of the cells above instead
                    // of each stretching to half the row. A full row gives zero, and repeat(0)
                    // adds nothing. An empty list draws no rows at all.
                    val emptySlots = 4 - row.size
                    repeat(emptySlots) { Spacer(modifier = Modifier.weight(1f)) }
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Each row is already followed by 8.dp. This spacer adds another 8.dp, so the button
            // sits 16.dp below the last row.
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // The button's content comes from DividerSet.buttonContent. Tapping it only calls
                // onClick, never onCitySelected.
                TextButton(
                    onClick = onClick,
                    content = DividerSet.buttonContent
                )
            }
        }
    }
}
