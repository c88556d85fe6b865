/*
 * Gives the job, car and friend screens their colour and shape names. The @Composable getters read
 * the current theme when they are composed, while the vals are fixed colours that stay the same in
 * either theme.
 */
package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.theme.getPrimaryColor
import app.ui.theme.getSecondaryColor
import app.ui.theme.getSurfaceColor
import app.ui.theme.scaledElevation

/** The theme's colours and shapes under the names the job, car and friend screens use. */
@Composable
fun pageBackground(): Color = getPrimaryColor()

/**
 * cardBackground and surfaceColor both read getSecondaryColor.
 */
@Composable
fun cardBackground(): Color = getSecondaryColor()

@Composable
fun surfaceColor(): Color = getSecondaryColor()

@Composable
fun surfaceVariantColor(): Color = getSurfaceColor()

@Composable
fun accentColor(): Color = MaterialTheme.colorScheme.primary

/**
 * roundedShape and cornerShape are the same call, scaledElevation(size).
 */
fun roundedShape(size: Dp): RoundedCornerShape = scaledElevation(size)

fun cornerShape(size: Dp): RoundedCornerShape = scaledElevation(size)

val AccentColor = Color(0xFF14B8A6)
val SuccessColor = Color(0xFF22C55E)

/**
 * Many names share a value, such as TitleText, HeadlineColor and PrimaryTextColor; each is its own
 * val, so changing one leaves the rest as they are.
 */
val TitleText = Color(0xFF111827)
val HeadlineColor = Color(0xFF111827)
val PrimaryTextColor = Color(0xFF111827)
val EmphasisTextColor = Color(0xFF1F2937)
val BodyTextColor = Color(0xFF374151)
val FormLabelColor = Color(0xFF4B5563)
val SecondaryTextColor = Color(0xFF6B7280)
val SecondaryText = Color(0xFF6B7280)
val IconTint = Color(0xFF6B7280)
val HintTextColor = Color(0xFF9CA3AF)
val MutedIconColor = Color(0xFF9CA3AF)

val FocusedBorderColor = Color(0xFF14B8A6)
val InputFocusedBorder = Color(0xFF14B8A6)
val FilterFocusedBorder = Color(0xFF14B8A6)
val UnfocusedBorderColor = Color(0xFFD1D5DB)
val InputBorder = Color(0xFFD1D5DB)
val FilterUnfocusedBorder = Color(0xFFD1D5DB)
val DisabledColor = Color(0xFFD1D5DB)
val DisabledButton = Color(0xFFD1D5DB)
