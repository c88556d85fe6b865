/*
 * Wraps app content in a Material 3 theme: ThemedContent chooses the dark or light scheme, sets
 * the status bar icon style, and overrides composition locals for clipboards, density, indication
 * and ripple before MaterialTheme renders the content. Density shrinks on narrow screens, font
 * scale is reduced and capped, and press ripples are made invisible. The AppTheme object forwards
 * to the top-level functions so callers can reach them through a class name.
 */
package app.ui.theme

import android.app.Activity
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.core.view.WindowCompat

private val LightTheme = lightColorScheme(
    primary = Teal600,
    onPrimary = White,
    primaryContainer = Teal100,
    onPrimaryContainer = Teal700,
    secondary = Cyan500,
    onSecondary = White,
    secondaryContainer = Cyan100,
    onSecondaryContainer = Cyan600,
    tertiary = Orange500,
    background = Color(0xFFF5F5F5),
    onBackground = Gray900,
    surface = White,
    onSurface = Gray900,
    surfaceVariant = Gray100,
    onSurfaceVariant = Gray600,
    error = Color(0xFFD4183D),
    onError = White,
    outline = Gray300,
    outlineVariant = Gray200
)

private val DarkTheme = darkColorScheme(
    primary = Teal500,
    onPrimary = White,
    primaryContainer = Teal700,
    onPrimaryContainer = Teal200,
    secondary = Cyan400,
    onSecondary = White,
    secondaryContainer = Cyan600,
    onSecondaryContainer = Cyan200,
    tertiary = Orange500,
    background = Color(0xFF1C1C1E),
    onBackground = White,
    surface = Color(0xFF2C2C2E),
    onSurface = White,
    surfaceVariant = Color(0xFF3A3A3C),
    onSurfaceVariant = Color(0xFF8E8E93),
    error = Color(0xFFFF6B6B),
    onError = White,
    outline = Color(0xFF48484A),
    outlineVariant = Color(0xFF38383A)
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThemedContent(useDarkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val colorScheme = if (useDarkTheme) DarkTheme else LightTheme

    val view = LocalView.current

    // The window update is skipped when the view reports edit mode, as in tooling previews.
    if (!view.isInEditMode) {
        // SideEffect runs after each successful composition, so the status bar follows changes to
        // useDarkTheme; light-bar icons are requested only for the light theme.
        SideEffect {
            val window = (view.context as Activity).window
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !useDarkTheme
        }
    }

    // Keyed on the context, so both clipboard wrappers are rebuilt only when the context changes.
    val clipboardManager = remember(view.context) { LegacyClipboardManager(view.context) }
    val clipboard = remember(view.context) { AndroidClipboardManager(view.context) }
    val density = LocalDensity.current
    val smallestWidthDp = LocalConfiguration.current.smallestScreenWidthDp
    // Example: smallestWidthDp 360 gives scale 0.9, turning density 2.75 into 2.475; 300 gives
    // 0.75, clamped up to 0.82; 0 or 400 and above keep 1.0. fontScale 1.0 becomes 0.92, while 1.5
    // becomes 1.38 and is capped.
    val scaledDensity = remember(density, smallestWidthDp) {
        // 小屏设备按最小宽度缩小密度，字体缩放上限 1.2
        val scale = if (smallestWidthDp in 1 until 400)
            (smallestWidthDp / 400f).coerceIn(0.82f, 1.0f) else 1.0f
        Density(density = density.density * scale, fontScale = (density.fontScale * 0.92f).coerceAtMost(1.2f))
    }
    // With every alpha at zero and a transparent color, Material ripples draw nothing.
    val rippleAlpha = RippleAlpha(0f, 0f, 0f, 0f)
    val rippleConfiguration = RippleConfiguration(Color.Transparent, rippleAlpha)
    CompositionLocalProvider(
        LocalClipboard provides clipboard,
        LocalClipboardManager provides clipboardManager,
        LocalDensity provides scaledDensity,
        LocalIndication provides NoIndication,
        LocalRippleConfiguration provides rippleConfiguration
    ) {
        // MaterialTheme sits inside the provider, so it and the content read the overridden
        // locals.
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}

/**
 * Returns a rounded-corner shape whose radius is 26% of size: 20.dp gives 5.2.dp corners.
 */
fun scaledElevation(size: Dp): RoundedCornerShape {
    return RoundedCornerShape(size * 0.26f)
}

/** The theme's members under the class name that other files call them by. */
object AppTheme {
    val DarkColors get() = DarkTheme

    @JvmStatic
    @Composable
    fun ThemedContent(useDarkTheme: Boolean, content: @Composable () -> Unit) =
        app.ui.theme.ThemedContent(useDarkTheme, content)

    @JvmStatic
    fun scaledElevation(size: Dp): RoundedCornerShape = app.ui.theme.scaledElevation(size)

    /**
     * Gives the same shape as scaledElevation, since both call the top-level scaledElevation.
     */
    @JvmStatic
    fun scaledRoundedCorner(size: Dp): RoundedCornerShape = app.ui.theme.scaledElevation(size)
}
