/*
 * Lays out a centred user profile: avatar, display name, an id line and a row of action buttons.
 * It holds no state: every choice comes from the User and the flags passed in, and every click
 * goes to a caller's callback. The first button is always drawn. The second is picked from three
 * variants by hideActions, isPrivate, isMuted and isEnabled, checked in that order.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.api.SessionManager
import app.ui.theme.AppColors
import coil.compose.AsyncImage
import com.belleno.app.data.model.User
import com.belleno.app.data.model.getDisplayBellenoId

/** Content of the user card: avatar, name, id and the action buttons. */
@Composable
fun ColumnScope.UserCardContent(
    user: User,
    onFollow: () -> Unit,
    hideActions: Boolean,
    isPrivate: Boolean,
    isMuted: Boolean,
    onMute: () -> Unit,
    onBlock: () -> Unit,
    isEnabled: Boolean,
) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 26.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The avatar path goes through SessionManager.resolveUrl before loading, and a null
        // nickname gives an empty content description.
        AsyncImage(
            model = SessionManager.resolveUrl(user.avatar),
            contentDescription = user.nickname ?: "",
            modifier = Modifier.size(80.dp).clip(RoundedCornerShape(22.dp)),
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Fall back to the username when the nickname is blank
        var name = user.nickname ?: ""
        // isBlank also catches a nickname made only of spaces; if both nickname and username are
        // null, the name line is empty.
        if (name.isBlank()) {
            name = user.username ?: ""
        }
        Text(
            text = name,
            color = AppColors.OnSurface,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(6.dp))
        // After the fixed prefix, the id part prefers getDisplayBellenoId, then the username, then
        // an empty string.
        Text(
            text = "\u67da\u5b50\u53f7\uff1a" + (user.getDisplayBellenoId() ?: user.username ?: ""),
            color = AppColors.Muted,
            fontSize = 13.sp,
        )
        Spacer(modifier = Modifier.height(20.dp))

        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // This button is drawn whatever the flags are and is wired to onFollow.
            OutlinedButton(
                onClick = onFollow,
                colors = ButtonDefaults.outlinedButtonColors(contentColor = AppColors.Info),
                border = BorderStroke(1.dp, Brush.horizontalGradient(listOf(AppColors.Info, AppColors.Accent))),
            ) {
                Text(text = "私信")
            }
            // hideActions removes the second button entirely, whatever the other flags say.
            if (!hideActions) {
                // Priority is isPrivate, then isMuted, then the default. For example, isPrivate
                // and isMuted both true give the disabled button, and onMute is not offered.
                if (isPrivate) {
                    Button(
                        onClick = remember { {} },
                        enabled = false,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppColors.Disabled,
                            contentColor = Color.White,
                            disabledContainerColor = AppColors.Disabled,
                            disabledContentColor = Color.White,
                        ),
                    ) {
                        Text(text = "已关注")
                    }
                } else if (isMuted) {
                    Button(
                        onClick = onMute,
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors.Info, contentColor = Color.White),
                    ) {
                        Text(text = "解除禁言")
                    }
                } else {
                    // When isEnabled is true, this button is disabled and its label becomes an
                    // ellipsis. When it is false, the normal label shows and a click fires
                    // onBlock.
                    Button(
                        onClick = onBlock,
                        enabled = !isEnabled,
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors.Info, contentColor = Color.White),
                    ) {
                        Text(text = if (isEnabled) "\u2026" else "不感兴趣")
                    }
                }
            }
        }
    }
}
