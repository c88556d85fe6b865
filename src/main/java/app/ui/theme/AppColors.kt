/*
 * Defines the app's colors: composable getters that choose a dark or light value from
 * isSystemInDarkTheme on each call, fixed palette constants shared by both themes, and a modifier
 * that paints a faint gradient behind content. The getters must run inside composition because
 * isSystemInDarkTheme is composable, while the constants can be read anywhere; AppTheme builds its
 * light and dark color schemes from these constants.
 */
package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/*
 * 色彩系统 - 定义应用中使用的所有颜色
 * 包含：背景色、文字色、边框色、强调色、调色板
 *
 * 自动适配深色/浅色主题
 */

// ========== 自动适配深/浅色的颜色 ==========
// 在 Composable 中使用 @Composable 函数获取

@Composable
fun getPrimaryColor(): Color = if (isSystemInDarkTheme()) {
    Color(0xFF1C1C1E)
} else {
    Color(0xFFF5F5F5)
}

@Composable
fun getSecondaryColor(): Color = if (isSystemInDarkTheme()) {
    Color(0xFF2C2C2E)
} else {
    Color.White
}

@Composable
fun getSurfaceColor(): Color = if (isSystemInDarkTheme()) {
    Color(0xFF3A3A3C)
} else {
    Color(0xFFEBEBEB)
}

@Composable
fun getOnSurfaceColor(): Color = if (isSystemInDarkTheme()) {
    Color.White
} else {
    Color.Black
}

@Composable
fun getBorderColor(): Color = if (isSystemInDarkTheme()) {
    Color(0xFF8E8E93)
} else {
    // The light border, hint and disabled colors share one dark gray base and differ only in
    // alpha: 0.6, 0.12 and 0.3.
    Color(0xFF3C3C43).copy(alpha = 0.6f)
}

@Composable
fun getHintColor(): Color = if (isSystemInDarkTheme()) {
    Color(0xFF38383A)
} else {
    Color(0xFF3C3C43).copy(alpha = 0.12f)
}

@Composable
fun getDisabledColor(): Color = if (isSystemInDarkTheme()) {
    Color(0xFF48484A)
} else {
    Color(0xFF3C3C43).copy(alpha = 0.3f)
}

@Composable
fun getTextColor(): Color = if (isSystemInDarkTheme()) {
    Color(0xFFFFFFFF)
} else {
    Color(0xFF262629)
}

@Composable
fun getIconColor(): Color = if (isSystemInDarkTheme()) {
    Color(0xFFEBEBF5)
} else {
    Color(0xFF1C1C1E)
}

@Composable
fun getDividerColor(): Color = if (isSystemInDarkTheme()) {
    // The light divider value is the same as Teal500; the dark one is a deeper teal.
    Color(0xFF0F9E90)
} else {
    Color(0xFF14B8A6)
}

@Composable
fun getOnAccentColor(): Color = Color.White

// ---- 深色/亮色通用颜色 ----
val DefaultPaletteIndex = 0

val Teal50 = Color(0xFFF0FDFA)
val Teal100 = Color(0xFFCCFBF1)
val Teal200 = Color(0xFF99F6E4)
val Teal300 = Color(0xFF5EEAD4)
val Teal400 = Color(0xFF2DD4BF)
val Teal500 = Color(0xFF14B8A6)
val Teal600 = Color(0xFF0D9488)
val Teal700 = Color(0xFF0F766E)
val Cyan50 = Color(0xFFECFEFF)
val Cyan100 = Color(0xFFCFFAFE)
val Cyan200 = Color(0xFFA5F3FC)
val Cyan300 = Color(0xFF67E8F9)
val Cyan400 = Color(0xFF22D3EE)
val Cyan500 = Color(0xFF06B6D4)
val Cyan600 = Color(0xFF0891B2)
val Rose500 = Color(0xFFF43F5E)
val Sky500 = Color(0xFF0EA5B7)
val Orange400 = Color(0xFFFB923C)
val Orange500 = Color(0xFFF97316)
val Amber400 = Color(0xFFFBBF24)
val Amber500 = Color(0xFFF59E0B)
val Yellow400 = Color(0xFFFACC15)
val Yellow500 = Color(0xFFEAB308)
val Blue500 = Color(0xFF3B82F6)
/**
 * Same value as Cyan500.
 */
val CyanAccent = Color(0xFF06B6D4)
val Indigo500 = Color(0xFF6366F1)
val Indigo600 = Color(0xFF4F46E5)
val Green400 = Color(0xFF4ADE80)
val Green500 = Color(0xFF22C55E)
val Emerald500 = Color(0xFF10B981)
val Red400 = Color(0xFFF87171)
val Red500 = Color(0xFFEF4444)
val Gray50 = Color(0xFFF9FAFB)
val Gray100 = Color(0xFFF3F4F6)
val Gray200 = Color(0xFFE5E7EB)
val Gray300 = Color(0xFFD1D5DB)
val Gray400 = Color(0xFF9CA3AF)
val Gray500 = Color(0xFF6B7280)
val Gray600 = Color(0xFF4B5563)
val Gray700 = Color(0xFF374151)
val Gray800 = Color(0xFF1F2937)
val Gray900 = Color(0xFF111827)
val White = Color(0xFFFFFFFF)
/**
 * The leading alpha byte sets the opacity named in the suffix: 0xB3 is 179/255, about 70%.
 */
val White70 = Color(0xB3FFFFFF)
val White60 = Color(0x99FFFFFF)
val White50 = Color(0x80FFFFFF)
val White40 = Color(0x66FFFFFF)
val White20 = Color(0x33FFFFFF)
val White10 = Color(0x1AFFFFFF)
val Black10 = Color(0x1A000000)

// ---- 工具方法 ----

/**
 * 应用渐变背景（自动适配主题）
 */
@Composable
fun Modifier.applyGradientBackground(): Modifier {
    val isDark = isSystemInDarkTheme()

    // Dark mode uses slightly brighter, more saturated stops than light mode.
    val gradientColors = if (isDark) {
        listOf(
            Color(0xFFFF8FA8),
            Color(0xFFFFC46B),
            Color(0xFF45DDD0),
            Color(0xFF6FB6FF)
        )
    } else {
        listOf(
            Color(0xFFFF9DB3),
            Color(0xFFFFCB8A),
            Color(0xFF4FD6C8),
            Color(0xFF8AC2F5)
        )
    }
    // The whole gradient is drawn at about 13–14% opacity, so it only tints what lies beneath.
    val alpha = if (isDark) 0.14f else 0.13f

    // drawBehind paints before the modified content, so the gradient stays under it;
    // linearGradient with no start or end runs diagonally across the full drawn area.
    return this.drawBehind {
        drawRect(brush = Brush.linearGradient(gradientColors), alpha = alpha)
    }
}
