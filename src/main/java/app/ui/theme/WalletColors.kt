/*
 * Fixed wallet colours plus composable getters that read the current AppColors. Several getters
 * expose the same AppColors value under the name each screen uses. The composable getters can only
 * be called during composition.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Colours of the wallet's service-centre screens (app/ui/WalletScreens.kt), in the app's teal
// palette; the screen colours follow AppColors.

val GradientStart = Color(0xFF14B8A6)
val GradientEnd = Color(0xFF158471)
/**
 * This is white at alpha 0xCC, which is 204 of 255 or about 80% opacity.
 */
val GradientTextMuted = Color(0xCCFFFFFF)
val SuccessColor = Color(0xFF22C55E)
val ErrorColor = Color(0xFFEF4444)
val PendingColor = Color(0xFFF59E0B)
/**
 * RejectedColor has the same value as ErrorColor.
 */
val RejectedColor = Color(0xFFEF4444)
val UnverifiedColor = Color(0xFF9CA3AF)
val VerifyGradientStart = Color(0xFF0D9488)
val PaymentGradientEnd = Color(0xFFF97316)
val SecondaryAccent = Color(0xFF6366F1)
val RechargeGradientEnd = Color(0xFF3B82F6)
/**
 * TileSubtitleColor has the same value as GradientTextMuted.
 */
val TileSubtitleColor = Color(0xCCFFFFFF)

@Composable
fun screenBackground(): Color = AppColors.background()

@Composable
fun cardBackground(): Color = AppColors.cardBackground()

@Composable
fun iconButtonBackground(): Color = AppColors.surfaceVariant()

@Composable
fun accentColor(): Color = AppColors.accentColor()

@Composable
fun dividerColor(): Color = AppColors.dividerColor()

@Composable
fun textPrimary(): Color = AppColors.textPrimary()

@Composable
fun textSecondary(): Color = AppColors.textSecondary()

@Composable
fun textTertiary(): Color = AppColors.textTertiary()

// The pay-password sheet that turns on biometric payment (app/ui3/PasswordDialogContent.kt).
@Composable
fun primaryTextColor(): Color = AppColors.textPrimary()

/**
 * secondaryTextColor and hintTextColor return the same values as textSecondary and textTertiary.
 */
@Composable
fun secondaryTextColor(): Color = AppColors.textSecondary()

@Composable
fun hintTextColor(): Color = AppColors.textTertiary()

@Composable
fun sheetBackgroundColor(): Color = AppColors.surface()

/**
 * inputBackgroundColor returns the same surfaceVariant colour as iconButtonBackground.
 */
@Composable
fun inputBackgroundColor(): Color = AppColors.surfaceVariant()
