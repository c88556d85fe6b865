/*
 * Renders a shop order's detail screen with Jetpack Compose, along with the pieces it is made of:
 * a status header, a receiver card, order info rows, the item list, an amount summary, an action
 * bar chosen by order status, and reason dialogs. orderDetailScreen owns the loading, error and
 * order MutableStates and passes them to loadOrder. loadOrder launches requestOrderDetail in the
 * screen's coroutine scope, and through the shared lastLoad field it cancels an earlier load
 * started from that same scope. Action-bar buttons only raise dialog flags or call callbacks; each
 * dialog's confirm handler passes its choice to UriPickHandler2 together with the same states.
 * accountBalanceWallet builds a vector icon once and keeps it in accountBalanceWalletCache.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Autorenew
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.HourglassEmpty
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.MoneyOff
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Store
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import app.ui.compose.OrderActionHandler
import app.address.*
import app.address.LoadOrder as requestOrderDetail
import app.address.warningColor as WarningColor
import app.ui.theme.AppColors
import app.ui3.UriPickHandler2
import app.ui.theme.Gray500 as liveTextColor3
import app.ui.theme.Green500 as TagGreen
import com.belleno.app.data.model.ShopOrder
import com.belleno.app.data.model.ShopOrderItem
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A singleton object, so lastLoad and the icon cache are shared by every caller and every screen
 * instance in the process, not held per screen.
 */
object ShopOrderScreens {

    // Built once on first use, then reused.
    var accountBalanceWalletCache: ImageVector? = null

    // The most recent load started through loadOrder, with the scope it runs in.
    private var lastLoad: Pair<CoroutineScope, Job>? = null

    /**
     * Shows one order by id. Its state lives in remember blocks, so it survives recomposition but
     * starts over when the composable leaves composition. The first load, the refresh icon and the
     * retry button all call loadOrder with the same states and scope, which lets loadOrder cancel
     * a load still running for this screen before it starts the next.
     */
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun orderDetailScreen(
        orderId: Int,
        onBack: () -> Unit,
        onRefund: (ShopOrder) -> Unit,
        onWriteReview: (ShopOrder) -> Unit,
        onItemClick: (ShopOrderItem) -> Unit
    ) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val clipboard = LocalClipboardManager.current
        // Holds the order once it is fetched; null both before the first load finishes and when no
        // order came back.
        val orderState = remember { mutableStateOf<ShopOrder?>(null) }
        // Starts as true, so the first frame shows the spinner before the LaunchedEffect has run.
        val loadingState = remember { mutableStateOf(true) }
        val errorState = remember { mutableStateOf<String?>(null) }
        // Flags that show the cancel-reason dialog and the payment dialog below; the action bar
        // sets them and the dialogs clear them.
        val showCancelDialog = remember { mutableStateOf(false) }
        val showPayDialog = remember { mutableStateOf(false) }

        // Keyed on orderId, so it runs again if the id changes. loadOrder launches into the
        // remembered scope and returns at once, so this effect's own coroutine ends right after
        // starting the load.
        LaunchedEffect(orderId) { loadOrder(orderId, loadingState, errorState, orderState, scope) }

        Column(Modifier.fillMaxSize().background(AppColors.background)) {
            TopAppBar(
                title = "订单详情",
                onBack = onBack,
                actions = {
                    IconButton(onClick = { loadOrder(orderId, loadingState, errorState, orderState, scope) }) {
                        Icon(Icons.Default.Refresh, contentDescription = null)
                    }
                }
            )
            val error = errorState.value
            val o = orderState.value
            // The branches are checked in order: while loading is true the spinner wins even if an
            // error or an order is already set; an error beats a missing order; only a non-null
            // order with no error reaches the content.
            if (loadingState.value) LoadingIndicator()
            else if (error != null) NetworkErrorView(error, onRetry = { loadOrder(orderId, loadingState, errorState, orderState, scope) })
            else if (o == null) EmptyView(message = "订单不存在")
            else {
                LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 100.dp)) {
                    // OrderItemAction returns a composable function value, which is called here
                    // with the LazyItemScope receiver, the current Composer and a flags argument
                    // of 0. Indices 0, 1 and 2 place its results above the info block, between
                    // info and items, and after the items.
                    item { OrderItemAction(o, 0)(this, currentComposer, 0) } // the section content (app/address)
                    item {
                        // The copy action puts the order number on the clipboard, or an empty
                        // string when orderNo is null.
                        orderInfoSection(o, onCopy = {
                            clipboard.setText(AnnotatedString(o.orderNo ?: ""))
                        })
                    }
                    item { OrderItemAction(o, 1)(this, currentComposer, 0) }
                    item { orderItemList(o, onItemClick = onItemClick) }
                    item { OrderItemAction(o, 2)(this, currentComposer, 0) }
                }
                // A footer drawn on the card colour with navigationBarsPadding, so the buttons
                // stay above the system navigation bar.
                Box(Modifier.fillMaxWidth().background(AppColors.cardBackground).navigationBarsPadding()) {
                    orderActions(o,
                        onCancel = { showCancelDialog.value = true },
                        onPay = { showPayDialog.value = true },
                        onRefund = { onRefund(o) },
                        // OrderActionHandler 5 runs ConfirmReceipt, which reloads the order itself once the confirmation succeeds.
                        onConfirmReceive = OrderActionHandler(scope, o, context, orderId, loadingState, errorState, orderState),
                        onWriteReview = { onWriteReview(o) },
                        onCopyShipNo = {
                            clipboard.setText(AnnotatedString(o.shipNo ?: ""))
                        }
                    )
                }
            }
        }

        // Drawn after the Column, so it sits outside the screen layout. It shows only while its
        // flag is set and an order is loaded. The flag is cleared before the handler runs, so the
        // dialog closes whatever the action's outcome.
        if (showCancelDialog.value && orderState.value != null) {
            // The chosen reason string goes to UriPickHandler2 with kind 1. The typed states are
            // cast to MutableState<Any?> for that call, and every confirm creates a new
            // mutableStateOf(true) that is passed in alongside them.
            refundReasonDialog(
                onDismiss = { showCancelDialog.value = false },
                onConfirm = { reason ->
                    showCancelDialog.value = false
                    UriPickHandler2(orderId, 1, loadingState, errorState as MutableState<Any?>, orderState as MutableState<Any?>, mutableStateOf(true), scope, context)(reason)
                }
            )
        }
        if (showPayDialog.value && orderState.value != null) {
            // The non-null assertion rests on the null check in the enclosing if, which reads
            // orderState in the same composition.
            val current = orderState.value!!
            // The payment sheet shows totalAmount; the six digits it returns are handed to
            // UriPickHandler2 (PayWithWallet) as the pay password.
            PaymentPasswordDialog(
                true, "确认支付", "¥ %.2f".format(current.totalAmount), current.orderNo ?: "", false, null,
                onDismiss = { showPayDialog.value = false },
                onConfirm = { choice ->
                    showPayDialog.value = false
                    UriPickHandler2(orderId, 2, loadingState, errorState as MutableState<Any?>, orderState as MutableState<Any?>, mutableStateOf(true), scope, context)(choice)
                }
            )
        }
    }

    /**
     * Maps order.status to an icon, title, subtitle and background gradient. Several backend
     * spellings share a branch: "pending_payment" and "pending_pay" both give the payment state,
     * and "pending_shipment", "paid" and "pending_ship" all give the awaiting-shipment state.
     */
    @Composable
    @JvmStatic
    fun orderStatusHeader(order: ShopOrder) {
        // A cancelled order uses cancelReason as its subtitle when one is set. Any status not
        // listed falls to else, which shows the raw status text as the title (or a fixed fallback
        // when status is null) with an empty subtitle.
        val info = when (order.status) {
            "pending_payment", "pending_pay" -> StatusInfo(Icons.Default.Payment, "待付款", "请尽快完成支付", warmGradient)
            "pending_shipment", "paid", "pending_ship" -> StatusInfo(Icons.Default.HourglassEmpty, "待发货", "商家正在备货中", sunsetGradient)
            "shipped" -> StatusInfo(Icons.Default.LocalShipping, "已发货", "商品在运输途中", coolGradient)
            "completed" -> StatusInfo(Icons.Default.CheckCircle, "已完成", "感谢你的购买", greenGradient)
            "refunding" -> StatusInfo(Icons.Filled.Autorenew, "退款中", "正在处理退款申请", Brush.linearGradient(listOf(Color(0xFFFB8C00), Color(0xFFFFB300))))
            "refunded" -> StatusInfo(Icons.Default.MoneyOff, "已退款", "退款已完成", Brush.linearGradient(listOf(Color(0xFF9E9E9E), Color(0xFFBDBDBD))))
            "cancelled" -> StatusInfo(Icons.Default.Cancel, "已取消", order.cancelReason ?: "订单已取消", Brush.linearGradient(listOf(Color(0xFF9E9E9E), Color(0xFFBDBDBD))))
            else -> StatusInfo(Icons.Filled.Help, order.status ?: "未知", "", sunsetGradient)
        }
        // The chosen gradient fills the full-width header; icon and text are tinted white to sit
        // on top of it.
        Box(Modifier.fillMaxWidth().background(info.gradient).padding(18.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(info.icon, contentDescription = null, modifier = Modifier.size(36.dp), tint = Color.White)
                Spacer(Modifier.width(12.dp))
                Column {
                    Text(info.title, fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color.White)
                    // A blank subtitle is skipped together with its spacer. For example, the else
                    // branch passes "", so only the title line is drawn.
                    if (info.sub.isNotBlank()) {
                        Spacer(Modifier.height(2.dp))
                        Text(info.sub, fontSize = 12.sp, color = Color.White.copy(alpha = 0.9f))
                    }
                }
            }
        }
    }

    /**
     * The order number and creation time rows always appear, with a dash when the value is null.
     * Each later row appears only when its value is non-blank, and rows keep this fixed order.
     */
    @Composable
    private fun orderInfoSection(order: ShopOrder, onCopy: () -> Unit) {
        Column(Modifier.fillMaxWidth().background(AppColors.cardBackground).padding(horizontal = 16.dp, vertical = 14.dp)) {
            // The only row with an action; tapping "复制" calls onCopy, which the detail screen
            // wires to the clipboard.
            infoRow("订单编号", order.orderNo ?: "—", "复制", onCopy)
            infoRow("下单时间", order.createdAt ?: "—")
            // Passing order.paidAt to a non-null String parameter works because isNullOrBlank's
            // contract smart-casts it after the check. The same holds for the rows below, and it
            // needs these properties to be stable vals.
            if (!order.paidAt.isNullOrBlank()) infoRow("支付时间", order.paidAt)
            if (!order.shippedAt.isNullOrBlank()) infoRow("发货时间", order.shippedAt)
            if (!order.deliveredAt.isNullOrBlank()) infoRow("送达时间", order.deliveredAt)
            if (!order.completedAt.isNullOrBlank()) infoRow("完成时间", order.completedAt)
            if (!order.shipCompany.isNullOrBlank()) infoRow("物流公司", order.shipCompany)
            if (!order.shipNo.isNullOrBlank()) infoRow("运单号", order.shipNo)
            if (!order.remark.isNullOrBlank()) infoRow("订单备注", order.remark)
        }
    }

    /**
     * Puts the label on the left and pushes the value to the right edge with a weighted spacer.
     * The green action text is added only when both actionText and onAction are given; one without
     * the other shows nothing extra.
     */
    @Composable
    private fun infoRow(label: String, value: String, actionText: String? = null, onAction: (() -> Unit)? = null) {
        Row(Modifier.fillMaxWidth().padding(vertical = 5.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, fontSize = 12.sp, color = liveTextColor3)
            Spacer(Modifier.weight(1f))
            Text(value, fontSize = 12.sp, color = AppColors.textColor)
            if (actionText != null && onAction != null) {
                Spacer(Modifier.width(8.dp))
                Text(
                    actionText,
                    modifier = Modifier.clickable { onAction() }.padding(horizontal = 4.dp, vertical = 2.dp),
                    fontSize = 11.sp,
                    color = TagGreen
                )
            }
        }
    }

    /**
     * A card with a location icon, the receiver's name and phone on one line, and the address
     * below. A missing name or address shows a dash, and a missing phone shows nothing.
     */
    @Composable
    @JvmStatic
    fun receiverInfo(order: ShopOrder) {
        Box(Modifier.fillMaxWidth().background(AppColors.cardBackground).padding(16.dp)) {
            Row(verticalAlignment = Alignment.Top) {
                Icon(Icons.Default.LocationOn, contentDescription = null, modifier = Modifier.size(20.dp).padding(top = 1.dp), tint = TagGreen)
                Spacer(Modifier.width(8.dp))
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(order.receiverName ?: "—", fontSize = 15.sp, fontWeight = FontWeight.SemiBold, color = AppColors.textColor)
                        Spacer(Modifier.width(10.dp))
                        Text(order.receiverPhone ?: "", fontSize = 13.sp, color = liveTextColor3)
                    }
                    Spacer(Modifier.height(4.dp))
                    Text(order.receiverAddress ?: "—", fontSize = 13.sp, color = AppColors.textColor, lineHeight = 18.sp)
                }
            }
        }
    }

    /** OrderCardContent's card for any kind but 0 (written: the order's item list, as the detail shows it). */
    @Composable
    fun reviewOrderCard(order: ShopOrder, onItemClick: (ShopOrderItem) -> Unit) = orderItemList(order, onItemClick)

    /**
     * A card starting with a merchant header, using a fixed fallback name when merchant or its
     * name is null, followed by one row per item. Each row is followed by a divider. Null items
     * render only the header and its divider.
     */
    @Composable
    private fun orderItemList(order: ShopOrder, onItemClick: (ShopOrderItem) -> Unit) {
        Column(Modifier.fillMaxWidth().background(AppColors.cardBackground)) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Default.Store, contentDescription = null, modifier = Modifier.size(18.dp), tint = AppColors.textColor)
                Spacer(Modifier.width(6.dp))
                Text(order.merchant?.name ?: "示例商城", fontSize = 14.sp, fontWeight = FontWeight.Medium, color = AppColors.textColor)
                Spacer(Modifier.weight(1f))
                Icon(Icons.Default.ChevronRight, contentDescription = null, modifier = Modifier.size(18.dp), tint = AppColors.hintColor)
            }
            // The divider under the merchant header; each item row adds its own divider after it.
            SpacerDivider(0f)
            (order.items ?: emptyList()).forEach { item ->
                orderItemRow(item, onClick = { onItemClick(item) })
                SpacerDivider(0f)
            }
        }
    }

    /**
     * The whole row is clickable and calls onClick. The product image is cropped into a 76dp
     * rounded square with the background colour behind it while it loads.
     */
    @Composable
    private fun orderItemRow(item: ShopOrderItem, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp), verticalAlignment = Alignment.Top) {
            AsyncImage(
                model = item.productImage,
                contentDescription = null,
                modifier = Modifier.size(76.dp).clip(RoundedCornerShape(8.dp)).background(AppColors.background),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(item.productName ?: "—", fontSize = 13.sp, color = AppColors.textColor, lineHeight = 18.sp, maxLines = 2)
                // The badge shows if either SKU field has text. Its label prefers skuInfo whenever
                // skuInfo is non-blank.
                if (!item.skuKey.isNullOrBlank() || !item.skuInfo.isNullOrBlank()) {
                    Spacer(Modifier.height(4.dp))
                    // A small rounded badge holding the SKU text chosen below.
                    Box(Modifier.clip(RoundedCornerShape(3.dp)).background(AppColors.background).padding(horizontal = 5.dp, vertical = 2.dp)) {
                        Text(
                            item.skuInfo?.takeIf { it.isNotBlank() } ?: item.skuKey ?: "",
                            fontSize = 10.sp,
                            color = liveTextColor3
                        )
                    }
                }
                Spacer(Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.Bottom) {
                    // Shows unitPrice when it is non-null and falls back to price otherwise.
                    PriceText(item.unitPrice ?: item.price, 14.sp, AppColors.textColor, false, false)
                    Spacer(Modifier.weight(1f))
                    // The quantity is interpolated as it stands after a multiplication sign.
                    Text("×${item.quantity}", fontSize = 13.sp, color = liveTextColor3)
                }
            }
        }
    }

    /**
     * Shows product total and freight, using 0.0 when either is null, then any discounts, a
     * divider, and the paid total in a larger PriceText.
     */
    @Composable
    @JvmStatic
    fun amountSummary(order: ShopOrder) {
        Column(Modifier.fillMaxWidth().background(AppColors.cardBackground).padding(horizontal = 16.dp, vertical = 14.dp)) {
            amountRow("商品总额", order.productAmount ?: 0.0)
            amountRow("运费", order.freightAmount ?: 0.0)
            // Discounts appear only when greater than 0. They are passed negated so amountRow
            // prints a leading minus; for example, couponAmount 5.0 is shown as "-¥" followed by
            // formatPrice(5.0).
            if ((order.couponAmount ?: 0.0) > 0) {
                amountRow("优惠券", -(order.couponAmount ?: 0.0), amountColor = TagGreen)
            }
            if ((order.pointsAmount ?: 0.0) > 0) {
                amountRow("积分抵扣", -(order.pointsAmount ?: 0.0), amountColor = TagGreen)
            }
            Spacer(Modifier.height(8.dp))
            SpacerDivider(0f)
            Spacer(Modifier.height(8.dp))
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
                Text("实付款", fontSize = 14.sp, color = AppColors.textColor)
                Spacer(Modifier.weight(1f))
                // totalAmount is passed to PriceText unchanged; nothing here recomputes it from
                // the rows above.
                PriceText(order.totalAmount, 20.sp, compact = false, large = false)
            }
        }
    }

    /**
     * Takes the sign from amount and formats only its magnitude. For example, -5.0 prints "-¥"
     * followed by formatPrice(5.0), and 0.0 prints "¥" followed by formatPrice(0.0) with no sign.
     * A null amountColor falls back to the theme text colour.
     */
    @Composable
    @JvmStatic
    @JvmName("amountRow")
    fun amountRow(label: String, amount: Double, amountColor: Color? = null) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text(label, fontSize = 13.sp, color = liveTextColor3)
            Spacer(Modifier.weight(1f))
            Text(
                "${if (amount < 0.0) "-" else ""}¥${formatPrice(abs(amount))}",
                fontSize = 13.sp,
                color = amountColor ?: AppColors.textColor
            )
        }
    }

    /**
     * Chooses the right-aligned buttons from order.status, using the same status aliases as the
     * header. A status that matches no branch leaves the row empty.
     */
    @Composable
    private fun orderActions(
        order: ShopOrder,
        onCancel: () -> Unit,
        onPay: () -> Unit,
        onRefund: () -> Unit,
        onConfirmReceive: () -> Unit,
        onWriteReview: () -> Unit,
        onCopyShipNo: () -> Unit
    ) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            when (order.status) {
                "pending_pay", "pending_payment" -> {
                    // Awaiting payment offers cancel, which opens the reason dialog, and pay,
                    // which opens the password dialog.
                    ClickableLabel("取消订单", onCancel, textColor = liveTextColor3)
                    Spacer(Modifier.width(8.dp))
                    OptionRow("立即支付", onPay, Modifier.height(36.dp))
                }
                "pending_ship", "pending_shipment", "paid" -> {
                    // Awaiting shipment offers only a refund request.
                    ClickableLabel("申请退款", onRefund, textColor = liveTextColor3)
                }
                "shipped" -> {
                    // Copy tracking number appears only when shipNo has text; after-sale and
                    // confirm receipt always show for shipped orders.
                    if (!order.shipNo.isNullOrBlank()) {
                        ClickableLabel("复制运单号", onCopyShipNo, textColor = liveTextColor3)
                        Spacer(Modifier.width(8.dp))
                    }
                    ClickableLabel("申请售后", onRefund, textColor = liveTextColor3)
                    Spacer(Modifier.width(8.dp))
                    OptionRow("确认收货", onConfirmReceive, Modifier.height(36.dp))
                }
                "completed" -> {
                    // Write review shows when items is non-null and at least one item has reviewed
                    // not equal to true, so false and null both count. With null items, or every
                    // item reviewed, the completed text shows instead.
                    if (order.items?.any { it.reviewed != true } == true) {
                        OptionRow("写评价", onWriteReview, Modifier.height(36.dp))
                    } else {
                        Text("订单已完成", fontSize = 12.sp, color = liveTextColor3)
                    }
                }
                "refunding" -> { Text("退款处理中", fontSize = 12.sp, color = WarningColor) }
                "refunded", "cancelled" -> {
                    // Cancelled and refunded share one branch, and the text is picked by comparing
                    // status again.
                    Text(if (order.status == "cancelled") "订单已取消" else "订单已退款", fontSize = 12.sp, color = liveTextColor3)
                }
            }
        }
    }

    /**
     * Shows maxRefund only as text, with no amount input. On submit, a blank reason is replaced by
     * the default "不想要了" before onConfirm gets it. usePlatformDefaultWidth = false lets
     * fillMaxWidth plus the 24dp padding set the dialog width.
     */
    @Composable
    fun refundAmountDialog(
        maxRefund: Double,
        onDismiss: () -> Unit,
        onConfirm: (String) -> Unit
    ) {
        // The typed reason is kept in remember, so it lasts across recompositions while the dialog
        // stays shown and starts empty each time it opens.
        var reason by remember { mutableStateOf("") }
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Surface(shape = RoundedCornerShape(16.dp), modifier = Modifier.fillMaxWidth().padding(24.dp)) {
                Column(Modifier.padding(16.dp)) {
                    Text("申请退款", fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(8.dp))
                    Text("最多可退 ¥${formatPrice(maxRefund)}", fontSize = 13.sp, color = liveTextColor3)
                    Spacer(Modifier.height(12.dp))
                    OutlinedTextField(
                        value = reason,
                        onValueChange = { reason = it },
                        label = { Text("退款原因") },
                        singleLine = false,
                        maxLines = 3,
                        modifier = Modifier.fillMaxWidth()
                    )
                    Spacer(Modifier.height(12.dp))
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        OutlinedButton(onClick = onDismiss) { Text("取消") }
                        Spacer(Modifier.width(8.dp))
                        Button(onClick = { onConfirm(reason.ifBlank { "不想要了" }) }) { Text("提交") }
                    }
                }
            }
        }
    }

    /**
     * Offers four fixed reasons with the first preselected. Tapping either the row or its radio
     * button selects that reason. Confirm passes the selected string itself, not an index.
     */
    @Composable
    private fun refundReasonDialog(
        onDismiss: () -> Unit,
        onConfirm: (String) -> Unit
    ) {
        // The list is rebuilt on every recomposition. selected holds a string and is compared by
        // equality, so the selection still matches the rebuilt entries.
        val reasons = listOf("不想要了", "信息填写错误，重新下单", "商家缺货", "其他原因")
        var selected by remember { mutableStateOf(reasons[0]) }
        Dialog(onDismissRequest = onDismiss) {
            Surface(shape = RoundedCornerShape(16.dp)) {
                Column(Modifier.padding(16.dp)) {
                    reasons.forEach { r ->
                        Row(
                            Modifier.fillMaxWidth().clickable { selected = r },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            RadioButton(selected = selected == r, onClick = { selected = r })
                            Text(r, fontSize = 14.sp, color = AppColors.textColor)
                        }
                    }
                    Spacer(Modifier.height(12.dp))
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        OutlinedButton(onClick = onDismiss) { Text("取消") }
                        Spacer(Modifier.width(8.dp))
                        Button(onClick = { onConfirm(selected) }) { Text("确认") }
                    }
                }
            }
        }
    }

    /**
     * Starts requestOrderDetail with the given states in scope and records the job in lastLoad.
     * Only a job launched from the same scope is cancelled. For example, two quick taps on refresh
     * cancel the first load and keep the second. A load from another scope keeps running, but
     * lastLoad is overwritten, so that job can no longer be cancelled here.
     */
    @JvmStatic
    fun loadOrder(
        orderId: Int,
        loading: MutableState<Boolean>,
        error: MutableState<String?>,
        order: MutableState<ShopOrder?>,
        scope: CoroutineScope
    ) {
        // The scope is compared so that one screen's load is never cancelled by another screen
        // using a different scope.
        lastLoad?.let { (s, j) -> if (s == scope) j.cancel() }
        lastLoad = scope to scope.launch { requestOrderDetail(orderId, loading, error, order) }
    }

    /**
     * Returns the cached icon when there is one. Otherwise it builds a 24 by 24 filled black
     * vector from three subpaths: the wallet body, an inner rectangle and a small dot.
     */
    fun accountBalanceWallet(): ImageVector {
        accountBalanceWalletCache?.let { return it }
        val icon = ImageVector.Builder(
            name = "Filled.AccountBalanceWallet",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).addPath(
            pathData = PathBuilder().apply {
                moveTo(21f, 18f)
                verticalLineToRelative(1f)
                curveToRelative(0f, 1.1f, -0.9f, 2f, -2f, 2f)
                lineTo(5f, 21f)
                curveToRelative(-1.11f, 0f, -2f, -0.9f, -2f, -2f)
                lineTo(3f, 5f)
                curveToRelative(0f, -1.1f, 0.89f, -2f, 2f, -2f)
                horizontalLineToRelative(14f)
                curveToRelative(1.1f, 0f, 2f, 0.9f, 2f, 2f)
                verticalLineToRelative(1f)
                horizontalLineToRelative(-9f)
                curveToRelative(-1.11f, 0f, -2f, 0.9f, -2f, 2f)
                verticalLineToRelative(8f)
                curveToRelative(0f, 1.1f, 0.89f, 2f, 2f, 2f)
                horizontalLineToRelative(9f)
                close()
                // The second subpath is a rectangle from x 12 to 22 and y 8 to 16.
                moveTo(12f, 16f)
                horizontalLineToRelative(10f)
                lineTo(22f, 8f)
                lineTo(12f, 8f)
                verticalLineToRelative(8f)
                close()
                // The third subpath starts at (16, 13.5) and draws four 1.5-unit quarter curves,
                // which trace a circle of radius 1.5 centred at (16, 12).
                moveTo(16f, 13.5f)
                curveToRelative(-0.83f, 0f, -1.5f, -0.67f, -1.5f, -1.5f)
                reflectiveCurveToRelative(0.67f, -1.5f, 1.5f, -1.5f)
                reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f)
                reflectiveCurveToRelative(-0.67f, 1.5f, -1.5f, 1.5f)
                close()
            }.nodes,
            fill = SolidColor(Color.Black)
        ).build()
        // Storing the icon means later calls return the same ImageVector without building it
        // again.
        accountBalanceWalletCache = icon
        return icon
    }
}
