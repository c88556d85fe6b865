package app.ui3

import androidx.compose.ui.graphics.Color

/** Written from its caller (OrderCardContent 0's review button): the shop's accent colours. */
object ShopColors {
    val reviewButtonColor = Color(0xFFFF5000)
}
