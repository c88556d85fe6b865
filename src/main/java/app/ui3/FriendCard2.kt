/*
 * Renders a friend as a full-width rounded card holding one row: an avatar with an online-status
 * dot layered on its corner, the display name filling the middle, and a trailing icon. FriendCard2
 * supplies the card surface, and the private content function builds the row inside it.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.belleno.app.data.model.Friend
import app.account.ui.getDisplayName
import app.api.SessionManager
import app.ui.FriendIcons
import app.ui.theme.AppColors

/**
 * Groups the friend card composables; only FriendCard2 can be called from outside.
 */
object FriendCard2Utils {

    // Content of the animated visibility block: the friend card itself
    @Composable
    fun FriendCard2(friend: Friend) {
        Card(
            modifier = Modifier.Companion
                .fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground)
        ) { FriendCard2Content(friend) }
    }

    /**
     * All row children are centred vertically, so the 20 dp icon and the single text line line up
     * with the 48 dp avatar.
     */
    @Composable
    private fun FriendCard2Content(friend: Friend) {
        Row(
            modifier = Modifier.Companion.padding(12.dp),
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            // The Box takes the size of the 48 dp avatar, and children declared after it, like the
            // status dot, are drawn on top of it.
            Box {
                // The image loads the URL that SessionManager.resolveUrl returns for
                // friend.avatar, and the display name serves as its accessibility description;
                // Crop fills the rounded 48 dp square without leaving empty bands.
                AsyncImage(
                    model = SessionManager.resolveUrl(friend.avatar),
                    contentDescription = getDisplayName(friend),
                    modifier = Modifier.Companion
                        .size(48.dp).clip(RoundedCornerShape(14.dp)),
                    contentScale = ContentScale.Companion.Crop
                )

                // Online status dot in the avatar's bottom-end corner
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .clip(CircleShape)
                        .background(
                            if (friend.isOnline) AppColors.infoColor
                            else AppColors.focusColor
                        )
                        .align(Alignment.Companion.BottomEnd)
                        .padding(horizontal = 1.dp, vertical = 1.dp)
                )
            }

            Spacer(modifier = Modifier.width(12.dp))

            // weight(1f) gives the name all the width left after the avatar, spacer and icon, so a
            // long name is cut to one line with an ellipsis instead of pushing the icon out of the
            // row.
            Text(
                text = getDisplayName(friend),
                modifier = Modifier.weight(1f),
                color = AppColors.successTint,
                fontSize = 15.sp,
                fontWeight = FontWeight.Companion.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The icon is decorative with no content description, and its tint is the same colour
            // as the offline dot.
            Icon(
                imageVector = FriendIcons.icon(),
                contentDescription = null,
                modifier = Modifier.Companion.size(20.dp),
                tint = AppColors.focusColor
            )
        }
    }
}
