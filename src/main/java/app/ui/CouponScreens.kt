/*
 * Renders the coupon center: a header, four status tabs, and either the list of claimable coupons
 * or the user's own coupons, plus a cached vector icon. CouponCenterScreen keeps all state in
 * remembered holders. Changing selectedStatus reruns a LaunchedEffect that calls launchCouponLoad,
 * which starts LoadCouponsAction in the screen's coroutine scope to fill availableCoupons or
 * userCoupons and to set the loading and error states. The content area then picks, in order, a
 * loading, error, empty or list view, and draws each entry with CouponCard or UserCouponCard. A
 * claim tap builds a CouponClaimer from the same state holders, and the claimedCoupons map
 * supplies each card's claiming flag.
 */
@file:JvmName("CouponScreens")
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.CardGiftcard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belleno.app.data.model.ShopCoupon
import com.belleno.app.data.model.ShopUserCoupon
import app.address.*
import app.address.OptionRow as PrimaryButton
import app.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 优惠券列表卡片
 *
 * 票根风格的 UI，左侧使用渐变色块展示减免金额/折扣/包邮，
 * 右侧展示优惠券名称、适用范围、有效期、领取进度和领取按钮。
 * 通过 [claiming] 参数标记"领取中"状态。
 */
@Composable
fun CouponCard(
    coupon: ShopCoupon,
    claiming: Boolean,
    onClick: () -> Unit
) {
    // The card clips to 12dp corners before painting its background, so the left block's gradient
    // is cut to the same rounded outline.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.secondaryColor)
            .padding(0.dp)
    ) {
        // The fixed 110dp height lets the left block fill the full height and lets the right
        // column's weighted spacer push the progress row to the bottom.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(110.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 票根左侧色块
            Box(
                modifier = Modifier
                    .width(110.dp)
                    .fillMaxHeight()
                    .background(
                        when (coupon.type) {
                            "percent" -> sunsetGradient
                            "shipping" -> Brush.horizontalGradient(colors = listOf(Color(0xFF1976D2), Color(0xFF42A5F5)))
                            else -> warmGradient
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The type picks the content: "percent", "shipping", or any other value treated as
                // a fixed amount off. The background gradient above uses the same three-way split,
                // so a new type has to be added in both places.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    if (coupon.type == "percent") {
                        Row(verticalAlignment = Alignment.Bottom) {
                            // A percent coupon stores a fraction, and the figure is amount times
                            // 10 truncated to an integer. For example, 0.85 becomes 8.5 and then
                            // shows as 8, because the half step is dropped.
                            Text(
                                text = (coupon.amount * 10).toInt().toString(),
                                color = Color.White,
                                fontSize = 28.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // The smaller suffix is padded 4dp at the bottom so it sits level with
                            // the foot of the large bottom-aligned figure.
                            Text(
                                text = "\u6298",
                                modifier = Modifier.padding(bottom = 4.dp),
                                color = Color.White.copy(alpha = 0.85f),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                        // The threshold goes through formatPrice instead of the plain integer
                        // truncation used for the figure above.
                        Text(
                            text = "满${formatPrice(coupon.threshold)}可用",
                            color = Color.White.copy(alpha = 0.9f),
                            fontSize = 9.sp
                        )
                    } else if (coupon.type == "shipping") {
                        // A shipping coupon shows no amount or threshold here; both fields are
                        // ignored for this type.
                        Text(
                            text = "\u514d",
                            color = Color.White,
                            fontSize = 28.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = "\u8fd0\u8d39",
                            color = Color.White.copy(alpha = 0.9f),
                            fontSize = 11.sp
                        )
                    } else {
                        // This is the fallback for every other type. The amount is truncated to
                        // whole units, so 20.9 shows as 20, and the currency sign is padded so it
                        // lines up with the larger digits.
                        Row(verticalAlignment = Alignment.Bottom) {
                            Text(
                                text = "\u00a5",
                                modifier = Modifier.padding(bottom = 4.dp),
                                color = Color.White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            Text(
                                text = coupon.amount.toInt().toString(),
                                color = Color.White,
                                fontSize = 32.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        Text(
                            text = "满${formatPrice(coupon.threshold)}可用",
                            color = Color.White.copy(alpha = 0.9f),
                            fontSize = 9.sp
                        )
                    }
                }
            }
            // 右侧内容区
            Column(
                modifier = Modifier
                    .weight(weight = 1.0f)
                    .padding(horizontal = 12.dp, vertical = 10.dp)
            ) {
                // maxLines = 1 keeps a long name from pushing content past the fixed card height.
                Text(
                    text = coupon.name,
                    color = AppColors.onSurfaceColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(2.dp))
                // Known scope codes map to labels; any other code, including an unexpected one, is
                // shown as it is.
                Text(
                    text = when (coupon.scope) {
                        "all" -> "全场通用"
                        "merchant" -> "店铺专享"
                        "product" -> "指定商品"
                        "category" -> "分类专享"
                        else -> coupon.scope
                    },
                    color = AppColors.borderColor,
                    fontSize = 11.sp
                )
                // A null or blank endAt hides the expiry line. Otherwise only its first ten
                // characters are shown and anything after them is dropped.
                if (!coupon.endAt.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = "有效期至 ${coupon.endAt.take(n = 10)}",
                        color = AppColors.hintColor,
                        fontSize = 10.sp
                    )
                }
                // The weighted spacer takes up the leftover height, so the progress and action row
                // always sits at the bottom of the card.
                Spacer(modifier = Modifier.weight(weight = 1.0f))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Missing counts default to 0, and remaining is clamped at 0 so over-claimed
                    // stock never shows a negative number. For example, a total of 100 with 30
                    // received shows 70 left.
                    val totalCount = coupon.totalCount ?: 0
                    val receivedCount = coupon.receivedCount ?: 0
                    val remaining = (totalCount - receivedCount).coerceAtLeast(0)
                    // The progress bar appears only when the total is positive. Otherwise a
                    // weighted spacer takes its place so the action still lines up on the right.
                    if (totalCount > 0) {
                        // 领取进度条
                        Box(
                            modifier = Modifier
                                .weight(weight = 1.0f)
                                .height(4.dp)
                                .clip(RoundedCornerShape(2.dp))
                                .background(AppColors.trackColor)
                        ) {
                            // This is the filled fraction of the track; for example, 30 received
                            // out of 100 fills 0.3 of the width.
                            val progress = if (totalCount > 0) receivedCount.toFloat() / totalCount else 0.0f
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .fillMaxWidth(progress)
                                    .clip(RoundedCornerShape(2.dp))
                                    .background(primaryColor)
                            )
                        }
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = "剩 $remaining",
                            color = AppColors.hintColor,
                            fontSize = 9.sp
                        )
                    } else {
                        Spacer(modifier = Modifier.weight(weight = 1.0f))
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    coupon.myReceivedCount
                    // A missing per-user limit defaults to 1 and a missing own count to 0, so a
                    // coupon with neither value shows the claim button. The limit check comes
                    // before the claiming check, so a reached limit shows the claimed label even
                    // while a claim is in flight.
                    val perUserLimit = coupon.perUserLimit ?: 1
                    val myReceivedCount = coupon.myReceivedCount ?: 0
                    if (myReceivedCount >= perUserLimit) {
                        // The label gets an empty handler, so taps on a coupon that is already
                        // claimed do nothing.
                        ClickableLabel(text = "已领取", onClick = {}, textColor = AppColors.borderColor)
                    } else if (claiming) {
                        ClickableLabel(text = "领取中", onClick = {}, textColor = AppColors.borderColor)
                    } else {
                        // Only this branch passes on onClick. Once claiming is true the button is
                        // swapped for an inert label, which stops repeat taps on that card.
                        PrimaryButton("立即领取", onClick, Modifier.height(30.dp))
                    }
                }
            }
        }
    }
}

/**
 * 用户优惠券卡片
 *
 * 展示用户已持有的优惠券，区分可用（渐变色）和不可用（灰色）状态。
 * 卡片右侧标注状态标签：可用 / 已用 / 过期。
 */
@Composable
fun UserCouponCard(
    coupon: ShopUserCoupon,
    status: String
) {
    // Any status other than "unused" is drawn in gray, and that includes unknown values.
    val isUnused = status == "unused"
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.secondaryColor)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(96.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The left block background is a gray gradient for coupons that are not unused; unused
            // coupons get the same type-based gradients as CouponCard.
            Box(
                modifier = Modifier
                    .width(96.dp)
                    .fillMaxHeight()
                    .background(
                        if (!isUnused) {
                            Brush.horizontalGradient(colors = listOf(Color(0xFFBDBDBD), Color(0xFFE0E0E0)))
                        } else {
                            when (coupon.type) {
                                "percent" -> sunsetGradient
                                "shipping" -> Brush.horizontalGradient(colors = listOf(Color(0xFF1976D2), Color(0xFF42A5F5)))
                                else -> warmGradient
                            }
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Row(verticalAlignment = Alignment.Bottom) {
                    // Percent and shipping coupons render as a single text. Percent uses the same
                    // times-ten truncation as CouponCard, so 0.75 shows as 7.
                    if (coupon.type == "percent" || coupon.type == "shipping") {
                        Text(
                            text = if (coupon.type == "percent") "${(coupon.amount * 10).toInt()}\u6298" else "\u514d\u8fd0\u8d39",
                            color = Color.White,
                            fontSize = 26.sp,
                            fontWeight = FontWeight.Bold
                        )
                    } else {
                        // This is the fixed-amount fallback. The amount is truncated to whole
                        // units, and the currency sign is padded 3dp to sit near the foot of the
                        // digits.
                        Text(
                            text = "\u00a5",
                            modifier = Modifier.padding(bottom = 3.dp),
                            color = Color.White,
                            fontSize = 12.sp
                        )
                        Text(
                            text = coupon.amount.toInt().toString(),
                            color = Color.White,
                            fontSize = 26.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
            Column(
                modifier = Modifier
                    .weight(weight = 1.0f)
                    .padding(horizontal = 12.dp, vertical = 8.dp)
            ) {
                Text(
                    text = coupon.name,
                    color = AppColors.onSurfaceColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(2.dp))
                // Unlike CouponCard, this card shows the threshold line for every type, including
                // shipping.
                Text(
                    text = "满${formatPrice(coupon.threshold)}可用",
                    color = AppColors.borderColor,
                    fontSize = 11.sp
                )
                // This card reads expireAt, not endAt. A null or blank value hides the line;
                // otherwise the first ten characters are kept.
                if (!coupon.expireAt.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = "有效期至 ${coupon.expireAt.take(n = 10)}",
                        color = AppColors.hintColor,
                        fontSize = 10.sp
                    )
                }
            }
            // 状态角标
            Box(modifier = Modifier.padding(end = 14.dp)) {
                // An unknown status string is shown as the badge text unchanged.
                val statusText = when (status) {
                    "unused" -> "可用"
                    "used" -> "已用"
                    "expired" -> "过期"
                    else -> status
                }
                // The text and background use the same color, with the background at 10% alpha. An
                // unused coupon gets a tinted badge and every other status a gray one.
                val statusColor = if (status == "unused") primaryColor else AppColors.hintColor
                val statusBg = if (status == "unused") primaryColor else AppColors.hintColor
                TagLabel(statusText, statusColor, statusBg.copy(alpha = 0.1f), 10.sp, false)
            }
        }
    }
}

/**
 * 领券中心页面
 *
 * 提供四个标签页：
 * - **可领取**：展示当前可领取的优惠券列表，点击「立即领取」执行领取
 * - **待使用**：展示用户可用的优惠券
 * - **已使用**：展示用户已使用的优惠券
 * - **已过期**：展示用户过期的优惠券
 *
 * 切换标签页时自动重新加载数据。
 */
@Composable
fun CouponCenterScreen(onBack: () -> Unit) {
    // The context is read once during composition and passed to each CouponClaimer, because
    // composition locals cannot be read inside the click lambda.
    val context = LocalContext.current
    // Loads and claims launched in this scope are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // The tab key takes one of four values, "available", "unused", "used" or "expired". It drives
    // both what is loaded and which list is shown.
    val selectedStatus = remember { mutableStateOf("available") }
    val availableCoupons = remember { mutableStateOf(emptyList<ShopCoupon>()) }
    val userCoupons = remember { mutableStateOf(emptyList<ShopUserCoupon>()) }
    // It starts as true, so the first frame shows the loading indicator before the initial load
    // has run.
    val isLoading = remember { mutableStateOf(true) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // This map goes from coupon id to a claiming flag. A card shows its claiming label only while
    // its entry is true, and an absent id counts as false.
    val claimedCoupons = remember { mutableStateMapOf<Int, Boolean>() }
    // The effect is keyed on the tab value, so every tab change reruns the load. The load runs in
    // the remembered scope, not in this effect's coroutine, so a later key change does not cancel
    // a load that has already started.
    LaunchedEffect(selectedStatus.value) {
        launchCouponLoad(isLoading, errorMessage, selectedStatus, availableCoupons, userCoupons, scope)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.backgroundColor)
    ) {
        // 顶部渐变头部
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(tripleGradient)
                .statusBarsPadding()
        ) {
            Column {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 4.dp)
                        .height(48.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The back action is handed to the caller; the screen itself holds no
                        // navigation state.
                        IconButton(onClick = onBack) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                                tint = Color.White
                            )
                        }
                        Text(
                            text = "领券中心",
                            modifier = Modifier.weight(weight = 1.0f),
                            color = Color.White,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 14.dp)
                ) {
                    Text(
                        text = "天天领券",
                        color = Color.White,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "精选大额优惠 · 立减不停",
                        color = Color.White.copy(alpha = 0.85f),
                        fontSize = 12.sp
                    )
                }
            }
        }
        // 标签条
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.secondaryColor)
                .padding(horizontal = 8.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Each tab only writes selectedStatus. The reload comes from the LaunchedEffect key,
            // not from these handlers.
            ToggleButton("可领取", selectedStatus.value == "available", { selectedStatus.value = "available" }, 0)
            ToggleButton("待使用", selectedStatus.value == "unused", { selectedStatus.value = "unused" }, 0)
            ToggleButton("已使用", selectedStatus.value == "used", { selectedStatus.value = "used" }, 0)
            ToggleButton("已过期", selectedStatus.value == "expired", { selectedStatus.value = "expired" }, 0)
        }
        SpacerDivider(0.0f)
        Box(modifier = Modifier.weight(weight = 1.0f)) {
            // The branches are checked in order. Loading takes priority over an error, and an
            // error hides any list left from an earlier load.
            if (isLoading.value) {
                LoadingIndicator()
            } else if (errorMessage.value != null) {
                // The non-null assertion relies on the branch condition that has just checked the
                // value.
                val errorText = errorMessage.value!!
                // Retry calls launchCouponLoad directly, because selectedStatus has not changed
                // and the effect would not rerun.
                NetworkErrorView(message = errorText, onRetry = {
                    // 重新加载优惠券数据
                    launchCouponLoad(isLoading, errorMessage, selectedStatus, availableCoupons, userCoupons, scope)
                })
            } else if (selectedStatus.value == "available" && availableCoupons.value.isEmpty()) {
                // An empty claimable list gets its own icon and no action.
                IconTitleItem(icon = app.dispatch2.LocalOfferIcon.getIcon(), title = "暂无可领取的优惠券")
            } else if (selectedStatus.value != "available" && userCoupons.value.isEmpty()) {
                val icon = Icons.Outlined.CardGiftcard
                val text = when (selectedStatus.value) {
                    "unused" -> "暂无可用优惠券"
                    "used" -> "暂无已使用优惠券"
                    "expired" -> "暂无已过期优惠券"
                    else -> "暂无优惠券"
                }
                // Only the unused tab offers an action. It switches the tab to available, which
                // then triggers a reload through the effect.
                val actionLabel = if (selectedStatus.value == "unused") "去领券中心领取" else null
                val actionText = if (selectedStatus.value == "unused") "去领券" else null
                val onAction: (() -> Unit)? = if (selectedStatus.value == "unused") {
                    { selectedStatus.value = "available" }
                } else {
                    null
                }
                IconTitleItem(icon, text, actionLabel, actionText, onAction)
            } else if (selectedStatus.value == "available") {
                // 可领取优惠券列表
                LazyColumn(
                    contentPadding = PaddingValues(12.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Each card's claiming flag is read from claimedCoupons by coupon id. A tap
                    // builds a CouponClaimer from the claimed map, the coupon, the scope, the
                    // context and every screen state, then invokes it immediately.
                    items(availableCoupons.value) { coupon ->
                        CouponCard(
                            coupon = coupon,
                            claiming = claimedCoupons[coupon.id] == true,
                            onClick = {
                                app.address.CouponClaimer(
                                    claimedCoupons,
                                    coupon,
                                    scope,
                                    context,
                                    isLoading,
                                    errorMessage,
                                    selectedStatus,
                                    availableCoupons,
                                    userCoupons
                                )()
                            }
                        )
                    }
                }
            } else {
                // 用户优惠券列表
                LazyColumn(
                    contentPadding = PaddingValues(12.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The tab value is passed as the status, so the card's colors and badge follow
                    // the selected tab rather than any field of the coupon.
                    items(userCoupons.value) { coupon ->
                        UserCouponCard(coupon = coupon, status = selectedStatus.value)
                    }
                }
            }
        }
    }
}

/**
 * 加载领券中心数据
 *
 * 在 [scope] 中启动协程，按当前选中的标签页加载可领取优惠券或用户优惠券。
 */
fun launchCouponLoad(
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    sourceState: MutableState<String>,
    availableState: MutableState<List<ShopCoupon>>,
    usableState: MutableState<List<ShopUserCoupon>>,
    scope: CoroutineScope
) {
    // The call returns at once. Results arrive only through the state holders passed in, which the
    // screen reads when it recomposes.
    scope.launch {
        LoadCouponsAction(loadingState, errorState, sourceState, availableState, usableState).loadCoupons()
    }
}

/**
 * 账户余额图标
 */
fun getAccountBalanceIcon(): ImageVector {
    // After the first build the cached vector is returned, so later calls skip building the paths
    // below.
    accountBalanceCache?.let { return it }
    val built = ImageVector.Builder(
        name = "Filled.AccountBalance",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false
    ).apply {
        // This is the first of three 3-by-7 columns spanning y 10 to 17; the other two start at x
        // 10.5 and x 17.
        path(fill = SolidColor(Color.Black)) {
            moveTo(4.0f, 10.0f)
            horizontalLineToRelative(3.0f)
            verticalLineToRelative(7.0f)
            horizontalLineToRelative(-3.0f)
            close()
        }
        path(fill = SolidColor(Color.Black)) {
            moveTo(10.5f, 10.0f)
            horizontalLineToRelative(3.0f)
            verticalLineToRelative(7.0f)
            horizontalLineToRelative(-3.0f)
            close()
        }
        // This is the base slab: a rectangle 20 wide and 3 tall starting at (2,19), spanning y 19
        // to 22.
        path(fill = SolidColor(Color.Black)) {
            moveTo(2.0f, 19.0f)
            horizontalLineToRelative(20.0f)
            verticalLineToRelative(3.0f)
            horizontalLineToRelative(-20.0f)
            close()
        }
        path(fill = SolidColor(Color.Black)) {
            moveTo(17.0f, 10.0f)
            horizontalLineToRelative(3.0f)
            verticalLineToRelative(7.0f)
            horizontalLineToRelative(-3.0f)
            close()
        }
        // This is the roof: a peak at (12,1) sloping to (2,6), down to (2,8), across to (22,8), up
        // to (22,6), then closed back to the peak.
        path(fill = SolidColor(Color.Black)) {
            moveTo(12.0f, 1.0f)
            lineToRelative(-10.0f, 5.0f)
            lineToRelative(0.0f, 2.0f)
            lineToRelative(20.0f, 0.0f)
            lineToRelative(0.0f, -2.0f)
            close()
        }
    }.build()
    // The cache is written only after a complete build, so a build that throws leaves it null.
    accountBalanceCache = built
    return built
}

/**
 * It stays null until the first call to getAccountBalanceIcon, then holds one shared ImageVector
 * that every later call returns.
 */
private var accountBalanceCache: ImageVector? = null
