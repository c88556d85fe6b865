/*
 * Builds a Compose column of label and value rows for one part of a HotelOrder, with invoke
 * picking the part from kind. Each section calls renderInfoRow from HotelScreens and puts an
 * indented divider before every row except the first. Optional rows bring their own divider, so it
 * appears only when the row does. Missing names show a dash, and blank optional fields are left
 * out entirely.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui3.HotelScreens.renderInfoRow
import com.belleno.app.data.model.HotelOrder

/**
 * Renders one section of a hotel order's details: 0 = stay info, 1 = payment info, otherwise = timestamps.
 */
class HotelOrderContent(val order: HotelOrder, val kind: Int) {
    @Composable
    operator fun invoke() {
        // Any kind other than 0 or 1, such as 2 or -1, falls through to the timestamp section.
        when (kind) {
            0 -> renderOrderInfo(order)
            1 -> renderPriceInfo(order)
            else -> renderTimeInfo(order)
        }
    }

    @Composable
    private fun renderOrderInfo(order: HotelOrder) {
        Column(modifier = Modifier) {
            val hotel = order.hotel
            val hotelName = hotel?.name ?: "—"
            renderInfoRow("酒店", hotelName)
            HorizontalDivider(modifier = Modifier.padding(start = 16.dp), color = AppColors.hintColor)
            val roomType = order.roomType
            val roomName = roomType?.name ?: "—"
            renderInfoRow("房型", roomName)
            HorizontalDivider(modifier = Modifier.padding(start = 16.dp), color = AppColors.hintColor)
            renderInfoRow("入住", order.checkIn)
            HorizontalDivider(modifier = Modifier.padding(start = 16.dp), color = AppColors.hintColor)
            renderInfoRow("退房", order.checkOut)
            HorizontalDivider(modifier = Modifier.padding(start = 16.dp), color = AppColors.hintColor)
            // Merges two fields into one row: roomCount 2 and nights 3 give "2间 · 3晚".
            renderInfoRow("间数", "${order.roomCount}间 · ${order.nights}晚")
            HorizontalDivider(modifier = Modifier.padding(start = 16.dp), color = AppColors.hintColor)
            val guestName = order.guestName
            // Unlike phone and special request below, the guest row always appears, showing a dash
            // when the name is null or blank.
            renderInfoRow("入住人", if (guestName.isNullOrBlank()) "—" else guestName)
            val guestPhone = order.guestPhone
            if (!guestPhone.isNullOrBlank()) {
                HorizontalDivider(modifier = Modifier.padding(start = 16.dp), color = AppColors.hintColor)
                renderInfoRow("联系电话", guestPhone)
            }
            val specialRequest = order.specialRequest
            if (!specialRequest.isNullOrBlank()) {
                HorizontalDivider(modifier = Modifier.padding(start = 16.dp), color = AppColors.hintColor)
                renderInfoRow("特殊要求", specialRequest)
            }
        }
    }

    @Composable
    private fun renderPriceInfo(order: HotelOrder) {
        Column(modifier = Modifier) {
            // The total always shows two decimals, so 128.5 renders as ¥128.50.
            renderInfoRow("订单金额", String.format("¥%.2f", order.totalPrice))
            // The paid and refund rows appear only for strictly positive amounts, so a zero amount
            // hides them.
            if (order.paidAmount > 0.0) {
                HorizontalDivider(modifier = Modifier.padding(start = 16.dp), color = AppColors.hintColor)
                renderInfoRow("实付金额", String.format("¥%.2f", order.paidAmount), isHighlight = true)
            }
            if (order.refundAmount > 0.0) {
                HorizontalDivider(modifier = Modifier.padding(start = 16.dp), color = AppColors.hintColor)
                renderInfoRow("退款金额", String.format("¥%.2f", order.refundAmount))
            }
            val payMethod = order.payMethod
            if (!payMethod.isNullOrBlank()) {
                HorizontalDivider(modifier = Modifier.padding(start = 16.dp), color = AppColors.hintColor)
                // The stored value "wallet" maps to a display name, and any other method is shown
                // as stored.
                renderInfoRow("支付方式", if (payMethod == "wallet") "柚子支付" else payMethod)
            }
        }
    }

    @Composable
    private fun renderTimeInfo(order: HotelOrder) {
        // The created row has no leading divider because it is the first possible row. If
        // createdAt is blank, the paid row still opens with a divider.
        Column(modifier = Modifier) {
            val createdAt = order.createdAt
            if (!createdAt.isNullOrBlank()) {
                // Keeps the first 16 characters and swaps T for a space, so YYYY-MM-DDThh:mm:ss
                // becomes YYYY-MM-DD hh:mm. Shorter strings are kept whole.
                val createdText = createdAt.take(16)
                renderInfoRow("下单时间", createdText.replace("T", " ", false))
            }
            val paidAt = order.paidAt
            if (!paidAt.isNullOrBlank()) {
                HorizontalDivider(modifier = Modifier.padding(start = 16.dp), color = AppColors.hintColor)
                val paidText = paidAt.take(16)
                renderInfoRow("支付时间", paidText.replace("T", " ", false))
            }
            val cancelledAt = order.cancelledAt
            if (!cancelledAt.isNullOrBlank()) {
                HorizontalDivider(modifier = Modifier.padding(start = 16.dp), color = AppColors.hintColor)
                val cancelledText = cancelledAt.take(16)
                renderInfoRow("取消时间", cancelledText.replace("T", " ", false))
            }
        }
    }
}
