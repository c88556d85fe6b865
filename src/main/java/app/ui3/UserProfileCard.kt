package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.*
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.*
import coil.compose.AsyncImage
import com.belleno.app.data.model.User
import app.ui.theme.AppColors
import app.ui.theme.AppShapes
import app.dispatch2.PersonIcon

/**
 * Profile header row: avatar, nickname, and following/fans/like counts. All values are fixed at
 * construction.
 */
class UserProfileCard : Function3<ColumnScope, Composer, Int, Unit> {
    private val avatarUrl: String?
    private val user: User?
    private val followingCount: Int
    private val fansCount: Int
    private val likeCount: Int
    
    constructor(
        avatarUrl: String?,
        user: User?,
        followingCount: Int,
        fansCount: Int,
        likeCount: Int
    ) {
        this.avatarUrl = avatarUrl
        this.user = user
        this.followingCount = followingCount
        this.fansCount = fansCount
        this.likeCount = likeCount
    }
    
    override fun invoke(p1: ColumnScope, composer: Composer, changed: Int) {
        val cardContent: @Composable ColumnScope.() -> Unit = {
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 56dp circle clips its content, and its gradient shows whenever no avatar
                // image is drawn.
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .clip(CircleShape)
                        .background(
                            Brush.horizontalGradient(listOf(Color(0xFF158471), Color(0xFF06B6D4))),
                            CircleShape
                        )
                ) {
                    val url = avatarUrl
                    // A null or blank URL skips loading and shows the white person icon on the
                    // gradient instead.
                    if (url != null && url.isNotBlank()) {
                        AsyncImage(
                            model = url,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(AppShapes.rounded(36.dp)),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        Icon(
                            imageVector = PersonIcon.icon,
                            contentDescription = null,
                            modifier = Modifier
                                .size(28.dp)
                                .align(Alignment.Center),
                            tint = Color.White
                        )
                    }
                }
                Spacer(modifier = Modifier.width(16.dp))
                // weight(1f) gives the name column all spare width, which keeps the three counts
                // pinned to the right edge.
                Column(modifier = Modifier.weight(1f)) {
                    val currentUser = user
                    // With no user, the label falls back to "我".
                    val nickname = currentUser?.nickname ?: "我"
                    Text(
                        text = nickname,
                        color = AppColors.accentColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "个人资料（视频号·音乐）",
                        color = AppColors.highlightColor,
                        fontSize = 11.sp
                    )
                }
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // Counts are printed as plain integers with no abbreviation or grouping,
                        // so 12000 shows as "12000" and widens the row.
                        Text(
                            text = followingCount.toString(),
                            color = AppColors.accentColor,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(text = "关注", color = AppColors.highlightColor, fontSize = 11.sp)
                    }
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = fansCount.toString(),
                            color = AppColors.accentColor,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(text = "粉丝", color = AppColors.highlightColor, fontSize = 11.sp)
                    }
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = likeCount.toString(),
                            color = AppColors.accentColor,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(text = "点赞", color = AppColors.highlightColor, fontSize = 11.sp)
                    }
                }
            }
        }

        // A composable lambda is a Function3 of (receiver, composer, changed) at runtime.
        @Suppress("UNCHECKED_CAST")
        (cardContent as Function3<ColumnScope, Composer, Int, Unit>).invoke(p1, composer, changed)
    }

}
