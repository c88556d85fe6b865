/*
 * Draws two sample chat bubbles at the given font size: an outgoing one on a two-colour gradient
 * aligned to the end, and an incoming one using the theme's bubble background and text colours.
 * Both bubbles share the same shape, inner padding and text size, so the only visible differences
 * are alignment and colouring.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

// Content of the card that previews chat bubbles at the chosen font size
@Composable
fun ColumnScope.CardPreview(fontSize: Float) {
    // The 20 dp padding frames the bubbles, and the 12 dp spacing separates the two rows.
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Outgoing message, right-aligned
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // The background comes before the padding, so the gradient also fills the 14 by 10 dp
            // inner margin around the text. The size is applied in sp, so the system font scale
            // enlarges it too.
            Text(
                "你好，这是预览消息",
                modifier = Modifier
                    .background(
                        Brush.linearGradient(listOf(Color(0xFF158471), Color(0xFF06B6D4))),
                        RoundedCornerShape(16.dp),
                    )
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                color = Color.White,
                fontSize = fontSize.sp,
            )
        }
        // Incoming message
        Row(modifier = Modifier.fillMaxWidth()) {
            // This row has no End arrangement, so the bubble stays at the start edge, as an
            // incoming message.
            Text(
                "收到，字体大小看起来如何？",
                modifier = Modifier
                    .background(AppColors.bubbleBackground(), RoundedCornerShape(16.dp))
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                color = AppColors.bubbleText(),
                fontSize = fontSize.sp,
            )
        }
    }
}
