package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.belleno.app.data.model.HotelReview

/** A hotel review's row, called in compiled form by ListItemRenderer2 kind 4: HotelScreens.renderReviewItem. */
object RetryLoad {
    @JvmStatic
    fun hotelReviewItem(review: HotelReview, composer: Any?, changed: Int) =
        (@Composable { HotelScreens.renderReviewItem(review) } as (Composer, Int) -> Unit)(composer as Composer, changed)
}
