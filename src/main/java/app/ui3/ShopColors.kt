package app.ui3

import androidx.compose.ui.graphics.Color

/** Written from its callers (OrderCardContent 0's review button; ActionButtonContent 5, 6, 15, 16: 待评价, 退款, 收藏夹, the purchase tabs): the shop's accent colours. */
object ShopColors {
    val reviewButtonColor = Color(0xFFFF5000)
    /** The same accent as the packed long that the compiled-form texts take. */
    @JvmField val accent: Long = reviewButtonColor.value.toLong()
}
