package app.account.ui

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll // the home's entries row scrolls
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.runtime.MutableState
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
import app.address.formatPrice
import app.address.primaryColor
import app.ui.AddressListScreen
import app.ui.CouponCenterScreen
import app.ui.EmptyView
import app.ui.ShopOrderScreens
import app.ui.checkoutScreen
import app.ui.theme.AppColors
import app.address.LoadReviews
import app.ui3.ShopActionHandler
import app.ui3.RefundListLoader
import app.ui3.AddToCartRoutine
import app.ui3.ProductListLoader
import app.ui3.FetchListRoutine
import app.ui3.ScreenSectionLambda
import app.ui3.LoadListCoroutine
import app.ui3.LoadListTask
import app.ui3.LoadShopProductsCoroutine
import app.ui3.MerchantLoader
import app.ui3.ProductLoadTask
import app.ui3.ShopProductCoroutine
import app.ui3.SubmitAction
import app.ui3.shopCategoryLoader
import app.ui3.loadPhaseCacheCoroutine
import app.ui3.ListLoader
import app.ui3.LoadShopOrdersAction
import app.ui3.MerchantApplyScreen
import app.ui3.PendingReviewScreen
import app.ui3.loadShopPoints
import app.ui3.RouteSetter
import app.ui3.TagButton
import app.ui3.TopBar
import app.ui3.UserCenterScreen
import app.ui3.UriPickHandler
import com.belleno.app.data.model.PhaseBFlashSale
import com.belleno.app.data.model.ShopLedgerEntryData
import com.belleno.app.data.model.ShopMerchant
import com.belleno.app.data.model.ShopOrgData
import com.belleno.app.data.model.ShopCartItem
import com.belleno.app.data.model.ShopCategory
import com.belleno.app.data.model.ShopProduct
import com.belleno.app.data.model.ShopReview
import com.belleno.app.data.model.ShopOrder
import com.belleno.app.data.model.ShopOrderItem
import com.belleno.app.data.model.ShopPointsAccount
import com.belleno.app.data.model.ShopPointsLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.Checkbox
import androidx.compose.material3.TextButton
import app.ui3.ShopCartToggleCallback
import app.ui3.CartItemAction
import app.ui3.RfqDetailScreen
import app.ui3.ProcessCoroutine
import app.ui3.RefundContent
import app.ui3.refundCancelTask
import app.ui3.RefundCard
import app.ui2.ListContentBuilder
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.api.SessionManager
import com.belleno.app.data.model.ShopOrderRefund
import app.ui3.RfqListScreen
import app.ui3.ResetStateAction
import app.ui3.showApprovalDetail
import app.ui3.showGroupBuyDetail
import app.ui3.showMyGroupBuys
import app.ui3.showApprovalList

/**
 * The body of the shopping route. The shop's pages switch on the page key that
 * `RouteSetter` writes ("home", "orders", "detail", ...); the pages whose screens are in the build
 * (or whose loaders are: the orders, the points) show under their key; "home" is the shop's home
 * (categories and products, entries to the user centre and the cart), any other key shows the shop's
 * user centre (`UserCenterScreen`), whose entries open the pages through their RouteSetter kinds. Back on a page returns home
 * (RouteSetter 6), back from an order's detail returns to the orders (16), back at home leaves the shop.
 */
@Composable
fun ShopRoute(onBack: () -> Unit, onContact: () -> Unit = {}) {
    val page = remember { mutableStateOf("home") }
    val orderTab = remember { mutableIntStateOf(0) }
    val orderId = remember { mutableIntStateOf(0) }
    val reviewItem = remember { mutableStateOf<ShopOrderItem?>(null) }
    val productId = remember { mutableIntStateOf(0) }
    val merchantId = remember { mutableIntStateOf(0) }
    val groupbuyId = remember { mutableIntStateOf(0) }
    val rfqId = remember { mutableIntStateOf(0) }
    val refundId = remember { mutableIntStateOf(0) }
    val approvalId = remember { mutableIntStateOf(0) }
    @Suppress("UNCHECKED_CAST")
    fun go(kind: Int) = RouteSetter(kind, page) as () -> Unit
    fun orders(tab: Int): () -> Unit = { orderTab.intValue = tab; go(12)() }
    val back: () -> Unit = when (page.value) {
        "detail" -> go(16)
        "groupbuy_detail" -> ({ page.value = "groupbuy" })
        "rfq_detail" -> ({ page.value = "rfq" })
        "refund_detail" -> ({ page.value = "refund_center" })
        "approval_detail" -> ({ page.value = "approval_list" })
        else -> go(6)
    }
    BackHandler(page.value != "home", back)
    when (page.value) {
        "addresses" -> AddressListScreen(onBack = go(6))
        "coupon_center" -> CouponCenterScreen(onBack = go(6))
        "my_coupons" -> MyCouponsPage(onBack = go(6))
        // The shop's 客服 is the app's support page (WalletScreens.supportScreen); its contact opens the service chat.
        "shop_support" -> app.ui.supportScreen(onBack = go(6), onContact = onContact)
        // After the order the shop goes to its orders (RouteSetter 12).
        "checkout_v2" -> checkoutScreen(onBack = go(6), onSuccess = orders(0))
        "orders" -> OrderListPage(orderTab, onBack = go(6), onOpen = { orderId.intValue = it.id; go(17)() })
        "detail" -> ShopOrderScreens.orderDetailScreen(
            orderId.intValue, onBack = go(16), onRefund = { go(20)() }, onWriteReview = { go(22)() }, onItemClick = {}
        )
        // A pending order's first item not yet reviewed opens the review form over the list.
        "pending_review" -> reviewItem.value?.let { WriteReviewPage(it, onDone = { reviewItem.value = null }) }
            ?: PendingReviewScreen(onBack = go(6), onWrite = { reviewItem.value = it })
        "points_center" -> PointsPage(onBack = go(6))
        "merchant_apply" -> MerchantApplyScreen(onBack = go(6))
        "home" -> ShopHomePage(onBack, onUserCenter = { page.value = "user_center" }, onCart = go(7),
            onGroupbuy = { page.value = "groupbuy" }, onEnterprise = { page.value = "enterprise" }, onRfq = { page.value = "rfq" },
            onApprovals = ResetStateAction(29, page) as () -> Unit,
            onProduct = { productId.intValue = it.id; page.value = "product" })
        "product" -> ProductPage(productId.intValue, onBack = go(6), onBuy = go(10), onMerchant = { merchantId.intValue = it; page.value = "merchant" })
        "merchant" -> MerchantPage(merchantId.intValue, onBack = go(6), onProduct = { productId.intValue = it.id; page.value = "product" })
        "cart" -> CartPage(onBack = go(6), onCheckout = go(10))
        // my group-buys (PhaseBScreens); a group-buy opens its detail.
        "groupbuy" -> showMyGroupBuys(onBack = go(6), onDetail = { groupbuyId.intValue = it; page.value = "groupbuy_detail" })
        // a group-buy of the list opens its detail and join (the page key and id that RouteClickHandler 18 sets);
        // the detail (PhaseBScreens); onProduct is for its card (GroupBuyCardComposable, out).
        "groupbuy_detail" -> showGroupBuyDetail(groupbuyId.intValue, onBack = { page.value = "groupbuy" },
            onProduct = { productId.intValue = it; page.value = "product" })
        "enterprise" -> EnterprisePage(onBack = go(6))
        // enterprise RFQs (RfqListScreen), an RFQ opens its detail.
        "rfq" -> RfqListScreen(onBack = go(6), onDetail = { rfqId.intValue = it; page.value = "rfq_detail" })
        "rfq_detail" -> RfqDetailScreen(rfqId.intValue) { page.value = "rfq" }
        // An order's refund (its detail's 申请退款, RouteSetter 20) applies for that order.
        // from the user centre (no order): my refunds; a refund opens its detail.
        "refund_center" -> if (orderId.intValue != 0) RefundApplyPage(orderId.intValue, onDone = go(16))
            else RefundListPage(onBack = go(6), onOpen = { refundId.intValue = it; page.value = "refund_detail" })
        "refund_detail" -> RefundDetailPage(refundId.intValue) { page.value = "refund_center" }
        "flash_sale_zone" -> FlashSalePage(onBack = go(6), onProduct = { productId.intValue = it; page.value = "product" })
        // the purchase approvals (PhaseBScreens): the list under the key that ResetStateAction's default
        // writes, an approval's detail under the key and id that RouteClickHandler 21 sets.
        "approval_list" -> showApprovalList(onBack = go(6), onDetail = { approvalId.intValue = it; page.value = "approval_detail" })
        "approval_detail" -> showApprovalDetail(approvalId.intValue) { page.value = "approval_list" }
        else -> UserCenterScreen(
            go(6), orders(0), orders(1), orders(2), orders(3), go(22), { orderId.intValue = 0; go(20)() }, go(-1), go(2), go(14), go(1), go(7),
            go(10), go(27), go(5), go(0)
        )
    }
}

/**
 * The review form of an order item; its submit is ShopActionLambda 2 (blank text is refused
 * with a toast, else SubmitReview posts the rating and the text); done after a submitted review or on back.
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
            @Suppress("UNCHECKED_CAST")
            OptionRow("提交评价", app.ui3.ShopActionLambda(context, scope, content, item.id, images as e1.r_2, onDone, submitting,
                rating as S0.b0_2) as () -> Unit, Modifier.fillMaxWidth().padding(top = 12.dp).height(44.dp), enabled = !submitting.value)
        }
    }
}

/**
 * My coupons (the user centre's 我的优惠券, RouteSetter's default): LoadCouponsAction on the
 * unused coupons, each shown by its UserCouponCard (the page is in no file).
 */
@Composable
private fun MyCouponsPage(onBack: () -> Unit) {
    val loading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<String?>(null) }
    val source = remember { mutableStateOf("unused") }
    val available = remember { mutableStateOf<List<com.belleno.app.data.model.ShopCoupon>>(emptyList()) }
    val mine = remember { mutableStateOf<List<com.belleno.app.data.model.ShopUserCoupon>>(emptyList()) }
    LaunchedEffect(Unit) { app.address.LoadCouponsAction(loading, error, source, available, mine).loadCoupons() }
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        TopBar("我的优惠券", onBack)
        LoadedList(loading.value, mine.value, error.value ?: "暂无可用优惠券", Modifier.fillMaxSize().padding(12.dp)) {
            app.ui.UserCouponCard(it, source.value)
        }
    }
}

/**
 * The shop's points (RouteSetter 14): the balance and the first page of the log, as loadShopPoints loads them;
 * the daily sign-in (ShopActionHandler kind 1: CheckInTask, refused with a toast when the account is signed today).
 */
@Composable
private fun PointsPage(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val account = remember { mutableStateOf<ShopPointsAccount?>(null) }
    val logs = remember { mutableStateOf<List<ShopPointsLog>>(emptyList()) }
    val loading = remember { mutableStateOf(true) }
    val checkedIn = remember { mutableStateOf(false) }
    val signing = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { loadShopPoints(account, logs, loading) }
    // ShopActionHandler kind 1 (its public constructor's order).
    @Suppress("UNCHECKED_CAST")
    val signIn = ShopActionHandler(context, scope, (account as MutableState<*>) as MutableState<Any?>, signing,
        (checkedIn as MutableState<*>) as MutableState<Any?>, (logs as MutableState<*>) as MutableState<Any?>) as () -> Unit
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        TopBar("积分", onBack)
        Row(Modifier.fillMaxWidth().background(AppColors.cardBackground).padding(16.dp)) {
            Text("可用积分 ${account.value?.balance ?: 0}", fontSize = 18.sp, color = AppColors.textColor, modifier = Modifier.weight(1f))
            Text(if (checkedIn.value) "已签到" else "签到", fontSize = 15.sp, color = primaryColor, modifier = Modifier.clickable(enabled = !signing.value && !checkedIn.value, onClick = signIn))
        }
        LoadedList(loading.value, logs.value, "暂无积分记录") { log ->
            Row(Modifier.fillMaxWidth().background(AppColors.cardBackground).padding(16.dp)) {
                Text(log.description ?: log.type, fontSize = 14.sp, color = AppColors.textColor, modifier = Modifier.weight(1f))
                Text(if (log.delta > 0) "+${log.delta}" else "${log.delta}", fontSize = 14.sp, color = primaryColor)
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
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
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
        LoadedList(loading.value, orders, "暂无订单") { order ->
            Column(Modifier.fillMaxWidth().background(AppColors.cardBackground).clickable { onOpen(order) }.padding(16.dp)) {
                Row {
                    Text("订单号: ${order.orderNo ?: ""}", fontSize = 12.sp, color = AppColors.hintColor, modifier = Modifier.weight(1f))
                    Text(orderStatusLabel(order.status), fontSize = 12.sp, color = primaryColor)
                }
                for (item in order.items.orEmpty()) Text("${item.productName ?: "—"} ×${item.quantity}", fontSize = 14.sp, color = AppColors.textColor)
                Text("实付 ¥${formatPrice(order.totalAmount)}", fontSize = 13.sp, color = AppColors.textColor)
                // an unpaid order cancelled and a shipped one's receipt confirmed from the list; each reloads the tab (selectAndLoad)
                @Suppress("UNCHECKED_CAST") val orders = list as MutableState<Any?>
                when (order.status) {
                    "pending_payment" -> Row {
                        TextButton(onClick = { scope.launch { app.ui3.ShopOrderCanceller(order, context, scope, orders, orderTabs, tab as S0.b0_2, loading) } }) { Text("取消订单") }
                        // an unpaid order paid from the wallet (WalletPaymentTask), which reloads the tab
                        TextButton(onClick = { scope.launch { app.ui3.WalletPaymentTask(order, context, scope, loading, orders, tab, orderTabs) } }) { Text("钱包支付") }
                    }
                    "shipped" -> TextButton(onClick = { scope.launch { app.ui3.ConfirmReceiptTask(order, context, scope, orders, orderTabs, tab as S0.b0_2, loading as MutableState<Any?>).run() } }) { Text("确认收货") }
                }
            }
        }
    }
}

/** An order's status as the order card shows it; an unknown one as it is. */
internal fun orderStatusLabel(status: String?): String = when (status) {
    "completed" -> "已完成"
    "pending_shipment", "paid" -> "待发货"
    "refunded" -> "已退款"
    "refunding" -> "退款中"
    "pending_payment" -> "待付款"
    "cancelled" -> "已取消"
    "shipped" -> "待收货"
    else -> status ?: ""
}

// vshop: the cart (RouteSetter 7: ListLoader's GET /api/shop/cart, checkout by RouteSetter 10) and the
// flash sales (RouteSetter 0: FetchListRoutine's active flash sales), in their plainest form.
@Composable
private fun CartPage(onBack: () -> Unit, onCheckout: () -> Unit) {
    val items = remember { mutableStateOf<List<*>>(emptyList<Any>()) }
    val loading = remember { mutableStateOf(true) }
    LaunchedEffect(Unit) { ListLoader(items, loading).load() }
    val scope = rememberCoroutineScope()
    val cart = items.value.filterIsInstance<ShopCartItem>()
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        TopBar("购物车", onBack)
        LoadedList(loading.value, cart, "购物车是空的", Modifier.weight(1f)) { item ->
            Row(Modifier.fillMaxWidth().background(AppColors.cardBackground).padding(16.dp)) {
                // check an item (ShopCartToggleCallback: CartItemCheckedUpdate), change its
                // quantity (each reloads the cart)
                @Suppress("UNCHECKED_CAST")
                Checkbox(item.checked, ShopCartToggleCallback(items, loading, scope, item) as (Boolean) -> Unit)
                Text("${item.product?.name ?: "—"} ×${item.quantity}", fontSize = 14.sp, color = AppColors.textColor, modifier = Modifier.weight(1f))
                Text("¥${formatPrice(item.unitPrice ?: 0.0)}", fontSize = 14.sp, color = primaryColor)
                // CartItemAction (0 decrease, never below one; 1 increase; 2 remove)
                TagButton("−", false, CartItemAction(scope, item, items, loading, 0) as () -> Unit)
                TagButton("+", false, CartItemAction(scope, item, items, loading, 1) as () -> Unit)
                TagButton("删除", false, CartItemAction(scope, item, items, loading, 2) as () -> Unit)
            }
        }
        if (!loading.value && cart.isNotEmpty()) {
            OptionRow("去结算", onCheckout, Modifier.fillMaxWidth().padding(16.dp).height(44.dp), enabled = cart.any { it.checked })
        }
    }
}

@Composable
private fun FlashSalePage(onBack: () -> Unit, onProduct: (Int) -> Unit) {
    val list = remember { mutableStateOf<List<Any?>>(emptyList()) }
    val loading = remember { mutableStateOf(true) }
    LaunchedEffect(Unit) { FetchListRoutine(list, loading).invoke(this) }
    val sales = list.value.filterIsInstance<PhaseBFlashSale>()
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        TopBar("限时秒杀", onBack)
        when {
            loading.value -> LoadingIndicator()
            sales.isEmpty() -> EmptyView("暂无秒杀活动")
            // the rows are app/ui2/ListContentBuilder kind 10 (ListItemRenderer 10 each: a card
            // of ComposeCardLambda 15 whose tap, ActionLambda 23, opens the product).
            else -> @Suppress("UNCHECKED_CAST")
                LazyColumn(Modifier.fillMaxSize(), content = ListContentBuilder(mutableStateOf<Any?>(sales), onProduct as (Any?) -> Unit, 10))
        }
    }
}

// vshop: the shop's home (RouteSetter's "home"; ShopScreensKt's home screen is in no file): the
// categories (shopCategoryLoader), the products (LoadShopProductsCoroutine) of the chosen category, and
// entries to the user centre, the cart, my group-buys and enterprise purchasing.
@Composable
private fun ShopHomePage(onBack: () -> Unit, onUserCenter: () -> Unit, onCart: () -> Unit, onGroupbuy: () -> Unit, onEnterprise: () -> Unit, onRfq: () -> Unit,
                         onApprovals: () -> Unit, onProduct: (ShopProduct) -> Unit) {
    val categories = remember { mutableStateOf<List<ShopCategory>>(emptyList()) }
    val category = remember { mutableIntStateOf(0) }
    val products = remember { mutableStateOf<List<*>>(emptyList<Any>()) }
    val loading = remember { mutableStateOf(true) }
    LaunchedEffect(Unit) {
        shopCategoryLoader(categories, category)
        LoadShopProductsCoroutine(products, loading)
    }
    // the home loader (app/ui3/LoadPhaseCacheCoroutine): the flash deals and the
    // recommended products (and the categories), from the shop's cache (PendingTaskRegistry) first, then the server's.
    val recommended = remember { mutableStateOf<List<Any>>(emptyList()) }
    val flash = remember { mutableStateOf<List<Any>>(emptyList()) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit) { loadPhaseCacheCoroutine(categories as MutableState<List<Any>>, recommended, flash, mutableStateOf(true)) }
    val shown = products.value.filterIsInstance<ShopProduct>().filter { category.intValue == 0 || it.categoryId == null || it.categoryId == category.intValue }
    val keyword = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        TopBar("商城", onBack)
        // The search (ProductListLoader): the keyword within the chosen category.
        Row(Modifier.fillMaxWidth().background(AppColors.surfaceColor).padding(horizontal = 8.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            OutlinedTextField(keyword.value, { keyword.value = it }, Modifier.weight(1f), singleLine = true, placeholder = { Text("搜索商品") })
            TagButton("搜索", false, onClick = {
                loading.value = true
                @Suppress("UNCHECKED_CAST")
                scope.launch { ProductListLoader(keyword, mutableStateOf(category.intValue.takeIf { it != 0 }?.toString()), products as MutableState<List<ShopProduct>>, loading).invoke(this) }
            })
        }
        Row(Modifier.fillMaxWidth().background(AppColors.surfaceColor).horizontalScroll(rememberScrollState()).padding(8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            TagButton("我的", false, onUserCenter)
            TagButton("购物车", false, onCart)
            TagButton("拼团", false, onGroupbuy)
            TagButton("企业采购", false, onEnterprise)
            TagButton("企业询价", false, onRfq)
            TagButton("采购审批", false, onApprovals)
            for (c in categories.value) TagButton(c.name, category.intValue == c.id, onClick = { category.intValue = c.id })
        }
        // the first three of each, above the products.
        for ((title, list) in listOf("限时秒杀" to flash.value, "为你推荐" to recommended.value)) if (list.isNotEmpty()) {
            Text(title, fontSize = 13.sp, color = AppColors.textColor, modifier = Modifier.padding(start = 16.dp, top = 8.dp))
            list.filterIsInstance<ShopProduct>().take(3).forEach { ProductRow(it, onProduct) }
        }
        LoadedList(loading.value, shown, "暂无商品") { ProductRow(it, onProduct) }
    }
}

/**
 * vshop: a product (ProductLoadTask) with its reviews (LoadReviews), the wishlist (ShopProductCoroutine)
 * and AddToCartRoutine's add to cart and buy now (buy goes on to the checkout); its merchant's store.
 */
@Composable
internal fun ProductPage(productId: Int, onBack: () -> Unit, onBuy: () -> Unit, onMerchant: (Int) -> Unit = {}) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val product = remember(productId) { mutableStateOf<ShopProduct?>(null) }
    val loading = remember(productId) { mutableStateOf(true) }
    val reviews = remember(productId) { mutableStateOf<List<ShopReview>>(emptyList()) }
    val reviewPage = remember(productId) { mutableIntStateOf(1) }
    val reviewsMore = remember(productId) { mutableStateOf(true) }
    val reviewsLoading = remember(productId) { mutableStateOf(false) }
    val reviewError = remember(productId) { mutableStateOf<String?>(null) }
    val selection = remember(productId) { mutableStateOf<Any?>(null) }
    val adding = remember(productId) { mutableStateOf(false) }
    LaunchedEffect(productId) {
        ProductLoadTask(productId, loading, product)
        LoadReviews(true, productId, reviewPage, reviewsMore, reviews, reviewsLoading, reviewError)
    }
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        TopBar("商品详情", onBack)
        val item = product.value
        when {
            loading.value -> LoadingIndicator()
            item == null -> EmptyView("商品不存在")
            else -> Column(Modifier.fillMaxWidth().background(AppColors.cardBackground).padding(16.dp)) {
                // The product photos (PagerItemContent's productImagePagerContent, one page a photo).
                if (item.images.isNotEmpty()) androidx.compose.foundation.pager.HorizontalPager(
                    androidx.compose.foundation.pager.rememberPagerState { item.images.size }, Modifier.fillMaxWidth().height(240.dp),
                    pageContent = app.ui3.productImagePagerContent(item))
                Text(item.name, fontSize = 16.sp, color = AppColors.textColor)
                Text("¥${formatPrice(item.price)}  已售 ${item.soldCount}", fontSize = 14.sp, color = primaryColor)
                item.description?.let { Text(it, fontSize = 13.sp, color = AppColors.hintColor) }
                Row(Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TagButton("收藏", false, onClick = { scope.launch { ShopProductCoroutine(item) } })
                    item.merchantId?.let { id -> TagButton("进店", false, onClick = { onMerchant(id) }) }
                    for ((label, action) in listOf("加入购物车" to "cart", "立即购买" to "buy")) TagButton(label, false, onClick = {
                        if (!adding.value) {
                            adding.value = true
                            scope.launch { AddToCartRoutine(1, null, action, onBuy, context, product, selection, adding).invoke(this) }
                        }
                    })
                }
            }
        }
        Text("评价", fontSize = 15.sp, color = AppColors.textColor, modifier = Modifier.padding(16.dp))
        if (reviews.value.isEmpty() && !reviewsLoading.value) EmptyView(reviewError.value ?: "暂无评价")
        for (review in reviews.value) {
            Text("${"★".repeat(review.rating)} ${review.content ?: ""}", fontSize = 13.sp, color = AppColors.textColor,
                modifier = Modifier.fillMaxWidth().background(AppColors.cardBackground).padding(16.dp))
        }
    }
}

/**
 * vshop: the refund form of an order (SubmitAction 1, which launches SubmitRefundCoroutine:
 * no check before the request; done after the server took it).
 */
@Composable
internal fun RefundApplyPage(orderId: Int, onDone: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val type = remember { mutableStateOf("refund_only") }
    val reason = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val evidence = remember { mutableStateOf("") }
    val images = remember { mutableStateListOf<String>() }
    val videos = remember { mutableStateListOf<String>() }
    val submitting = remember { mutableStateOf(false) }
    // the evidence pickers are UriPickHandler (0 a video, at most 3; else an image, at most 9),
    // which raises the flag and uploads the pick; the returned url joins the list that the submit sends.
    val uploading = remember { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    val pickers = listOf(images to 1, videos to 0).map { (list, mode) ->
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent(),
            UriPickHandler(scope, uploading as S0.c0_2<Any?>, context, list as e1.r_2, mode) as (android.net.Uri?) -> Unit)
    }
    BackHandler(onBack = onDone)
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        TopBar("申请退款", onDone)
        Column(Modifier.fillMaxWidth().background(AppColors.cardBackground).padding(16.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                TagButton("仅退款", type.value == "refund_only", onClick = { type.value = "refund_only" })
                TagButton("退货退款", type.value == "return_refund", onClick = { type.value = "return_refund" })
            }
            OutlinedTextField(reason.value, { reason.value = it }, Modifier.fillMaxWidth(), placeholder = { Text("退款原因") })
            OutlinedTextField(description.value, { description.value = it }, Modifier.fillMaxWidth(), placeholder = { Text("问题描述") })
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                TagButton("上传图片 ${images.size}/9", false, onClick = { if (!uploading.value) pickers[0].launch("image/*") })
                TagButton("上传视频 ${videos.size}/3", false, onClick = { if (!uploading.value) pickers[1].launch("video/*") })
            }
            // The submit (SubmitAction 1): raises the busy flag, then SubmitRefundCoroutine.
            @Suppress("UNCHECKED_CAST")
            OptionRow("提交申请", {
                (SubmitAction(scope, submitting as S0.c0_2<Any?>, orderId, images as e1.r_2, videos as e1.r_2, context, onDone,
                    type as S0.c0_2<Any?>, reason as S0.c0_2<Any?>, description as S0.c0_2<Any?>, evidence as S0.c0_2<Any?>) as () -> Unit)()
            }, Modifier.fillMaxWidth().padding(top = 12.dp).height(44.dp), enabled = !submitting.value)
        }
    }
}

/** my refunds (GET /api/shop/refunds/my, the list that loadRefundOrderCoroutine falls back to); a row, RefundCard 0, opens its detail. */
@Composable
private fun RefundListPage(onBack: () -> Unit, onOpen: (Int) -> Unit) {
    val list = remember { mutableStateOf<List<ShopOrderRefund>>(emptyList()) }
    val loading = remember { mutableStateOf(true) }
    val tab = remember { mutableIntStateOf(0) }
    // RefundListLoader (one tab: all statuses).
    LaunchedEffect(Unit) { RefundListLoader(listOf("全部" to ""), tab, list, loading).loadRefundStatus() }
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        TopBar("退款/售后", onBack)
        when {
            loading.value -> LoadingIndicator()
            list.value.isEmpty() -> EmptyView("暂无退款记录")
            // the rows are app/ui2/ListContentBuilder kind 5 (ListItemRenderer 7: RefundCard in a
            // card whose tap, ActionLambda 20, hands on the refund's id).
            else -> @Suppress("UNCHECKED_CAST")
                LazyColumn(Modifier.fillMaxSize(), content = ListContentBuilder(list as MutableState<Any?>, onOpen as (Any?) -> Unit, 5))
        }
    }
}

/** RefundCard (0 the list's card, 1 the status header, 2 the detail rows), a compiled-form ColumnScope slot. */
@Composable
private fun ColumnScope.RefundCardContent(refund: ShopOrderRefund, kind: Int) {
    @Suppress("UNCHECKED_CAST")
    (RefundCard(refund, kind) as (ColumnScope, Composer, Int) -> Any?)(this, currentComposer, 0)
}

/**
 * a refund's detail (the page is in no file). ProcessCoroutine runs its load
 * (AppConstants.beginSubmit); a pending or negotiating refund can be cancelled (refundCancelTask), a rejected or
 * negotiating one appealed to the platform (the form's 提交 is RefundContent: ShopActionLambda 0,
 * AppealSubmitCoroutine, which closes the form);
 * both reload the refund after a success.
 */
@Composable
internal fun RefundDetailPage(refundId: Int, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val refund = remember { mutableStateOf<ShopOrderRefund?>(null) }
    val loading = remember { mutableStateOf(true) }
    val appealOpen = remember { mutableStateOf(false) }
    val appealText = remember { mutableStateOf("") }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(refundId, block = ProcessCoroutine(refundId, null, refund as S0.c0_2<*>, loading as S0.c0_2<*>, scope)
        as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        TopBar("退款详情", onBack)
        LoadedList(loading.value, listOfNotNull(refund.value), "退款不存在") { r ->
            Column(Modifier.fillMaxWidth().background(AppColors.cardBackground)) {
                RefundCardContent(r, 1)
                RefundCardContent(r, 2)
                if (r.status == "pending" || r.status == "negotiating") {
                    OptionRow("撤销申请", { scope.launch { refundCancelTask(r, context, scope, refund, refundId, loading) } },
                        Modifier.fillMaxWidth().padding(top = 12.dp).height(44.dp))
                }
                if (r.status == "rejected" || r.status == "negotiating") {
                    if (!appealOpen.value) OptionRow("申请仲裁", { appealOpen.value = true }, Modifier.fillMaxWidth().padding(top = 12.dp).height(44.dp))
                    else {
                        OutlinedTextField(appealText.value, { appealText.value = it }, Modifier.fillMaxWidth(), placeholder = { Text("仲裁说明") })
                        @Suppress("UNCHECKED_CAST")
                        (RefundContent(refundId, appealText as S0.c0_2<*>, appealOpen as S0.c0_2<*>, refund as S0.c0_2<*>, loading as S0.c0_2<*>,
                            scope as Y5.x_2, context, r) as @Composable () -> Unit)()
                    }
                }
            }
        }
    }
}

/** vshop: a titled list that [load] fills, its rows as [row] writes them (a click hands the item to [onOpen]), or [empty] once loaded. */
@Composable
private fun ShopListPage(title: String, empty: String, onBack: () -> Unit, load: suspend (MutableState<List<Any?>>, MutableState<Boolean>) -> Unit,
                         onOpen: ((Any?) -> Unit)? = null, row: (Any?) -> String?) {
    val list = remember { mutableStateOf<List<Any?>>(emptyList()) }
    val loading = remember { mutableStateOf(true) }
    LaunchedEffect(Unit) { load(list, loading) }
    val rows = list.value.mapNotNull { item -> row(item)?.let { item to it } }
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        TopBar(title, onBack)
        LoadedList(loading.value, rows, empty) { (item, text) ->
            Text(text, fontSize = 14.sp, color = AppColors.textColor, modifier = Modifier.fillMaxWidth().background(AppColors.cardBackground)
                .clickable(enabled = onOpen != null) { onOpen?.invoke(item) }.padding(16.dp))
        }
    }
}

/** vshop: enterprise purchasing: my organisations (LoadListCoroutine), then my ledger (LoadListTask). */
@Composable
private fun EnterprisePage(onBack: () -> Unit) = ShopListPage("企业采购", "暂无企业组织", onBack, { list, loading ->
    val ledger = mutableStateOf<List<Any?>>(emptyList())
    LoadListCoroutine(loading, list).run()
    LoadListTask(loading, ledger)
    list.value = list.value + ledger.value
}) {
    when (it) {
        is ShopOrgData -> "${it.name}  ${it.myRole ?: ""}"
        is ShopLedgerEntryData -> "流水 ${it.traceNo}"
        else -> null
    }
}

/** vshop: a merchant's store (MerchantLoader: the merchant, then its products by ProductsLoader). */
@Composable
internal fun MerchantPage(merchantId: Int, onBack: () -> Unit, onProduct: (ShopProduct) -> Unit) {
    val scope = rememberCoroutineScope()
    val loading = remember(merchantId) { mutableStateOf(true) }
    val merchant = remember(merchantId) { mutableStateOf<ShopMerchant?>(null) }
    val products = remember(merchantId) { mutableStateOf<Any?>(null) }
    val loaded = remember(merchantId) { mutableStateOf<Any?>(false) }
    val sort = remember(merchantId) { mutableStateOf("") }
    LaunchedEffect(merchantId) { MerchantLoader(merchantId, loading, merchant, scope, products, loaded) }
    val list = (products.value as? List<*>).orEmpty().filterIsInstance<ShopProduct>()
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        TopBar(merchant.value?.name ?: "店铺", onBack)
        when {
            loading.value -> LoadingIndicator()
            merchant.value == null -> EmptyView("店铺不存在")
            else -> merchant.value?.description?.let { Text(it, fontSize = 13.sp, color = AppColors.hintColor, modifier = Modifier.padding(16.dp)) }
        }
        // the sort row (ScreenSectionLambda 1: FriendRemarkAction 3 reloads the products by the key)
        if (loaded.value == true) ScreenSectionLambda(merchantId, 1, scope, sort, products)(null)
        if (loaded.value == true) LoadedList(false, list, "暂无商品") { ProductRow(it, onProduct) }
    }
}

/** vshop: a product row of the shop's home and of a merchant's store; it opens the product. */
@Composable
private fun ProductRow(product: ShopProduct, onProduct: (ShopProduct) -> Unit) {
    Row(Modifier.fillMaxWidth().background(AppColors.cardBackground).clickable { onProduct(product) }.padding(16.dp)) {
        Text(product.name, fontSize = 14.sp, color = AppColors.textColor, modifier = Modifier.weight(1f))
        Text("¥${formatPrice(product.price)}", fontSize = 14.sp, color = primaryColor)
    }
}

/** The shop pages' list: a loading indicator while [loading], [empty] when [list] is empty, else a row each with a divider under it. */
@Composable
private fun <T> LoadedList(loading: Boolean, list: List<T>, empty: String, modifier: Modifier = Modifier.fillMaxSize(), row: @Composable (T) -> Unit) {
    when {
        loading -> LoadingIndicator()
        list.isEmpty() -> EmptyView(empty)
        else -> LazyColumn(modifier) {
            items(list) { item ->
                row(item)
                HorizontalDivider(color = AppColors.outlineColor)
            }
        }
    }
}
