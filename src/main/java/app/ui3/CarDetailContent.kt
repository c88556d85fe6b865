/*
 * Renders one of two car detail pieces chosen by kind: 0 emits a rounded pill chip for each of the
 * car's feature strings, and any other value draws a padded seller row with avatar, name, id line
 * and a trailing arrow. Kind 0 expects car.features to be non-null, and every other kind expects
 * car.seller to be non-null. The chips are not wrapped in a container of their own, so their
 * arrangement depends on the caller's layout.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belleno.app.data.model.Car
import com.belleno.app.data.model.getDisplayBellenoId
import app.api.SessionManager

@Composable
fun CarDetailContent(
    kind: Int,
    car: Car,
) {
    when (kind) {
        0 -> {
            // Each chip goes straight into the caller's layout scope, so spacing and wrapping come
            // from whoever calls this with kind 0.
            car.features!!.forEach { feature ->
                Box(
                    modifier =
                        Modifier
                            .background(Color(0xFFCCFBF1), RoundedCornerShape(50))
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                ) {
                    Text(
                        feature,
                        color = Color(0xFF0D9488),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
        else -> {
            Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // The avatar path is passed through SessionManager.resolveUrl before loading.
                // Cropping fills the 48dp square, and the 12dp corner clip is applied after
                // sizing.
                coil.compose.AsyncImage(
                    model = SessionManager.resolveUrl(car.seller!!.avatar),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp).clip(RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.Crop
                )
                Spacer(Modifier.width(12.dp))
                // Weight 1f gives the text column all the width left after the avatar, spacer and
                // arrow, which pushes the arrow to the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    // A null nickname falls back to a fixed label.
                    Text(car.seller!!.nickname ?: "卖家", color = Color(0xFF111827), fontWeight = FontWeight.Bold)
                    // Shows the prefixed id when getDisplayBellenoId returns one, otherwise a fixed
                    // label.
                    Text(car.seller!!.getDisplayBellenoId()?.let { "柚子号：$it" } ?: "柚子认证", fontSize = 12.sp, color = Color(0xFF6B7280))
                }
                Icon(
                    Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color(0xFF9CA3AF)
                )
            }
        }
    }
}
