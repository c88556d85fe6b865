package app.account.ui

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.address.LoadingIndicator
import app.address.OptionRow
import app.address.SubmitReview
import app.address.formatPrice
import app.address.primaryColor
import app.ui.AddressListScreen
import app.ui.CouponCenterScreen
import app.ui.EmptyView
import app.ui.ShopOrderScreens
import app.ui.checkoutScreen
import app.ui.theme.AppColors
import app.ui3.LoadShopOrdersAction
import app.ui3.MerchantApplyScreen
import app.ui3.PendingReviewScreen
import app.ui3.loadShopPoints
import app.ui3.RouteSetter
import app.ui3.TagButton
import app.ui3.TopBar
import app.ui3.UserCenterScreen
import com.belleno.app.data.model.ShopOrder
import com.belleno.app.data.model.ShopOrderItem
import com.belleno.app.data.model.ShopPointsAccount
import com.belleno.app.data.model.ShopPointsLog
import kotlinx.coroutines.launch

/**
 * The body of the shopping route (helper shop). The shop's pages switch on the page key that
 * `RouteSetter` writes ("home", "orders", "detail", ...); the pages whose screens are in the build
 * (or whose loaders are: the orders, the points) show under their key, any other key shows the home, the shop's user centre (`UserCenterScreen`),
 * whose entries open the pages through their RouteSetter kinds. Back on a page returns home
 * (RouteSetter 6), back from an order's detail returns to the orders (16), back at home leaves the shop.
 */
@Composable
fun ShopRoute(onBack: () -> Unit) {
    val page = remember { mutableStateOf("home") }
    val orderTab = remember { mutableIntStateOf(0) }
    val orderId = remember { mutableIntStateOf(0) }
    val reviewItem = remember { mutableStateOf<ShopOrderItem?>(null) }
    @Suppress("UNCHECKED_CAST")
    fun go(kind: Int) = RouteSetter(kind, page) as () -> Unit
    fun orders(tab: Int): () -> Unit = { orderTab.intValue = tab; go(12)() }
    BackHandler(page.value != "home", if (page.value == "detail") go(16) else go(6))
    when (page.value) {
        "addresses" -> AddressListScreen(onBack = go(6))
        "coupon_center" -> CouponCenterScreen(onBack = go(6))
        // After the order the shop goes to its orders (RouteSetter 12).
        "checkout_v2" -> checkoutScreen(onBack = go(6), onSuccess = orders(0))
        "orders" -> OrderListPage(orderTab, onBack = go(6), onOpen = { orderId.intValue = it.id; go(17)() })
        "detail" -> ShopOrderScreens.orderDetailScreen(
            orderId.intValue, onBack = go(16), onRefund = { go(20)() }, onWriteReview = { go(22)() }, onItemClick = {}
        )
        // A pending order's first item not yet reviewed opens the review form over the list.
        "pending_review" -> reviewItem.value?.let { WriteReviewPage(it, onDone = { reviewItem.value = null }) }
            ?: PendingReviewScreen(onBack = go(6), onWrite = { reviewItem.value = it.items.orEmpty().firstOrNull { i -> i.reviewed != true } })
        "points_center" -> PointsPage(onBack = go(6))
        "merchant_apply" -> MerchantApplyScreen(onBack = go(6))
        else -> UserCenterScreen(
            onBack, orders(0), orders(1), orders(2), orders(3), go(22), go(20), go(-1), go(2), go(14), go(1), go(7),
            go(10), go(27), go(5), go(0)
        )
    }
}

/**
 * The review form of an order item (its submit is ShopActionLambda 2's: blank text is refused with a
 * toast, else SubmitReview posts the rating and the text; done after a submitted review or on back).
 */
@Composable
internal fun WriteReviewPage(item: ShopOrderItem, onDone: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val rating = remember { mutableIntStateOf(5) }
    val content = remember { mutableStateOf("") }
    val submitting = remember { mutableStateOf(false) }
    val images = remember { mutableStateListOf<String>() }
    BackHandler(onBack = onDone)
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        TopBar("写评价", onDone)
        Column(Modifier.fillMaxWidth().background(AppColors.cardBackground).padding(16.dp)) {
            Text(item.productName ?: "—", fontSize = 14.sp, color = AppColors.textColor)
            Row {
                for (star in 1..5) {
                    Text(if (star <= rating.intValue) "★" else "☆", fontSize = 24.sp, color = primaryColor,
                        modifier = Modifier.clickable { rating.intValue = star }.padding(4.dp))
                }
            }
            OutlinedTextField(content.value, { content.value = it }, Modifier.fillMaxWidth(), placeholder = { Text("分享你的使用感受") })
            OptionRow("提交评价", {
                if (content.value.isBlank()) Toast.makeText(context, "请填写评价内容", 0).show()
                else scope.launch { SubmitReview(item.id, images, context, onDone, submitting, rating, content) }
            }, Modifier.fillMaxWidth().padding(top = 12.dp).height(44.dp), enabled = !submitting.value)
        }
    }
}

/** The shop's points (RouteSetter 14): the balance and the first page of the log, as loadShopPoints loads them. */
@Composable
private fun PointsPage(onBack: () -> Unit) {
    val account = remember { mutableStateOf<ShopPointsAccount?>(null) }
    val logs = remember { mutableStateOf<List<ShopPointsLog>>(emptyList()) }
    val loading = remember { mutableStateOf(true) }
    LaunchedEffect(Unit) { loadShopPoints(account, logs, loading) }
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        TopBar("积分", onBack)
        Text("可用积分 ${account.value?.balance ?: 0}", fontSize = 18.sp, color = AppColors.textColor,
            modifier = Modifier.fillMaxWidth().background(AppColors.cardBackground).padding(16.dp))
        when {
            loading.value -> LoadingIndicator()
            logs.value.isEmpty() -> EmptyView("暂无积分记录")
            else -> LazyColumn(Modifier.fillMaxSize()) {
                items(logs.value) { log ->
                    Row(Modifier.fillMaxWidth().background(AppColors.cardBackground).padding(16.dp)) {
                        Text(log.description ?: log.type, fontSize = 14.sp, color = AppColors.textColor, modifier = Modifier.weight(1f))
                        Text(if (log.delta > 0) "+${log.delta}" else "${log.delta}", fontSize = 14.sp, color = primaryColor)
                    }
                    HorizontalDivider(color = AppColors.outlineColor)
                }
            }
        }
    }
}

/** The order status tabs of the orders page: label and the status sent to GET /api/shop/orders (blank: all). */
private val orderTabs = listOf("全部" to "", "待付款" to "pending_payment", "待发货" to "pending_shipment", "待收货" to "shipped", "已完成" to "completed")

/** The shop's orders (RouteSetter 12, 16): a status tab row over the first page that LoadShopOrdersAction loads. */
@Composable
private fun OrderListPage(tab: MutableIntState, onBack: () -> Unit, onOpen: (ShopOrder) -> Unit) {
    val list = remember { mutableStateOf<List<Any?>>(emptyList()) }
    val loading = remember { mutableStateOf(true) }
    LaunchedEffect(tab.intValue) {
        loading.value = true
        LoadShopOrdersAction(orderTabs, tab, list, loading)()
    }
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        TopBar("我的订单", onBack)
        Row(Modifier.fillMaxWidth().background(AppColors.surfaceColor).padding(8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            orderTabs.forEachIndexed { i, (label, _) -> TagButton(label, tab.intValue == i, onClick = { tab.intValue = i }) }
        }
        val orders = list.value.filterIsInstance<ShopOrder>()
        when {
            loading.value -> LoadingIndicator()
            orders.isEmpty() -> EmptyView("暂无订单")
            else -> LazyColumn(Modifier.fillMaxSize()) {
                items(orders) { order ->
                    Column(Modifier.fillMaxWidth().background(AppColors.cardBackground).clickable { onOpen(order) }.padding(16.dp)) {
                        Row {
                            Text("订单号: ${order.orderNo ?: ""}", fontSize = 12.sp, color = AppColors.hintColor, modifier = Modifier.weight(1f))
                            Text(orderStatusLabel(order.status), fontSize = 12.sp, color = primaryColor)
                        }
                        for (item in order.items.orEmpty()) Text("${item.productName ?: "—"} ×${item.quantity}", fontSize = 14.sp, color = AppColors.textColor)
                        Text("实付 ¥${formatPrice(order.totalAmount)}", fontSize = 13.sp, color = AppColors.textColor)
                    }
                    HorizontalDivider(color = AppColors.outlineColor)
                }
            }
        }
    }
}

/** An order's status as the order card shows it; an unknown one as it is. */
internal fun orderStatusLabel(status: String?): String = when (status) {
    "completed" -> "已完成"
    "pending_shipment" -> "待发货"
    "refunded" -> "已退款"
    "refunding" -> "退款中"
    "pending_payment" -> "待付款"
    "cancelled" -> "已取消"
    "shipped" -> "待收货"
    else -> status ?: ""
}
