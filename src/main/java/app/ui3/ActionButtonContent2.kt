/*
 * Renders the full-width body of an action button whose look depends on the state passed in. When
 * highlighted, the background is a horizontal gradient from highlightColor to a fixed second
 * color; otherwise it is AppColors.hintColor. While checkedState is true, the content is a small
 * white spinner beside a fixed label. Otherwise it shows the caller's text, with an icon in front
 * only when progress has reached 0.01.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

@Composable
private fun ActionButtonContent2(
    highlighted: Boolean,
    highlightColor: Long,
    checkedState: MutableState<Boolean>,
    progress: Double,
    text: String,
) {
    // Both branches build a Brush so the background call takes one type, and a two-stop gradient
    // of the same color draws as a solid fill.
    Box(
        modifier = Modifier.fillMaxWidth()
            .background(
                brush = if (highlighted)
                    Brush.horizontalGradient(listOf(Color(highlightColor), Color(4279332446)))
                else Brush.horizontalGradient(listOf(AppColors.hintColor, AppColors.hintColor)),
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Reading checkedState.value inside composition makes the button recompose when the flag
        // flips, which swaps the whole Row between the spinner layout and the text layout.
        if (checkedState.value) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = Color.White,
                    strokeWidth = androidx.compose.ui.unit.Dp(2f),
                )
                Text(
                    text = "转账中...",
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The threshold is inclusive: progress 0.005 hides the icon and 0.01 shows it, and
                // zero or negative values also hide it.
                if (progress >= 0.01) {
                    Icon(
                        imageVector = AppIcons.progressIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color.White,
                    )
                }
                Text(
                    text = text,
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}
