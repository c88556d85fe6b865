/*
 * Renders the keep-alive status as a centred column: a 56 dp gradient tile with a white icon, then
 * a title and a subtitle, each switched on the on flag. Because it is declared as an extension of
 * AnimatedContentScope, it can only be called inside an AnimatedContent content block.
 */
package app.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.shape.ShapeDefaults
import app.ui.theme.AppColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.CheckCircle

/** 已开启/未开启的状态展示 */
@Composable
fun AnimatedContentScope.KeepAliveStatusContent(on: Boolean, allowInteract: Boolean) {
    // The on state blends Accent into a fixed colour. The off state blends the theme's
    // onSurfaceColor into a different fixed colour.
    val iconGradient = if (on) {
        Brush.linearGradient(listOf(AppColors.Accent, Color(0xFF059669)))
    } else {
        Brush.linearGradient(listOf(AppColors.onSurfaceColor, Color(0xFF0F766E)))
    }
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // 渐变圆角方块 + 白色图标
        Box(
            modifier = Modifier.size(56.dp).clip(ShapeDefaults.defaultCorners).background(iconGradient),
            contentAlignment = Alignment.Center,
        ) {
            // contentDescription is null, so accessibility services skip the icon, and the texts
            // below carry the meaning.
            Icon(
                imageVector = if (on) Icons.Filled.CheckCircle else Icons.Filled.NotificationsActive,
                contentDescription = null,
                modifier = Modifier.size(30.dp),
                tint = Color.White,
            )
        }
        Spacer(Modifier.height(14.dp))
        Text(
            text = if (on) "已开启，消息不会漏" else "及时收到消息和来电",
            color = Color(0xFF1F2937),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(Modifier.height(6.dp))
        // allowInteract matters only while off, where it picks between two instruction texts. When
        // on, one fixed line is shown whatever its value.
        Text(
            text = if (on) "柚子会在后台保持连接"
            else if (allowInteract) "点「一键开启」，按系统提示点允许、选「无限制」"
            else "点「一键开启」，在系统弹窗里点允许即可",
            color = Color(0xFF6B7280),
            fontSize = 13.sp,
        )
    }
}
