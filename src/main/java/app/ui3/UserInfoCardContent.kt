package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import com.belleno.app.data.model.NearbyUser

/**
 * The body of app/ui/NearbyComposeKt.kt's UserInfoCard, written from that one caller: the initial on the shade
 * (energy), name, distance and city, the bio, and one button that runs the card's action (发消息 when isPrimary, else
 * 查看主页).
 */
class UserInfoCardContent(
    private val energy: Long, private val primary: Long, private val onClick: () -> Any?, private val user: NearbyUser,
    private val initial: String, private val bio: String, private val city: String, private val name: String,
    private val distance: String, private val isPrimary: Boolean,
) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { Card() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    private fun Card() {
        val color = Color(primary.toULong())
        Row(Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(44.dp).clip(CircleShape).background(Color(energy.toULong())), contentAlignment = Alignment.Center) {
                Text(initial, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(name, color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                Text(if (city.isBlank()) distance else "$distance · $city", color = AppColors.textSecondary, fontSize = 12.sp)
                Text(bio, color = AppColors.textSecondary, fontSize = 12.sp, maxLines = 1)
            }
            Text(
                if (isPrimary) "发消息" else "查看主页",
                Modifier.clip(RoundedCornerShape(14.dp)).background(color.copy(alpha = 0.1f)).clickable { onClick() }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                color = color, fontSize = 12.sp,
            )
        }
    }
}
