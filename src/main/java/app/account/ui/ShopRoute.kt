package app.account.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.address.TopAppBar
import app.ui.AddressListScreen
import app.ui.CouponCenterScreen
import app.ui.theme.AppColors
import app.ui3.RouteSetter

/**
 * The body of the shopping route (helper shop). The shop's own screen (`ShopScreensKt`: its home,
 * cart and user centre) is in no file; its pages switch on the page key that `RouteSetter` writes
 * ("home", "addresses", ...). The pages whose screens are in the build show under their key, and
 * the home lists them, each opened through its RouteSetter kind. Back on a page returns home
 * (RouteSetter 6), back at home leaves the shop.
 */
@Composable
fun ShopRoute(onBack: () -> Unit) {
    val page = remember { mutableStateOf("home") }
    @Suppress("UNCHECKED_CAST")
    fun go(kind: Int) = RouteSetter(kind, page) as () -> Unit
    BackHandler(page.value != "home", go(6))
    when (page.value) {
        "addresses" -> AddressListScreen(onBack = go(6))
        "coupon_center" -> CouponCenterScreen(onBack = go(6))
        else -> Column(Modifier.fillMaxSize().background(AppColors.background)) {
            TopAppBar("购物", onBack)
            for ((title, kind) in listOf("收货地址" to 1, "领券中心" to 2)) {
                Text(
                    title, color = AppColors.textPrimary, fontSize = 15.sp,
                    modifier = Modifier.fillMaxWidth().background(AppColors.surfaceColor).clickable(onClick = go(kind)).padding(16.dp)
                )
                HorizontalDivider(color = AppColors.outlineColor)
            }
        }
    }
}
