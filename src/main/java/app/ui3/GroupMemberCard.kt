/*
 * Draws one group-member row: a circular avatar with an optional online dot, a name line with a
 * badge and an optional muted pill, an online/offline status line, and trailing icon buttons. The
 * row only renders. Each button passes the member back to one of the caller's callbacks. The
 * caller also supplies the badge brush, the badge text and its color. Which buttons appear depends
 * on the member's id and role, compared with the current user, and on the two permission flags.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import coil.compose.AsyncImage
import com.belleno.app.data.model.GroupMember

@Composable
fun ColumnScope.GroupMemberCard(
    member: GroupMember,
    currentUserId: Int,
    canManageAll: Boolean,
    canManageMembers: Boolean,
    shape: Brush,
    subtitle: String,
    subtitleColor: Long,
    onMemberClick: (GroupMember) -> Unit,
    onMemberAction: (GroupMember, Boolean) -> Unit,
    onRoleChange: (GroupMember) -> Unit
) {
    Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // The Box stacks the online dot over the avatar's bottom-end corner.
        Box(modifier = Modifier) {
            AsyncImage(
                model = SessionManager.resolveUrl(member.avatar),
                contentDescription = null,
                modifier = Modifier.size(48.dp).clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            // Modifier order matters here. The 14dp white circle is drawn first, then the 2dp
            // padding insets the second clip, which leaves a 10dp green circle inside the ring.
            if (member.isOnline) {
                // Online indicator: a green dot with a white ring
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(14.dp)
                        .clip(CircleShape)
                        .background(Color.White, RectangleShape)
                        .padding(2.dp)
                        .clip(CircleShape)
                        .background(Color(0xFF22C55E), RectangleShape)
                )
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column the leftover width, which pushes the action buttons to
        // the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = member.nickname,
                    color = Color(0xFF111827),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.width(6.dp))
                Box(
                    modifier = Modifier
                        .background(shape, RoundedCornerShape(50))
                        .padding(horizontal = 8.dp, vertical = 2.dp)
                ) {
                    // The caller's Long is passed to Color as its raw ULong value.
                    Text(text = subtitle, color = Color(subtitleColor.toULong()), fontSize = 10.sp)
                }
                // isMuted is compared with true, so null counts as not muted and shows no pill.
                if (member.isMuted == true) {
                    Spacer(modifier = Modifier.width(4.dp))
                    Box(
                        modifier = Modifier
                            .background(Color(0xFFFEE2E2), RoundedCornerShape(50))
                            .padding(horizontal = 6.dp, vertical = 2.dp)
                    ) {
                        Text(text = stringResource(2131821057), color = Color(0xFFDC2626), fontSize = 10.sp)
                    }
                }
            }
            // The status text is one of two string resources, chosen by isOnline.
            val status = if (member.isOnline) {
                stringResource(2131821065)
            } else {
                stringResource(2131821064)
            }
            Text(text = status, color = Color(0xFF6B7280), fontSize = 12.sp)
        }
        // Actions are offered only on other non-owner members the current user may manage
        val canManage = member.id != currentUserId && member.role != "owner" &&
            (canManageAll || canManageMembers && member.role == "member")
        // Worked cases: with canManageAll false and canManageMembers true, a member whose role is
        // "member" gets only the delete-icon button, and one whose role is "admin" gets none. With
        // canManageAll true, every non-owner other than the current user gets all three buttons.
        if (canManage) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                if (canManageAll) {
                    IconButton(onClick = { onMemberClick(member) }, modifier = Modifier.size(32.dp)) {
                        Icon(Icons.Default.Settings, contentDescription = null)
                    }
                    // The Boolean passed is the requested new mute state: true when the member is
                    // not muted (including null), false when muted. The icon shows Notifications
                    // while muted and Lock otherwise.
                    IconButton(
                        onClick = { onMemberAction(member, member.isMuted != true) },
                        modifier = Modifier.size(32.dp)
                    ) {
                        Icon(
                            if (member.isMuted == true) Icons.Default.Notifications else Icons.Default.Lock,
                            contentDescription = null
                        )
                    }
                }
                // The delete-icon button calls onRoleChange, and it appears for every manageable
                // member whatever canManageAll is.
                IconButton(onClick = { onRoleChange(member) }, modifier = Modifier.size(32.dp)) {
                    Icon(Icons.Default.Delete, contentDescription = null)
                }
            }
        }
    }
}
