package app.ui2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dispatch2.sendLocationIcon
import app.ui.theme.AppColors
import app.ui.theme.AppColors.accentColor

/**
 * Each kind is a fixed label or widget. The companion instances bind the names to kinds, and since
 * kind is the only field, one shared instance per kind is enough.
 */
class ActionButtons(private val kind: Int) {

    @Composable
    operator fun invoke() {
        // Any kind above 10 falls to else, so skip (11) depends on that branch.
        when (kind) {
            0 -> Text("\u53d6\u6d88", color = Color(0xFF158471), fontSize = 15.sp)

            1 -> Text("\u53d6\u6d88", color = Color(0xFF158471), fontSize = 15.sp)

            2 -> Text("\u6388\u6743", color = Color(0xFF158471), fontSize = 13.sp)

            // The white tint expects a coloured background from the caller, which also lays out
            // these unwrapped children.
            3 -> {
                Icon(
                    sendLocationIcon,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = Color.White
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    "\u53d1\u9001\u5f53\u524d\u4f4d\u7f6e",
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            // Kinds 4 and 5 are section headers with their own padding, unlike the bare button
            // labels.
            4 -> Text(
                "\u597d\u53cb",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                color = AppColors.sectionLabel,
                fontSize = 12.sp
            )

            5 -> Text(
                "\u7fa4\u7ec4",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                color = AppColors.sectionLabel,
                fontSize = 12.sp
            )

            6 -> {
                val transition = rememberInfiniteTransition(label = "sync_bar")
                // The phase runs from -1 to 2 over 1200 ms, then restarts. On a 300 dp bar the
                // highlight is 100 dp wide and its offset moves from -300 dp to 600 dp, so it
                // starts fully left of the bar and ends fully right.
                val phase by transition.animateFloat(
                    initialValue = -1.0f,
                    targetValue = 2.0f,
                    animationSpec = infiniteRepeatable(
                        tween(durationMillis = 1200, easing = LinearEasing),
                        RepeatMode.Restart
                    ),
                    label = "phase"
                )
                // BoxWithConstraints supplies maxWidth, so the size and travel of the highlight
                // follow the bar's real width.
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(3.dp)
                        .background(Color(0xFF158471).copy(alpha = 0.18f))
                ) {
                    // highlight sweeping across the bar
                    Box(
                        Modifier
                            .fillMaxHeight()
                            .width(maxWidth / 3)
                            .offset(x = maxWidth * phase)
                            .background(Color(0xFF158471))
                    )
                }
            }

            // Kinds 7 and 10 share the same text and colour. Only 7 sets a 14 sp size.
            7 -> Text("\u5b8c\u6210", color = accentColor, fontSize = 14.sp)

            8 -> Text("\u5220\u9664", color = Color(0xFFEF4444))

            9 -> Text("\u53d6\u6d88")

            10 -> Text("\u5b8c\u6210", color = accentColor)

            else -> Text("\u8df3\u8fc7")
        }
    }

    companion object {
        val cancelPrimary = ActionButtons(0)
        val cancelSecondary = ActionButtons(1)
        val authorize = ActionButtons(2)
        val sendLocation = ActionButtons(3)
        val friendsHeader = ActionButtons(4)
        val groupsHeader = ActionButtons(5)
        val syncBar = ActionButtons(6)
        val done = ActionButtons(7)
        val delete = ActionButtons(8)
        val kCancelSmall = ActionButtons(9)
        val doneDefault = ActionButtons(10)
        val skip = ActionButtons(11)
    }
}
