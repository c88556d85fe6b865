/*
 * Draws the minor-protection card. A header row shows a round shield badge, a title and subtitle
 * chosen by isMinor, and a switch. When isMinor is true, a divider and two rows for today's usage
 * and the curfew period follow. The switch only displays isMinor; its change handler is a
 * PhoneRegisterHandler built from the three passed states, so toggling writes those states rather
 * than isMinor itself, and the caller must feed the result back as isMinor.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dispatch2.ShieldIcon
import app.ui.theme.AppColors
import app.ui.showLabelRow
import app.ui2.PhoneRegisterHandler

@Composable
fun MinorModeCard(
    isMinor: Boolean,
    usageMinutes: Long,
    primaryColor: Color,
    isEnabled: MutableState<Any?>,
    isSubmitting: MutableState<Any?>,
    errorMessage: MutableState<Any?>
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Both gradient stops use the same color, so the badge is filled with a single flat
            // color.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(Brush.linearGradient(listOf(AppColors.dividerColor, AppColors.dividerColor))),
                contentAlignment = Alignment.Center
            ) {
                Icon(ShieldIcon.getShieldIcon(), contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.White)
            }
            Spacer(modifier = Modifier.width(12.dp))
            // The weight makes the text column take the remaining width, which pushes the switch
            // to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    when {
                        isMinor -> "已开启"
                        else -> "未开启"
                    },
                    color = when {
                        isMinor -> primaryColor
                        else -> AppColors.onSurfaceColor
                    },
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    when {
                        isMinor -> "已为未成年人启用保护"
                        else -> "为未成年人提供更安全的使用环境"
                    },
                    color = AppColors.borderColor,
                    fontSize = 12.sp
                )
            }
            // remember has no keys, so the handler is built once and keeps the state objects from
            // the first composition, even if different ones are passed later.
            val onCheckedChange = remember { PhoneRegisterHandler(isEnabled, isSubmitting, errorMessage) }
            Switch(
                checked = isMinor,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = AppColors.dividerColor,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = Color(0xFFD1D5DB)
                )
            )
        }
        when {
            isMinor -> {
                Spacer(modifier = Modifier.height(12.dp))
                Divider(color = Color(0xFFF3F4F6))
                Spacer(modifier = Modifier.height(12.dp))
                // usageMinutes is divided by 60000, so it is read as milliseconds: 1,800,000 shows
                // 30 minutes against a fixed limit of 40.
                showLabelRow("今日已使用", "${(usageMinutes / 60000).toInt()} 分钟", "/ ${40} 分钟")
                Spacer(modifier = Modifier.height(8.dp))
                // The curfew window is fixed text, and the empty third argument leaves no suffix.
                showLabelRow("宵禁时段", "22:00 – 次日 06:00", "")
            }
        }
    }
}
