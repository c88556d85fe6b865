/*
 * Factory functions that each take a color and return a composable lambda with a layout scope as
 * receiver (ColumnScope, RowScope or LazyItemScope), so a caller can pass the result straight into
 * the content slot of a Column, a Row-based button or a lazy list item. The functions share no
 * state. The passed color tints the leading icons and most titles, while secondary text and some
 * icons use AppColors values or fixed colors. Both card lambdas use the same row layout: a leading
 * icon, a gap, a text column given weight 1f, and a trailing icon.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dispatch2.DeleteAccountIcon
import app.dispatch2.DispatchIcon2
import app.dispatch2.OrdersIcon
import app.icons.iconOf
import app.ui.theme.AppColors
import app.ui.theme.AppTheme

/** 搜索状态：加载中的圆形进度条。 */
internal fun searchLoadingContent(color: Color): @Composable ColumnScope.() -> Unit = {
    CircularProgressIndicator(
        color = color,
        strokeWidth = 3.dp,
    )
}

/** 搜索状态：图标与提示文字。 */
internal fun searchEmptyContent(color: Color): @Composable ColumnScope.() -> Unit = {
    Icon(
        imageVector = OrdersIcon.icon(),
        contentDescription = null,
        modifier = Modifier.size(48.dp),
        tint = color.copy(alpha = 0.45f),
    )
    Spacer(Modifier.height(12.dp))
    Text(
        text = stringResource(2131820689),
        color = AppColors.getPrimaryColor(),
        fontSize = 14.sp,
    )
}

/** 面容支付按钮的文字。 */
internal fun facePayButtonContent(color: Color): @Composable RowScope.() -> Unit = {
    Text("面容支付", color = color, fontSize = 13.sp)
}

/** 注销账号卡片的内容。 */
internal fun deleteAccountCardContent(color: Color): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon badge: a 44dp box clipped with the shape returned by
        // AppTheme.scaledElevation(44.dp) and filled with the card color at 10% alpha, so the 18dp
        // icon sits centered on a faint tint of its own color.
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(AppTheme.scaledElevation(44.dp))
                .background(color.copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                DeleteAccountIcon.icon(),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = color,
            )
        }
        // 14dp gap between the badge and the text column.
        Spacer(modifier = Modifier.width(14.dp))
        // weight(1f) comes from the enclosing RowScope, so this column takes whatever width is
        // left after the 44dp badge, the 14dp gap and the 14dp trailing icon, which pushes the
        // trailing icon to the row's end.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                "注销账号",
                color = color,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // 3dp gap between the title and the subtitle.
            Spacer(Modifier.height(3.dp))
            Text(
                "申请后进入 7 天冷静期，到期自动注销",
                color = AppColors.textColor,
                fontSize = 12.sp,
            )
        }
        // The trailing icon uses AppColors.focusColor, not the passed color.
        Icon(
            iconOf(),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = AppColors.focusColor,
        )
    }
}

/** 个人资料卡片的内容。 */
internal fun profileCardContent(color: Color): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The leading icon is 22dp and takes the passed color as its tint.
        Icon(
            DispatchIcon2.icon(),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = color,
        )
        Spacer(Modifier.width(12.dp))
        // The row uses fillMaxWidth, so weight(1f) gives this column all the width the icons and
        // the 12dp gap leave free.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // The title is always white, whatever color is passed in.
            Text(
                text = "个人资料",
                color = Color.White,
                fontWeight = FontWeight.Bold,
            )
            // The subtitle uses a fixed ARGB literal rather than the passed color.
            Text(
                text = "头像、昵称、柚子号与公开信息",
                color = Color(4290234582L),
                fontSize = 12.sp,
            )
        }
        // No size modifier is set here, so this icon is drawn at Icon's default size.
        Icon(
            iconOf(),
            contentDescription = null,
            tint = color,
        )
    }
}

/** 交易记录列表的标题项。 */
internal fun transactionHeaderContent(color: Color): @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "交易记录",
        color = color,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
    )
}
