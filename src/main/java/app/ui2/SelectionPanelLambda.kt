package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.addIcon
import app.ui.addedIcon
import app.ui.filterIcon
import app.ui.theme.AppColors
import app.ui.theme.GradientEnd
import app.ui.theme.GradientStart

/**
 * Picks one of three layouts by kind: 0 emits an icon and a label, 1 a pill-shaped chip, and any
 * other value a full-size confirm button. selected drives the colours and icons, and state drives
 * the label, the click and the spinner.
 */
class SelectionPanelLambda(
    private val selected: Boolean,
    private val state: MutableState<Boolean?>,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // These children are emitted with no Row of their own, so the caller's layout arranges
            // them.
            0 -> {
                Icon(
                    if (selected) addedIcon else addIcon,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
                Spacer(Modifier.width(6.dp))
                // null means the sticker state is still being loaded
                val label = when (state.value) {
                    true -> "\u5df2\u6dfb\u52a0\u5230\u8868\u60c5"
                    false -> "\u6dfb\u52a0\u5230\u8868\u60c5"
                    null -> "\u6b63\u5728\u52a0\u8f7d\u2026"
                }
                Text(label, textAlign = TextAlign.Center)
            }

            1 -> {
                // The width is 1 dp either way, so toggling only changes the colour and the chip
                // never changes size.
                val border = if (selected) {
                    BorderStroke(1.dp, Color(0xFF14B8A6))
                } else {
                    BorderStroke(1.dp, Color(0xFFE5E7EB))
                }
                // With no key, remember keeps the first lambda and the state it captured across
                // recompositions. A click only sets true and never clears it.
                val onClick = remember { { state.value = true } }
                // The clip comes first so the fill and the click ripple stay inside the pill. The
                // padding comes after clickable so the padded area also takes taps.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .border(border.width, border.brush, RoundedCornerShape(50))
                        .background(if (selected) Color(0xFFCCFBF1) else Color.White)
                        .clickable(onClick = onClick)
                        .padding(horizontal = 14.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        filterIcon,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = if (selected) Color(0xFF14B8A6) else AppColors.inactive
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        "\u7b5b\u9009",
                        color = if (selected) Color(0xFF14B8A6) else AppColors.inactive,
                        fontSize = 13.sp
                    )
                }
            }

            else -> {
                // When unselected, both stops use the same colour, so both branches stay a Brush
                // and can share one background call.
                val brush = if (selected) {
                    Brush.horizontalGradient(listOf(GradientStart, GradientEnd))
                } else {
                    Brush.horizontalGradient(listOf(AppColors.disabled, AppColors.disabled))
                }
                // This fills all the space the caller allows, and contentAlignment centres either
                // the spinner or the label.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(brush, RoundedCornerShape(14.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // spinner while the settings are being applied
                    if (state.value!!) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(22.dp),
                            color = Color.White,
                            strokeWidth = 2.dp
                        )
                    } else {
                        Text(
                            "\u786e\u8ba4\u8bbe\u7f6e",
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }
        }
    }
}
