/*
 * Draws one card for a hotel room type inside a lazy list. The card shows an optional cover
 * thumbnail from the shared hotel state, then the hotel name, the room type name and a row of
 * small tags. The public HotelRoomCard only sets the card shape and background, and it delegates
 * the layout to the private HotelRoomCardContent in the card's column scope. The hotel and the
 * room type may both be null, in which case every text falls back to an empty string and the tags
 * are omitted.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.belleno.app.data.model.Hotel
import com.belleno.app.data.model.HotelRoomType
import app.ui.theme.AppColors

/**
 * 酒店房间类型卡片组件。
 */
@Composable
internal fun LazyItemScope.HotelRoomCard(
    hotelState: MutableState<Hotel?>,
    roomType: HotelRoomType?
) {
    Card(
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground())
    ) {
        // Card's content lambda supplies the ColumnScope that this extension function needs as its
        // receiver.
        HotelRoomCardContent(hotelState, roomType)
    }
}

@Composable
private fun ColumnScope.HotelRoomCardContent(
    hotelState: MutableState<Hotel?>,
    roomType: HotelRoomType?
) {
    Row(
        modifier = Modifier.padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 有封面图时才显示缩略图
        val coverImage = hotelState.value?.coverImage
        // A null or whitespace-only cover URL skips both the image and its spacer, so the text
        // column starts right at the card padding.
        if (coverImage != null && coverImage.isNotBlank()) {
            AsyncImage(
                model = hotelState.value?.coverImage,
                contentDescription = null,
                modifier = Modifier
                    .size(70.dp)
                    .clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(12.dp))
        }
        // Weight 1 lets the text column take all the width left after the 70 dp thumbnail and 12
        // dp gap, so long names ellipsize instead of pushing the card wider.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = hotelState.value?.name ?: "",
                color = AppColors.textPrimary(),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(Modifier.height(2.dp))
            Text(
                text = roomType?.name ?: "",
                color = roomTypeTextColor,
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(Modifier.height(4.dp))
            // 床型与早餐标签
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // The bed tag appears whenever bedType is non-null, whatever its content.
                if (roomType?.bedType != null) {
                    Text(
                        text = "\uD83D\uDECF " + roomType.bedType,
                        color = AppColors.textSecondary(),
                        fontSize = 11.sp
                    )
                }
                // The breakfast tag is shown for any non-null value other than the literal "none".
                if (roomType?.breakfast != null && roomType.breakfast != "none") {
                    Text(
                        text = "含早",
                        color = breakfastTagColor,
                        fontSize = 11.sp
                    )
                }
            }
        }
    }
}
