/*
 * Shared visual building blocks for the app's Compose screens: a palette of colours and linear
 * gradient brushes, a price formatter, and small stateless composables such as cards, empty and
 * error states, pill buttons, tags, a star rating, list footers and a top bar. Every composable
 * takes its data and callbacks as parameters and keeps no state of its own. The surface, text,
 * hint and divider colours come from AppColors, and the accents come from the values declared
 * here. PriceText relies on formatPrice, and IconTitleItem draws its action with OptionRow.
 */
@file:JvmName("ComposableWidgets")
package app.address

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarHalf
import androidx.compose.material.icons.filled.StarOutline
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material.icons.outlined.WifiOff
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

// 常用颜色
val primaryColor = Color(0xFFFF2741)
private val crimsonColor = Color(0xFFE6122B)
val selectedColor = Color(0xFFFFE7EB)
/** The pay-password field's focused border (PaymentConfirmDialog reads it as a packed colour): the primary colour, as the points sheet's field has it. */
@JvmField
val InputBorderColor: Long = primaryColor.value.toLong()
val warningColor = Color(0xFFFF6A00)
val starColor = Color(0xFFFFAA00)
private val goldColor = Color(0xFFB8860B)
private val pinkColor = Color(0xFFFF4081)
private val redColor = Color(0xFFFF1744)
private val orangeColor = Color(0xFFFB8C00)

// 渐变（由 Color 列表组成）
val tripleGradient = Brush.linearGradient(listOf(Color(0xFFFF6A00), Color(0xFFFF2741), Color(0xFFFF4081)))
/**
 * Because no start or end offset is given, each linearGradient brush runs diagonally across the
 * full bounds of whatever it paints, from the top-left corner to the bottom-right.
 */
val warmGradient = Brush.linearGradient(listOf(Color(0xFFFF6A00), Color(0xFFFF2741)))
val sunsetGradient = Brush.linearGradient(listOf(Color(0xFFFFB300), Color(0xFFFF7043)))
private val redGradient = Brush.linearGradient(listOf(Color(0xFFFF1744), Color(0xFFFF5722)))
private val orangeGradient = Brush.linearGradient(listOf(Color(0xFFFF7043), Color(0xFFFFAB40)))

val coolGradient = Brush.linearGradient(listOf(Color(0xFF1976D2), Color(0xFF42A5F5)))
val greenGradient = Brush.linearGradient(listOf(Color(0xFF00C853), Color(0xFF64DD17)))
private val brownGradient = Brush.linearGradient(listOf(Color(0xFF3E2723), Color(0xFF6D4C41)))

/**
 * Whole numbers are printed without decimals, and every other value gets exactly two. For example,
 * 12.0 gives "12" and 9.9 gives "9.90".
 */
fun formatPrice(value: Double?): String {
    // A null price produces empty text.
    val v = value ?: return ""
    // toLong truncates toward zero and clamps values outside the Long range. A huge value like
    // 1e20 therefore fails the equality check below and falls through to the two-decimal branch.
    val whole = v.toLong()
    return if (v == whole.toDouble()) {
        whole.toString()
    } else {
        // String.format uses the default locale, so the decimal separator depends on it. PriceText
        // splits the result on '.'.
        String.format("%.2f", v)
    }
}

/*
 * StyledContainer — 统一卡片容器
 */
@Composable
fun StyledContainer(
    modifier: Modifier,
    onTap: (() -> Unit)?,
    radius: Float,
    elevation: Float,
    padding: Float,
    content: @Composable BoxScope.() -> Unit
) {
    // Modifiers apply from the outside in, so the order below matters. The shadow comes first so
    // it is drawn outside the clip. The clip and background come next, so the surface colour and
    // any click ripple stay inside the rounded shape. Padding comes last, so it only insets the
    // content.
    val shape = RoundedCornerShape(radius.dp)

    var mod = modifier

    // 添加阴影（如果有）
    if (elevation > 0f) {
        // The shadow is added only for a positive elevation, and clip = false keeps it from
        // cutting the content. The same shape is used so the shadow follows the rounded corners.
        mod = mod.shadow(
            elevation.dp,
            shape,
            clip = false,
            ambientColor = Color.Black.copy(alpha = 0.06f),
            spotColor = Color.Black.copy(alpha = 0.06f)
        )
    }

    mod = mod
        .clip(RoundedCornerShape(radius.dp))
        .background(AppColors.surfaceColor)

    // The card is clickable only when onTap is non-null. Otherwise no ripple or touch handling is
    // attached.
    onTap?.let { callback ->
        mod = mod.clickable { callback() }
    }

    // The caller's content runs in BoxScope, so it can use align within the padded area.
    Box(modifier = mod.padding(padding.dp)) {
        content()
    }
}

/*
 * IconTitleItem — 图标+标题，可选副标题与操作按钮
 */
@Composable
fun IconTitleItem(
    icon: ImageVector = Icons.Outlined.Inventory2,
    title: String,
    subTitle: String? = null,
    actionText: String? = null,
    onAction: (() -> Unit)? = null
) {
    // A centred empty-state block. It shows a 96dp circle holding a 48dp tinted icon, then the
    // title and an optional subtitle.
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 60.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(96.dp)
                .clip(CircleShape)
                .background(AppColors.surfaceColor),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = AppColors.hintColor
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = title,
            color = AppColors.textColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
        subTitle?.let {
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = it,
                color = AppColors.secondaryColor,
                fontSize = 12.sp
            )
        }
        // The button appears only when both the label and the callback are provided. Either one
        // alone is ignored.
        if (actionText != null && onAction != null) {
            Spacer(modifier = Modifier.height(20.dp))
            OptionRow(
                text = actionText,
                onClick = onAction,
                modifier = Modifier.height(36.dp).widthIn(min = 120.dp)
            )
        }
    }
}

/*
 * ToggleButton — 标签切换按钮
 */
@Composable
fun ToggleButton(
    text: String,
    isActive: Boolean,
    onClick: () -> Unit,
    count: Int
) {
    // RoundedCornerShape(50) means 50 percent, which gives fully rounded pill ends. Clipping
    // before background and clickable confines both the highlight and the ripple to the pill.
    // Padding after clickable makes the padded area tappable too.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(if (isActive) selectedColor else Color.Transparent)
            .clickable { onClick() }
            .padding(horizontal = 14.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = if (isActive) primaryColor else AppColors.textColor,
            fontSize = 13.sp,
            fontWeight = if (isActive) FontWeight.SemiBold else FontWeight.Normal
        )
    }
}

/*
 * NetworkErrorView — 网络错误提示
 */
@Composable
fun NetworkErrorView(
    message: String,
    onRetry: () -> Unit
) {
    // The retry button calls onRetry directly. Any reloading has to happen in the caller's
    // callback.
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 60.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Outlined.WifiOff,
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            tint = AppColors.hintColor
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = message,
            color = AppColors.secondaryColor,
            fontSize = 13.sp
        )
        Spacer(modifier = Modifier.height(16.dp))
        Button(onClick = onRetry, shape = RoundedCornerShape(20.dp)) {
            Text("Retry")
        }
    }
}

/*
 * GradientLabel — 渐变标签
 */
@Composable
@JvmName("GradientLabel")
fun GradientLabel(
    gradient: Brush = warmGradient,
    fontSize: TextUnit
) {
    // The label text is a fixed literal, so only the gradient and font size change from call to
    // call.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(gradient)
            .padding(horizontal = 6.dp, vertical = 2.dp)
    ) {
        Text(
            text = "默认",
            color = Color.White,
            fontSize = fontSize,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/*
 * LoadingIndicator — 圆形加载指示器
 */
@Composable
fun LoadingIndicator() {
    // fillMaxSize centres the spinner within whatever space the parent gives it, usually a whole
    // screen or pane.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = primaryColor,
            strokeWidth = 2.5.dp
        )
    }
}

/*
 * LoadingPlaceholder — 加载占位
 */
@Composable
fun LoadingPlaceholder() {
    // This inline variant fits a list footer: a 14dp spinner next to a short text, centred in a
    // full-width row.
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 14.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(modifier = Modifier.size(14.dp), color = primaryColor, strokeWidth = 1.5.dp)
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = "加载中…",
            color = AppColors.secondaryColor,
            fontSize = 12.sp
        )
    }
}

/*
 * ClickableLabel — 可点击标签
 */
@Composable
@JvmName("ClickableLabel")
fun ClickableLabel(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color
) {
    // The border uses the same pill shape as the clip so the outline follows the rounded ends. The
    // outline and the text share textColor.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .border(1.dp, textColor, RoundedCornerShape(50))
            .clickable { onClick() }
            .padding(horizontal = 14.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/*
 * PriceText — 价格文字
 */
@Composable
@JvmName("PriceText")
fun PriceText(
    price: Double?,
    fontSize: TextUnit,
    priceColor: Color = primaryColor,
    compact: Boolean,
    large: Boolean
) {
    // A null price formats to "", so only the currency symbol is drawn.
    val formatted = formatPrice(price)

    // Bottom alignment keeps the smaller symbol and decimals level with the bottom of the larger
    // integer text.
    Row(verticalAlignment = Alignment.Bottom) {
        // The symbol is scaled to 62 percent of fontSize. For example, 20sp gives 12.4sp.
        Text(
            text = "¥",
            modifier = Modifier.padding(end = 1.dp, bottom = 1.dp),
            color = priceColor,
            fontSize = (fontSize.value * 0.62f).sp,
            fontWeight = FontWeight.SemiBold
        )

        // The string is split at the first '.'. For example, "12.50" becomes "12" and "50", while
        // "12" has no dot and leaves decimalPart empty.
        val dot = formatted.indexOf('.')
        val integerPart: String
        val decimalPart: String
        if (dot < 0) {
            integerPart = formatted
            decimalPart = ""
        } else {
            integerPart = formatted.substring(0, dot)
            decimalPart = formatted.substring(dot + 1)
        }

        Text(
            text = integerPart,
            color = priceColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold
        )

        // The decimals are rendered with their dot at 70 percent of the size (14sp for 20sp) and
        // are skipped entirely for whole prices.
        if (decimalPart.isNotEmpty()) {
            Text(
                text = ".$decimalPart",
                color = priceColor,
                fontSize = (fontSize.value * 0.7f).sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/*
 * OptionRow — 选项按钮（启用时为渐变背景）
 */
@Composable
fun OptionRow(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    gradient: Brush = warmGradient
) {
    // The pill clip is applied first, so both the gradient and the disabled fill take the rounded
    // shape.
    val shaped = modifier.clip(RoundedCornerShape(50))
    // Only the enabled state gets clickable, so a disabled button ignores taps and shows the
    // divider colour with hint-coloured text.
    val background = if (enabled) {
        shaped.background(gradient).clickable { onClick() }
    } else {
        shaped.background(AppColors.dividerColor)
    }
    Box(
        modifier = background.padding(horizontal = 22.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = if (enabled) Color.White else AppColors.hintColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/*
 * StarRating — 星级评分
 */
@Composable
fun StarRating(
    rating: Float,
    size: Float
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The stars are drawn in a fixed count of five, and each is chosen by strict comparisons
        // against its index. For rating 3.5, indices 0 to 2 are full, index 3 is half (3.5 > 3 but
        // not > 3.5) and index 4 is an outline. For rating 3.0, index 3 is an outline, since 3.0 >
        // 3 is false.
        for (i in 0 until 5) {
            val v = i.toFloat()
            // Ratings below 0 show five outlines, and ratings above 5 show five full stars, with
            // no clamping needed.
            val icon: ImageVector = when {
                rating > v + 0.5f -> Icons.Filled.Star
                rating > v -> Icons.Filled.StarHalf
                else -> Icons.Filled.StarOutline
            }
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(size.dp),
                tint = starColor
            )
        }
    }
}

/*
 * EndOfListHint — 底部提示
 */
@Composable
fun EndOfListHint() {
    // Two 40dp hairlines frame the text. The spaces inside the string set the gap between the
    // lines and the words.
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.height(0.5.dp).width(40.dp).background(AppColors.hintColor))
        Text(
            text = "  已经到底啦  ",
            color = AppColors.hintColor,
            fontSize = 11.sp
        )
        Box(modifier = Modifier.height(0.5.dp).width(40.dp).background(AppColors.hintColor))
    }
}

/*
 * TagLabel — 标签
 */
@Composable
@JvmName("TagLabel")
fun TagLabel(
    text: String,
    textColor: Color,
    bgColor: Color,
    fontSize: TextUnit,
    bordered: Boolean = false
) {
    // The background is clipped to the 4dp corners before any border is added.
    val shaped = Modifier
        .clip(RoundedCornerShape(4.dp))
        .background(bgColor)
    // When bordered, a 0.5dp outline in the text colour is drawn over the background using the
    // same shape. Padding comes after it, so the text sits inside the outline.
    Box(
        modifier = (if (bordered) shaped.border(0.5.dp, textColor, RoundedCornerShape(4.dp)) else shaped)
            .padding(horizontal = 5.dp, vertical = 1.dp)
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Medium
        )
    }
}

/*
 * SpacerDivider — 分隔线
 */
@Composable
fun SpacerDivider(topPadding: Float) {
    // The top padding is applied before the height and background. The row is therefore topPadding
    // plus 0.5dp tall, and only the 0.5dp line is painted.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = topPadding.dp)
            .height(0.5.dp)
            .background(AppColors.dividerColor)
    )
}

// —— 顶部栏 ——
@Composable
fun TopAppBar(
    title: String,
    onBack: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) {
    Column {
        // Background comes before statusBarsPadding so the surface colour also fills the area
        // behind the status bar. The 52dp height then applies to the bar below that inset.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.surfaceColor) // surfaceColor
                .statusBarsPadding()
                .padding(horizontal = 4.dp)
                .height(52.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBack) {
                    Text("<")
                }
                // weight(1f) makes the title take all the space left between the back button and
                // the actions, which pushes the actions to the end. A long title is cut to one
                // line with an ellipsis.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = AppColors.textColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Actions run in RowScope, so callers can add icons that line up with the title
                // row.
                actions()
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
        // A hairline under the bar separates it from the screen content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(AppColors.dividerColor)
        )
    }
}
