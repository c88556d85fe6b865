package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.ui.theme.AppColors

// The theme's colours and the avatar shape under the names that the profile editor
// (app.ui3.ProfileScreenKt) imports; each colour is AppColors' colour of the same role.
val AvatarPlaceholderColor = Color(0xFFE5E7EB)
val PlaceholderIconColor = Color(0xFF9CA3AF)
val HintColor = AppColors.hintColor()
val OnAccentColor = Color.White

@Composable fun accent(): Color = AppColors.accentColor()
@Composable fun appBackground(): Color = AppColors.backgroundColor()
@Composable fun appSurface(): Color = AppColors.surfaceColor()
@Composable fun borderColor(): Color = AppColors.dividerColor()
@Composable fun textPrimary(): Color = AppColors.textPrimary()
@Composable fun textSecondary(): Color = AppColors.textSecondary()
@Composable fun textMuted(): Color = AppColors.mutedText()

/** The app's avatar shape (the rounded square of the profile cards, 20 of 66), at the given size. */
fun avatarShape(size: Dp): Shape = RoundedCornerShape(size * 0.3f)
