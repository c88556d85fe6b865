package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.address.LoadingIndicator
import app.address.OptionRow
import app.address.TopAppBar
import app.address.primaryColor
import app.address.selectedColor
import app.ui.EmptyView
import app.ui.theme.AppColors
import com.belleno.app.data.model.ShopMerchantApplication
import com.belleno.app.data.model.ShopOrder
import kotlinx.coroutines.launch

// The shop's screens (ShopScreensKt), written by from their callers: the restart lambdas
// ButtonRowComposable (UserCenterScreen), ActionDispatcher 6 (TopBar), ComposableTextDispatcher 1
// (TagButton), TaggedFunctionLambda 14 (PendingReviewScreen), DispatchLambda 28 (MerchantApplyScreen) and the readers of DEFAULT_FLAG. The
// shopping route (app.account.ui.ShopRoute) shows them under RouteSetter's page keys.

/** Read by the callers' static initialisation only. */
@JvmField
val DEFAULT_FLAG: Int = 0

/** The shop pages' top bar: title, back and the trailing actions. */
@Composable
fun TopBar(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
    TopAppBar(title, onBack, actions)
}

/** A selectable tag (the order status tabs): filled while selected. */
@Composable
fun TagButton(label: String, selected: Boolean, onClick: () -> Unit) {
    Box(
        Modifier.clip(RoundedCornerShape(50)).background(if (selected) primaryColor else selectedColor)
            .clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        Text(label, fontSize = 13.sp, color = if (selected) Color.White else primaryColor)
    }
}

/**
 * The shop's user centre: the back arrow, the order entries (all, to pay, to ship, to receive, to
 * review, refunds), then the services (my coupons, coupon centre, points, addresses, cart, checkout,
 * merchant application, customer service, flash sales). Its sixteen handlers in that order, as
 * ButtonRowComposable passes them.
 */
@Composable
fun UserCenterScreen(
    onBack: () -> Unit,
    onAllOrders: () -> Unit,
    onPendingPay: () -> Unit,
    onPendingShip: () -> Unit,
    onPendingReceive: () -> Unit,
    onPendingReview: () -> Unit,
    onRefunds: () -> Unit,
    onMyCoupons: () -> Unit,
    onCouponCenter: () -> Unit,
    onPoints: () -> Unit,
    onAddresses: () -> Unit,
    onCart: () -> Unit,
    onCheckout: () -> Unit,
    onMerchantApply: () -> Unit,
    onSupport: () -> Unit,
    onFlashSale: () -> Unit
) {
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        TopBar("购物", onBack)
        Column(Modifier.fillMaxWidth().background(AppColors.cardBackground).padding(vertical = 8.dp)) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("我的订单", fontSize = 15.sp, fontWeight = FontWeight.SemiBold, color = AppColors.textColor, modifier = Modifier.weight(1f))
                Text("全部订单 >", fontSize = 12.sp, color = AppColors.hintColor, modifier = Modifier.clickable(onClick = onAllOrders))
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                for ((label, onClick) in listOf("待付款" to onPendingPay, "待发货" to onPendingShip, "待收货" to onPendingReceive,
                    "待评价" to onPendingReview, "退款/售后" to onRefunds)) {
                    Text(label, fontSize = 13.sp, color = AppColors.textColor, modifier = Modifier.clickable(onClick = onClick).padding(8.dp))
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        for ((label, onClick) in listOf("我的优惠券" to onMyCoupons, "领券中心" to onCouponCenter, "积分" to onPoints,
            "收货地址" to onAddresses, "购物车" to onCart, "结算" to onCheckout, "商家入驻" to onMerchantApply,
            "客服" to onSupport, "限时秒杀" to onFlashSale)) {
            ClickableRow(label, "", onClick)
        }
    }
}

/** A row with a title, an optional subtitle on the right and an arrow, clickable as a whole. */
@Composable
fun ClickableRow(title: String, subtitle: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier.fillMaxWidth().background(AppColors.cardBackground).clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, fontSize = 15.sp, color = AppColors.textColor, modifier = Modifier.weight(1f))
        if (subtitle.isNotEmpty()) Text(subtitle, fontSize = 12.sp, color = AppColors.hintColor)
        Text(" >", fontSize = 14.sp, color = AppColors.hintColor)
    }
    HorizontalDivider(color = AppColors.outlineColor)
}

/**
 * The orders waiting for a review (LoadListAction, GET /api/shop/reviews/pending): each order's
 * items not yet reviewed, with a button that hands the order to onWrite.
 */
@Composable
fun PendingReviewScreen(onBack: () -> Unit, onWrite: (com.belleno.app.data.model.ShopOrderItem) -> Unit) {
    val pending = remember { mutableStateOf<List<Any?>>(emptyList()) }
    val loading = remember { mutableStateOf(true) }
    LaunchedEffect(Unit) { LoadListAction(pending, loading)() }
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        TopBar("待评价", onBack)
        val orders = pending.value.filterIsInstance<ShopOrder>()
        when {
            loading.value -> LoadingIndicator()
            orders.isEmpty() -> EmptyView("暂无待评价的商品")
            // an order's card is ListItemRenderer 6 (OrderCardContent 0: each unreviewed item with its 去评价);
            // the rows are app/ui2/ListContentBuilder kind 6.
            else -> @Suppress("UNCHECKED_CAST")
                LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = app.ui2.ListContentBuilder(mutableStateOf<Any?>(orders), onWrite as (Any?) -> Unit, 6))
        }
    }
}

/**
 * The merchant application: the user's application as MerchantApplicationSubmit loads it (GET
 * /api/shop/merchant/my-application), its status when there is one, else the form that ShopApplySubmit
 * sends (POST /api/shop/merchant/apply), with the notice that it opens after a submitted application.
 */
@Composable
fun MerchantApplyScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val application = remember { mutableStateOf<ShopMerchantApplication?>(null) }
    val loading = remember { mutableStateOf(true) }
    val fields = listOf("店铺名称", "联系人", "联系电话", "经营类目", "店铺简介").map { it to remember { mutableStateOf("") } }
    val submitted = remember { mutableStateOf(false) }
    val showDialog = remember { mutableStateOf(false) }
    val submitting = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { MerchantApplicationSubmit(application, loading) }
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        TopBar("商家入驻", onBack)
        val current = application.value
        when {
            loading.value -> LoadingIndicator()
            // the card (MerchantApplicationCard 0, the status banner; 1, the details).
            current != null -> Column(Modifier.fillMaxWidth().background(AppColors.cardBackground)) {
                MerchantApplicationCard(current, 0)
                MerchantApplicationCard(current, 1)
            }
            else -> Column(Modifier.fillMaxWidth().background(AppColors.cardBackground).padding(16.dp)) {
                for ((label, state) in fields) {
                    OutlinedTextField(state.value, { state.value = it }, Modifier.fillMaxWidth(), label = { Text(label) })
                }
                OptionRow("提交申请", {
                    submitting.value = true
                    val (name, contact, phone, category, description) = fields.map { it.second }
                    scope.launch { ShopApplySubmit(context, name, contact, phone, category, description, scope, submitted, showDialog, submitting)() }
                }, Modifier.fillMaxWidth().padding(top = 12.dp).height(44.dp), enabled = !submitting.value)
            }
        }
    }
    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = { TextButton(onClick = { showDialog.value = false }) { Text("知道了") } },
            text = { Text("申请已提交，请等待审核") }
        )
    }
}

// a label and its value, one line of MerchantApplicationCard's details (in no file; written from its calls).
@Composable
fun TitleSubtitle(title: String, subTitle: String) {
    Row(Modifier.fillMaxWidth()) {
        Text(title, Modifier.padding(end = 12.dp), fontSize = 13.sp, color = AppColors.hintColor)
        Text(subTitle, fontSize = 13.sp, color = AppColors.textColor)
    }
}

/** the refunds list's card (ListItemRenderer 7, ComposableActionDispatcher 0): RefundCard 0 in a card that opens the refund. */
@Composable
fun RefundCard(refund: com.belleno.app.data.model.ShopOrderRefund, onClick: () -> Unit) {
    androidx.compose.material3.Card(onClick = onClick, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp)) {
        @Suppress("UNCHECKED_CAST")
        (RefundCard(refund, 0) as (androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Int) -> Any?)(this, androidx.compose.runtime.currentComposer, 0)
    }
}
