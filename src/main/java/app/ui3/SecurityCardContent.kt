/*
 * Renders the body of an account-security card inside an enclosing Column. The header pairs a
 * tinted icon badge with a fixed heading, a pill showing cardSubtitle and, beneath them,
 * cardTitle. Below that, a row of three switches mirrors privacySettings, followed by a bar whose
 * filled share is radius. All inputs are only read here, and none of the states is written.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PriorityHigh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.UserCardSwitch
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import com.belleno.app.data.model.PrivacySettings

/**
 * As a ColumnScope extension it can only be called from inside a Column content lambda. radius is
 * passed to fillMaxWidth, which requires a fraction in 0..1.
 */
@Composable
fun ColumnScope.SecurityCardContent(
    backgroundColor: Color,
    securityLevel: Int,
    isPasswordVisible: MutableState<Boolean>,
    cardTitle: String,
    cardSubtitle: String,
    privacySettings: MutableState<PrivacySettings>,
    radius: Float
){
    // The 16dp padding insets every row of the card equally.
    Column( modifier = Modifier.padding(16.dp) ) {
        // 卡片标题和图标
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(AppShapes.iconShape(44.dp))
                    .background(backgroundColor),
                contentAlignment = Alignment.Center
            ) {
                // 图标随安全等级变化
                Icon(
                    imageVector = if (isPasswordVisible.value) {
                        // Password visibility is checked before the level, so a visible password
                        // picks this icon even at level 3 or higher.
                        app.dispatch2.D0_2.a()
                    } else if (securityLevel >= 3) {
                        // Level 3 and above.
                        app.ui.G5_2.a()
                    } else if (securityLevel >= 2){
                        // Only level 2 reaches here, because levels of 3 and above are caught by
                        // the branch before.
                        Icons.Filled.PriorityHigh
                    } else {
                        // Any level below 2, including zero and negative values.
                        app.ui.K5_2.a()
                    },
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.White
                )
            }
            // Gap between the icon badge and the text column.
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The heading is fixed, so only the pill and the line below it change with the
                    // level.
                    Text(
                        text = "账号安全等级",
                        color = AppColors.getOnSurfaceColor(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )

                    // 等级标签
                    Text(
                        text = cardSubtitle,
                        modifier = Modifier
                            .background(backgroundColor, RoundedCornerShape(50))
                            .padding(horizontal = 8.dp),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                // A small gap separates the heading row from the subtitle line.
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = cardTitle,
                    color = AppColors.TextSecondary,
                    fontSize = 13.sp
                )
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // SpaceBetween pins the first switch to the start, the last to the end and centres the
        // middle one. Each switch is given only a label and a checked flag, and the flag compares
        // with == true, so only an explicit true shows as on.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // 登录密码设置
            UserCardSwitch(
                label = "登录密码",
                isChecked = privacySettings.value.hasPassword == true
            )

            // 手机绑定设置
            UserCardSwitch(
                label = "手机绑定",
                isChecked = privacySettings.value.hasPhone == true
            )

            // 两步验证设置
            UserCardSwitch(
                label = "两步验证",
                isChecked = privacySettings.value.twoFactorEnabled == true
            )
        }

        // Gap between the switches and the progress bar.
        Spacer(modifier = Modifier.height(8.dp))

        // 安全等级进度条
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(AppColors.getTrackColor())
        ) {
            // The fill spans radius of the track width; for example, 0.5f fills half of it. The
            // same 4dp clip as the track keeps both ends rounded. The gradient runs from a fixed
            // indigo to backgroundColor, so the bar ends in the level's colour.
            Box(
                modifier = Modifier
                    .fillMaxWidth(radius)
                    .height(6.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(Brush.horizontalGradient(listOf(Color(0xFF6366F1), backgroundColor)))
            )
        }
    }
}
