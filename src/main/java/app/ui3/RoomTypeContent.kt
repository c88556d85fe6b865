/*
 * Renders one section of a room type's detail view, chosen by mode: a header with the name,
 * attribute chips and breakfast and cancellation lines; a titled description block; that
 * description wrapped in a rounded card; or a titled amenities grid. Callers create one instance
 * per section and invoke it inside a composable. Every section except the bare description starts
 * with a 14 dp spacer and uses 16 dp horizontal padding, so stacked sections keep even gaps.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import com.belleno.app.data.model.HotelRoomType

/**
 * 房型详情的各部分内容，按 mode 选择：
 * mode 0 = 房型基本信息，mode 1 = 房型介绍卡片内容，mode 2 = 房型介绍卡片，其他 = 房间设施
 */
internal class RoomTypeContent(
    private val roomType: HotelRoomType,
    private val mode: Int
) {
    @Composable
    operator fun invoke() {
        // Any mode other than 0, 1 or 2 falls through to amenities, so an out-of-range value still
        // renders a section.
        when (mode) {
            0 -> renderBeds()
            1 -> renderDescription()
            2 -> renderCard()
            else -> renderAmenities()
        }
    }

    @Composable
    private fun renderBeds() {
        Spacer(Modifier.height(14.dp))
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            Text(
                roomType.name.orEmpty(),
                color = AppColors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(10.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Optional attributes add a chip only when non-null, while the guest count chip is
                // always shown.
                roomType.bedType?.let { HotelScreens.renderTitle("🛏 $it") }
                roomType.area?.let { HotelScreens.renderTitle("📐 ${it.toInt()}m²") }
                HotelScreens.renderTitle("👥 ${roomType.maxGuests}人")
                roomType.floor?.let { HotelScreens.renderTitle("🏢 $it") }
            }
            Spacer(Modifier.height(10.dp))
            // Only the exact strings "double" and "single" count as breakfast included. Null or
            // any other value, including a different letter case, shows the no-breakfast text in
            // the tertiary color.
            val breakfastText = when (roomType.breakfast) {
                "double" -> "含双早"; "single" -> "含单早"; else -> "不含早"
            }
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Text(
                    breakfastText,
                    color = if (roomType.breakfast == "double" || roomType.breakfast == "single") HotelScreens.positiveColor else AppColors.textTertiary,
                    fontSize = 12.sp
                )
                // The free-cancellation line appears only when cancellable is true, and
                // cancelBefore is inserted unchanged into the hours label.
                if (roomType.cancellable) {
                    Text(
                        "入住前${roomType.cancelBefore}小时可免费取消",
                        color = HotelScreens.positiveColor,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }

    @Composable
    private fun renderDescription() {
        Column(modifier = Modifier.padding(14.dp)) {
            Text(
                "房型介绍",
                color = AppColors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(8.dp))
            Text(
                roomType.description.orEmpty(),
                color = AppColors.textSecondary,
                fontSize = 14.sp,
                lineHeight = 21.sp
            )
        }
    }

    @Composable
    private fun renderCard() {
        Spacer(Modifier.height(14.dp))
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground)
        ) {
            // Nests a mode-1 instance, so the card body is the same description block, including
            // its 14 dp inner padding.
            RoomTypeContent(roomType, 1)()
        }
    }

    @Composable
    private fun renderAmenities() {
        Spacer(Modifier.height(14.dp))
        Text(
            "房间设施",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppColors.textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(Modifier.height(8.dp))
        // The heading is drawn even when there are no amenities, and the list is passed to the
        // shared tag grid unchanged.
        HotelScreens.renderTagGrid(roomType.amenities, Modifier.padding(horizontal = 16.dp))
    }
}
