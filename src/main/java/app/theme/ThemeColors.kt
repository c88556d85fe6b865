@file:JvmName("ThemeColors")

package app.theme

import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors

// The theme's colours under the names that the secret chat, QR scan and card screens import;
// each is AppColors' colour of the same name.
fun accentColor(): Color = AppColors.accentColor()
fun backgroundColor(): Color = AppColors.backgroundColor()
fun surfaceColor(): Color = AppColors.surfaceColor()
fun dividerColor(): Color = AppColors.dividerColor()
fun textPrimaryColor(): Color = AppColors.textPrimary()
fun textSecondaryColor(): Color = AppColors.textSecondary()
// the share card's (app/ui3/ShareCardContent.kt) border and secondary text.
fun outlineColor(): Color = AppColors.outlineColor
fun secondaryTextColor(): Color = AppColors.secondaryTextColor
// the RFQ screens' (app/ui3/RfqScreenKt.kt) page background.
fun pageBackgroundColor(): Color = AppColors.backgroundColor()
// the remark card's (app/ui3/CardContentLambda.kt) heading and hint: the screens' title and hint text colours.
val TitleTextColor: Color get() = theme.TitleText
val HintTextColor: Color get() = theme.HintTextColor
