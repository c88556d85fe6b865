/*
 * Renders the checkout flow in Compose. checkoutScreen keeps all checkout state in remembered
 * holders. On first composition it loads addresses, coupons, points and a priced preview, and it
 * reruns the preview whenever the chosen coupon, points amount or address id changes. The smaller
 * composables only draw rows, cards and dialogs from the values they are given, and they report
 * choices back through callbacks. checkoutScreen writes those choices into its state, which
 * recomposes the page and retriggers the preview, while submitting goes through a payment dialog
 * whose chosen method is passed on with the screen's state holders.
 */
@file:JvmName("CheckoutScreens")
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddLocationAlt
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.LocalOffer
import androidx.compose.material.icons.outlined.Toll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import com.belleno.app.data.model.ShopAddress
import com.belleno.app.data.model.ShopCheckoutGroup
import com.belleno.app.data.model.ShopCheckoutPreview
import com.belleno.app.data.model.ShopCheckoutSummary
import com.belleno.app.data.model.ShopPointsAccount
import com.belleno.app.data.model.ShopUserCoupon
import app.address.loadCheckoutData
import app.address.*
import app.ui.icons.locationIcon
import app.ui.icons.storeIcon
import app.ui.theme.AppColors
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Checkout screens: address list, address card, group, summary, coupon, and amount rows. */
@Composable
fun addressList(addresses: List<ShopAddress>, selectedId: Int?, onSelect: (ShopAddress) -> Unit, onDismiss: () -> Unit) {
    // Dismissing the dialog by back press or an outside tap only calls onDismiss. Choosing a row
    // only calls onSelect, and closing the dialog is left to the caller.
    Dialog(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(AppColors.surfaceColor).padding(16.dp)) {
            Text("选择收货地址", color = AppColors.textStrong, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(8.dp))
            // The height cap makes a long address list scroll inside the dialog instead of growing
            // past 420dp.
            LazyColumn(Modifier.fillMaxWidth().heightIn(max = 420.dp)) {
                items(addresses) { address ->
                    Row(Modifier.fillMaxWidth().clickable { onSelect(address) }.padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                        // A null name or phone renders as an empty line, so the row is still shown
                        // and clickable.
                        Column(Modifier.weight(1f)) { Text(address.name ?: "", color = AppColors.textStrong, fontSize = 14.sp); Text(address.phone ?: "", color = AppColors.sub, fontSize = 12.sp) }
                        // The check mark appears only on a row whose id equals selectedId.
                        if (address.id == selectedId) Icon(checkIcon(), null, Modifier.size(20.dp), tint = primaryColor)
                    }
                }
            }
        }
    }
}

/**
 * Draws the address header of checkout. The whole card is clickable whether or not an address is
 * set, so the same onClick opens the picker in both states.
 */
@Composable
fun addressCard(address: ShopAddress?, onClick: () -> Unit) {
    Box(Modifier.fillMaxWidth().background(AppColors.surfaceColor).clickable { onClick() }.padding(16.dp)) {
        // With no address the card becomes a prompt row, and checkoutScreen also keeps the submit
        // button disabled in this state.
        if (address == null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Outlined.AddLocationAlt, null, Modifier.size(22.dp), tint = primaryColor)
                Spacer(Modifier.width(8.dp))
                Text("请选择收货地址", color = AppColors.textStrong, fontSize = 14.sp)
                Spacer(Modifier.weight(1f))
                Icon(chevronRightIcon(), null, tint = AppColors.hint)
            }
        } else {
            Row(verticalAlignment = Alignment.Top) {
                Icon(locationIcon(), null, Modifier.size(20.dp).padding(top = 1.dp), tint = primaryColor)
                Spacer(Modifier.width(10.dp))
                Column(Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A missing name shows a dash, so the name line keeps its height next to
                        // the phone number.
                        Text(address.name ?: "—", color = AppColors.textStrong, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                        Spacer(Modifier.width(10.dp))
                        Text(address.phone ?: "", color = AppColors.sub, fontSize = 13.sp)
                    }
                    Spacer(Modifier.height(4.dp))
                    // Null region parts are dropped before joining. For example, province "A",
                    // city null and district "C" give "A C"; with a null detail the line "A C " is
                    // then trimmed to "A C".
                    val region = listOfNotNull(address.province, address.city, address.district).joinToString(" ")
                    Text("$region ${address.detail ?: ""}".trim(), color = AppColors.textStrong, fontSize = 13.sp, lineHeight = 18.sp)
                }
                Icon(chevronRightIcon(), null, tint = AppColors.hint)
            }
        }
    }
}

@Composable
fun checkoutGroup(group: ShopCheckoutGroup) {
    // Renders one merchant's share of the order: a header, its item rows, then an optional
    // subtotal.
    Column(Modifier.fillMaxWidth().background(AppColors.surfaceColor).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(storeIcon(), null, Modifier.size(16.dp), tint = AppColors.textStrong)
            Spacer(Modifier.width(6.dp))
            // A null merchantId falls back to the platform label instead of an id.
            Text("商家 #${group.merchantId ?: "平台"}", color = AppColors.textStrong, fontSize = 13.sp, fontWeight = FontWeight.Medium)
        }
        Spacer(Modifier.height(10.dp))
        // A null item list renders no rows rather than failing.
        group.items.orEmpty().forEach { item ->
            Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.Top) {
                AsyncImage(model = item.image, contentDescription = null, modifier = Modifier.size(64.dp).clip(RoundedCornerShape(8.dp)).background(AppColors.pageBg), contentScale = ContentScale.Crop)
                Spacer(Modifier.width(10.dp))
                Column(Modifier.weight(1f)) {
                    // Names longer than two lines are cut, which keeps each item row close to the
                    // 64dp image height.
                    Text(item.name, color = AppColors.textStrong, fontSize = 13.sp, lineHeight = 18.sp, maxLines = 2)
                    val skuKey = item.skuKey
                    // The SKU line and its spacer are added only for a non-blank key, so items
                    // without one take no extra space.
                    if (!skuKey.isNullOrBlank()) {
                        Spacer(Modifier.height(2.dp))
                        Text(skuKey, color = AppColors.sub, fontSize = 11.sp)
                    }
                    Spacer(Modifier.height(6.dp))
                    Row(verticalAlignment = Alignment.Bottom) {
                        PriceText(item.unitPrice, 13.sp, AppColors.textStrong, false, false)
                        Spacer(Modifier.weight(1f))
                        Text("×${item.quantity}", color = AppColors.sub, fontSize = 12.sp)
                    }
                }
            }
        }
        // The subtotal block, divider included, appears only when the group carries pricing.
        group.pricing?.let { pricing ->
            Spacer(Modifier.height(8.dp))
            SpacerDivider(0f)
            Spacer(Modifier.height(8.dp))
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                Text("小计", color = AppColors.sub, fontSize = 12.sp)
                Spacer(Modifier.weight(1f))
                PriceText(pricing.totalAmount, 13.sp, AppColors.textStrong, false, false)
            }
        }
    }
}

@Composable
fun priceSummary(summary: ShopCheckoutSummary) {
    // Lists the price components top to bottom and ends with the payable total in a larger size.
    Column(Modifier.fillMaxWidth().background(AppColors.surfaceColor).padding(horizontal = 16.dp, vertical = 14.dp)) {
        amountRow("商品总额", summary.productAmount)
        amountRow("运费", summary.freightAmount)
        // Discounts are shown only when positive and are passed negated, so amountRow adds a minus
        // sign. A couponAmount of 5.0 prints as "-¥" followed by formatPrice(5.0).
        if (summary.couponAmount > 0.0) amountRow("优惠券", -summary.couponAmount, primaryColor)
        if (summary.pointsAmount > 0.0) amountRow("积分抵扣", -summary.pointsAmount, primaryColor)
        Spacer(Modifier.height(8.dp))
        SpacerDivider(0f)
        Spacer(Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.Bottom) {
            Text("应付总额", color = AppColors.textStrong, fontSize = 14.sp)
            Spacer(Modifier.weight(1f))
            PriceText(summary.totalAmount, 20.sp, compact = false, large = false)
        }
    }
}

@Composable
fun couponCard(coupon: ShopUserCoupon, selected: Boolean, onClick: () -> Unit) {
    // Selection only changes the background color and adds the check mark. The whole card forwards
    // clicks to onClick.
    Row(Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(if (selected) selectedColor else AppColors.pageBg).clickable { onClick() }.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.width(72.dp).height(54.dp).clip(RoundedCornerShape(8.dp)).background(warmGradient), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Amount and threshold both go through formatPrice, the same formatter amountRow
                // uses for its figures.
                Text("¥" + formatPrice(coupon.amount), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Text("满" + formatPrice(coupon.threshold) + "用", color = Color.White.copy(alpha = 0.85f), fontSize = 9.sp)
            }
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(coupon.name, color = AppColors.textStrong, fontSize = 13.sp, fontWeight = FontWeight.Medium)
            val expireAt = coupon.expireAt
            if (!expireAt.isNullOrBlank()) {
                Spacer(Modifier.height(2.dp))
                // Only the first ten characters of expireAt are shown, and a shorter string is
                // shown whole.
                Text("有效期至 " + expireAt.take(10), color = AppColors.sub, fontSize = 10.sp)
            }
        }
        if (selected) Icon(checkIcon(), null, Modifier.size(20.dp), tint = primaryColor)
    }
}

/**
 * Offers an explicit no-coupon row above the coupons. That row calls onSelect(null), which
 * checkoutScreen stores as the cleared choice.
 */
@Composable
fun couponList(coupons: List<ShopUserCoupon>, selectedId: Int?, onSelect: (ShopUserCoupon?) -> Unit, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(AppColors.surfaceColor).padding(16.dp)) {
            Text("选择优惠券", color = AppColors.textStrong, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(8.dp))
            Row(Modifier.fillMaxWidth().clickable { onSelect(null) }.padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("不使用优惠券", color = AppColors.textStrong, fontSize = 14.sp); Spacer(Modifier.weight(1f))
                // The no-coupon row is checked whenever selectedId is null, which is also the
                // state before any coupon is chosen.
                if (selectedId == null) Icon(checkIcon(), null, Modifier.size(20.dp), tint = primaryColor)
            }
            LazyColumn(Modifier.fillMaxWidth().heightIn(max = 420.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each card is marked selected by comparing ids, so a refetched coupon object with
                // the same id still shows as chosen.
                items(coupons) { coupon -> couponCard(coupon, coupon.id == selectedId) { onSelect(coupon) } }
            }
        }
    }
}

/**
 * A generic tappable row, used here for coupon, points and remark. The value text sits
 * right-aligned before a chevron.
 */
@Composable
fun iconTextRow(icon: ImageVector, title: String, value: String, valueColor: Color = AppColors.sub, onClick: () -> Unit) {
    Box(Modifier.fillMaxWidth().background(AppColors.surfaceColor).clickable { onClick() }.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, null, Modifier.size(18.dp), tint = primaryColor)
            Spacer(Modifier.width(8.dp))
            Text(title, color = AppColors.textStrong, fontSize = 14.sp)
            Spacer(Modifier.weight(1f))
            Text(value, color = valueColor, fontSize = 13.sp)
            Spacer(Modifier.width(4.dp))
            Icon(chevronRightIcon(), null, Modifier.size(16.dp), tint = AppColors.hint)
        }
    }
}

@Composable
fun pointsDialog(balance: Int, current: Int, onConfirm: (Int) -> Unit, onDismiss: () -> Unit) {
    // The draft text is seeded from current only on first composition. Later changes to current do
    // not reset what the user is typing.
    val input = remember { mutableStateOf(current.toString()) }
    // Platform default width is turned off, so the dialog spans the screen minus the 24dp
    // horizontal padding set below.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp).clip(RoundedCornerShape(12.dp)).background(AppColors.surfaceColor).padding(16.dp)) {
            Text("积分抵扣", color = AppColors.textStrong, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(8.dp))
            Text("可用 $balance 积分", color = AppColors.sub, fontSize = 12.sp)
            Spacer(Modifier.height(8.dp))
            // Non-digit characters are stripped on every edit, so the field holds only digits or
            // is empty.
            OutlinedTextField(value = input.value, onValueChange = { text -> input.value = text.filter { it.isDigit() } }, modifier = Modifier.fillMaxWidth(), singleLine = true)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss) { Text("取消") }
                // Empty input yields 0. A digit string too long for Int also fails toIntOrNull and
                // yields 0. The balance is only displayed, so onConfirm gets the number as typed.
                TextButton(onClick = { onConfirm(input.value.toIntOrNull() ?: 0) }) { Text("确定") }
            }
        }
    }
}

@Composable
fun remarkDialog(remark: String, onConfirm: (String) -> Unit, onDismiss: () -> Unit) {
    // Edits stay in this local draft until confirm. Cancelling or dismissing leaves the caller's
    // remark unchanged.
    val input = remember { mutableStateOf(remark) }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp).clip(RoundedCornerShape(12.dp)).background(AppColors.surfaceColor).padding(16.dp)) {
            Text("订单备注", color = AppColors.textStrong, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(8.dp))
            // Accepts multi-line input and shows a placeholder while the draft is empty.
            OutlinedTextField(value = input.value, onValueChange = { input.value = it }, modifier = Modifier.fillMaxWidth(), placeholder = { Text("给商家留言") }, singleLine = false)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss) { Text("取消") }
                TextButton(onClick = { onConfirm(input.value) }) { Text("确定") }
            }
        }
    }
}

/**
 * Owns every piece of checkout state. When onAddressClick is given, it replaces the in-screen
 * address dialog.
 */
@Composable
fun checkoutScreen(onBack: () -> Unit, onSuccess: () -> Unit, onAddressClick: (() -> Unit)? = null) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // All state uses remember, so it lasts across recompositions but is recreated if this
    // composable leaves composition.
    val addresses = remember { mutableStateOf(emptyList<ShopAddress>()) }
    val selectedAddress = remember { mutableStateOf<ShopAddress?>(null) }
    val showAddressSheet = remember { mutableStateOf(false) }
    val checkout = remember { mutableStateOf<ShopCheckoutPreview?>(null) }
    val loading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<String?>(null) }
    val coupons = remember { mutableStateOf(emptyList<ShopUserCoupon>()) }
    val selectedCoupon = remember { mutableStateOf<ShopUserCoupon?>(null) }
    val showCouponSheet = remember { mutableStateOf(false) }
    val points = remember { mutableStateOf<ShopPointsAccount?>(null) }
    val pointsToUse = remember { mutableIntStateOf(0) }
    val showPointsSheet = remember { mutableStateOf(false) }
    val remark = remember { mutableStateOf("") }
    val showRemarkDialog = remember { mutableStateOf(false) }
    val showPayDialog = remember { mutableStateOf(false) }
    val submitting = remember { mutableStateOf(false) }

    // Keyed on Unit, so the initial load of addresses, coupons, points and the first preview runs
    // once per entry into composition.
    LaunchedEffect(Unit) {
        loadCheckoutData(addresses, selectedAddress, coupons, points, scope, loading, error, pointsToUse, selectedCoupon, checkout)
    }
    // CheckoutPreviewEffect reloads only once a preview is there (loadCheckoutData loads the first).
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(selectedCoupon.value, pointsToUse.intValue, selectedAddress.value?.id, block =
        CheckoutPreviewEffect(null, pointsToUse as S0.b0_2, checkout as S0.c0_2<*>, loading as S0.c0_2<*>, error as S0.c0_2<*>,
            selectedAddress as S0.c0_2<*>, selectedCoupon as S0.c0_2<*>, scope as Y5.x_2) as suspend CoroutineScope.() -> Unit)

    Column(Modifier.fillMaxSize().background(AppColors.pageBg)) {
        TopAppBar("确认订单", onBack)
        Box(Modifier.weight(1f)) {
            // The full-page spinner shows only while nothing has loaded. During later reloads the
            // previous preview stays on screen.
            if (loading.value && checkout.value == null) {
                LoadingIndicator()
            } else if (error.value != null && checkout.value == null) {
                NetworkErrorView(error.value!!) { loadCheckoutPreview(scope, loading, error, selectedAddress, pointsToUse, selectedCoupon, checkout) }
            } else {
                LazyColumn(contentPadding = PaddingValues(bottom = 100.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A caller-supplied onAddressClick takes priority; otherwise tapping the card
                    // opens the address dialog below.
                    item { addressCard(selectedAddress.value, onAddressClick ?: { showAddressSheet.value = true }) }
                    checkout.value?.groups.orEmpty().forEach { group -> item { checkoutGroup(group) } }
                    // Shows the chosen coupon's name, or else the number of loaded coupons.
                    item { iconTextRow(Icons.Outlined.LocalOffer, "优惠券", selectedCoupon.value?.name ?: "${coupons.value.size} 张可用") { showCouponSheet.value = true } }
                    // Shows the points in use when positive, or else the account balance, which
                    // reads 0 while the points account has not loaded.
                    item { iconTextRow(Icons.Outlined.Toll, "积分抵扣", if (pointsToUse.intValue > 0) "使用 ${pointsToUse.intValue} 积分" else "可用 ${points.value?.balance ?: 0} 积分") { showPointsSheet.value = true } }
                    // ifBlank shows the placeholder label for an empty or whitespace-only remark.
                    item { iconTextRow(Icons.Outlined.Edit, "订单备注", remark.value.ifBlank { "选填" }) { showRemarkDialog.value = true } }
                    checkout.value?.summary?.let { summary -> item { priceSummary(summary) } }
                }
            }
        }
        Surface(color = AppColors.surfaceColor, shadowElevation = 8.dp) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("合计", color = AppColors.sub, fontSize = 13.sp)
                Spacer(Modifier.width(4.dp))
                // Falls back to 0.0 when there is no preview yet, so the bar always shows a price.
                PriceText(checkout.value?.summary?.totalAmount ?: 0.0, 18.sp, compact = false, large = false)
                Spacer(Modifier.weight(1f))
                // Submitting needs a preview and an address, and it is blocked while a submission
                // is in flight.
                Button(onClick = { showPayDialog.value = true }, enabled = checkout.value != null && selectedAddress.value != null && !submitting.value) { Text("提交订单") }
            }
        }
    }
    // Dialogs are composed after the page column and open as separate windows. Each selection
    // writes state and clears its own flag, and a changed coupon, points value or address id
    // retriggers the preview effect.
    if (showAddressSheet.value) {
        // Picking a different address object with the same id stores it but leaves the preview
        // effect's key unchanged, so no reload follows.
        addressList(addresses.value, selectedAddress.value?.id, { selectedAddress.value = it; showAddressSheet.value = false }, { showAddressSheet.value = false })
    }
    if (showCouponSheet.value) {
        couponList(coupons.value, selectedCoupon.value?.id, { selectedCoupon.value = it; showCouponSheet.value = false }, { showCouponSheet.value = false })
    }
    if (showPointsSheet.value) {
        // The points picker gets the balance (0 if not loaded) and the current amount. Its result
        // replaces pointsToUse directly.
        pointsSheet(points.value?.balance ?: 0, pointsToUse.intValue, { pointsToUse.intValue = it; showPointsSheet.value = false }, { showPointsSheet.value = false })
    }
    if (showRemarkDialog.value) {
        remarkDialog(remark.value, { remark.value = it; showRemarkDialog.value = false }, { showRemarkDialog.value = false })
    }
    if (showPayDialog.value) {
        // The total is read when the dialog composes, and it defaults to 0.0 without a preview.
        val totalAmount = checkout.value?.summary?.totalAmount ?: 0.0
        // The chosen pay method goes to submitCheckoutOrder together with the screen's state
        // holders, including submitting and showPayDialog, on this screen's coroutine scope.
        paymentDialog(totalAmount, { showPayDialog.value = false }) { payMethod ->
            submitCheckoutOrder(context, scope, selectedAddress, onSuccess, submitting, remark, selectedCoupon, pointsToUse, showPayDialog, payMethod)
        }
    }
}

/**
 * A non-suspending entry point for the retry button. It launches the preview load on the given
 * scope and returns at once.
 */
fun loadCheckoutPreview(
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    selectedAddress: MutableState<ShopAddress?>,
    pointsToUse: MutableIntState,
    selectedCoupon: MutableState<ShopUserCoupon?>,
    checkout: MutableState<ShopCheckoutPreview?>,
) {
    // The package-qualified call targets the app.address loader, not this wrapper of the same
    // name. Its argument order differs: selectedCoupon comes before pointsToUse.
    scope.launch { app.address.loadCheckoutPreview(loading, error, selectedAddress, selectedCoupon, pointsToUse, checkout) }
}

/**
 * JvmName fixes the JVM method name of this composable.
 */
@Composable
@JvmName("amountRow")
fun amountRow(label: String, amount: Double, color: Color? = null) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.Top) {
        Text(label, color = AppColors.sub, fontSize = 13.sp)
        Spacer(Modifier.weight(1f))
        // The sign is taken from amount and formatPrice gets the absolute value. So 0.0 prints
        // unsigned, and -3.5 prints as "-", then "¥", then formatPrice(3.5).
        Text((if (amount < 0.0) "-" else "") + "¥" + formatPrice(abs(amount)), color = color ?: AppColors.textStrong, fontSize = 13.sp)
    }
}

/**
 * The first call builds the vector and stores it in cachedAccessTimeIcon, and later calls return
 * that stored instance.
 */
fun accessTimeIcon(): ImageVector = cachedAccessTimeIcon ?: ImageVector.Builder(name = "Filled.AccessTime", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f).apply {
    // The first path is a ring: an outer circle of radius about 10 and an inner circle of radius
    // 8, both centred on (12, 12) in the 24 by 24 viewport. The inner subpath runs the opposite
    // way, so under the default non-zero fill it cuts a hole.
    path(fill = SolidColor(Color.Black)) {
        moveTo(11.99f, 2.0f)
        curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
        reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
        curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
        reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
        close()
        moveTo(12.0f, 20.0f)
        curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
        reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
        reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
        reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
        close()
    }
    // The second path draws the clock hands as one outline. It starts at (12.5, 7), goes left to x
    // 11, down 6 to (11, 13), out to (16.25, 16.15), up to (17, 14.92), back to (12.5, 12.25),
    // then closes to the start.
    path(fill = SolidColor(Color.Black)) {
        moveTo(12.5f, 7.0f)
        horizontalLineTo(11.0f)
        verticalLineToRelative(6.0f)
        lineToRelative(5.25f, 3.15f)
        lineToRelative(0.75f, -1.23f)
        lineToRelative(-4.5f, -2.67f)
        close()
    }
}.build().also { cachedAccessTimeIcon = it }

/**
 * Holds the built icon; it is null until the first accessTimeIcon call.
 */
private var cachedAccessTimeIcon: ImageVector? = null
