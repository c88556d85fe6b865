/*
 * Adds the hotel room detail sections to a lazy list in a fixed order: room card, date row, coupon
 * block, booking form and price breakdown, plus a note block only when a note is present. Each
 * section reads and writes the MutableState holders passed in. Sections that share a holder, such
 * as couponState in both the coupon block and the price breakdown, see each other's changes.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.HotelRoomType

internal class HotelDetailContent(
    val selectedRoomState: MutableState<HotelRoomType?>,
    val roomType: HotelRoomType,
    val priceState: MutableState<Int>,
    val countState: MutableState<Int>,
    val nights: Int,
    val guestsState: MutableState<String?>,
    val dateState: MutableState<Pair<String?, Long?>>,
    val couponState: MutableState<Pair<String?, Int>?>,
    val bedState: MutableState<String?>,
    val breakfastState: MutableState<String?>,
    val cancelState: MutableState<String?>,
    val totalPrice: Double,
    val noteState: MutableState<String?>
) : LazyListScope.() -> Unit {

    /**
     * Fields are copied to locals before each item, so the item lambdas capture plain values
     * rather than this.
     */
    override fun invoke(scope: LazyListScope) {
        val selectedRoomState = this.selectedRoomState
        val roomType = this.roomType

        scope.item {
            HotelRoomCard(selectedRoomState, roomType, 1)(this)
        }

        val countState = this.countState
        val dateState = this.dateState
        val priceState = this.priceState
        val nights = this.nights
        val guestsState = this.guestsState

        scope.item {
            DateRowContent(priceState, countState, nights, guestsState, dateState, 1)(this)
        }

        val couponState = this.couponState

        scope.item {
            ComposeLambda(0, couponState)(this)
        }

        val breakfastState = this.breakfastState
        val cancelState = this.cancelState
        val bedState = this.bedState

        scope.item {
            BookingFormContent(1, bedState, breakfastState, cancelState)(this)
        }

        val totalPrice = this.totalPrice

        scope.item {
            PriceDetailLambda(roomType, nights, couponState, totalPrice, 1)(this)
        }

        val noteState = this.noteState

        // Checked once, when the list content is built. The note item exists only if noteState
        // held a value at that time, so a note set later appears only after this builder runs
        // again.
        if (noteState.value != null) {
            scope.item {
                ComposeLambda(1, noteState)(this)
            }
        }
    }
}
