/*
 * Renders a centered share panel with a white, bordered square for a QR bitmap, a pill with a
 * download link, and two fixed platform badges. The QR slot reads qrBitmapState on every
 * recomposition. It shows a spinner while the value is null and the image once it is set, so the
 * caller can fill the state later. contentColor tints the spinner and the pill background, while
 * linkColor tints only the link icon and text.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.outlineColor
import app.theme.secondaryTextColor
import app.ui.linkIcon

@Composable
fun ShareCardContent(contentColor: Color, qrBitmapState: State<ImageBitmap?>, linkColor: Color) {
    val cc = contentColor

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 28.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // QR code area
        Box(
            modifier = Modifier
                .size(232.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(Color.White)
                .border(1.dp, outlineColor(), RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // Reading the value inside this box makes it recompose when the state changes, so
            // setting a bitmap in place of null swaps the spinner for the image.
            val qrBitmap = qrBitmapState.value
            if (qrBitmap != null) {
                // A 200 dp image inside the 232 dp box leaves a 16 dp white margin on each side,
                // and ContentScale.Fit keeps the whole code visible without cropping.
                Image(
                    bitmap = qrBitmap,
                    contentDescription = "下载二维码",
                    modifier = Modifier.size(200.dp),
                    contentScale = ContentScale.Fit,
                )
            } else {
                // Shown for as long as the bitmap is null; nothing here turns the null case into
                // an error.
                CircularProgressIndicator(
                    modifier = Modifier.size(28.dp),
                    color = cc,
                    strokeWidth = 2.dp,
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))

        // Download link
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .background(cc.copy(alpha = 0.12f))
                .padding(horizontal = 14.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description, so the link text beside it is the only part
            // that gets read out.
            Icon(imageVector = linkIcon, contentDescription = null, modifier = Modifier.size(14.dp), tint = linkColor)
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = "https://appsite.example", color = linkColor, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        }
        Spacer(modifier = Modifier.height(12.dp))

        // Platform badges
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Both badges share the same pill style, with the outline color at 55% alpha behind
            // the secondary text color. Change them together to keep them matching.
            Text(
                "iOS",
                modifier = Modifier
                    .clip(CircleShape)
                    .background(outlineColor().copy(alpha = 0.55f))
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                color = secondaryTextColor(),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                "Android",
                modifier = Modifier
                    .clip(CircleShape)
                    .background(outlineColor().copy(alpha = 0.55f))
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                color = secondaryTextColor(),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
