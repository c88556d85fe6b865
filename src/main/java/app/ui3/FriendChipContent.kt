package app.ui3

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * A selected friend's chip on the invite page (app/ui/FriendInviteScreen.java), written from its calls: kind 0 is the
 * label (the name), kind 1 the leading icon (the avatar).
 */
class FriendChipContent(private val friend: InvitableFriend, private val kind: Int) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        if (kind == 0) {
            Text(friend.name, fontSize = 12.sp)
        } else {
            AsyncImage(friend.avatar, null, Modifier.size(20.dp).clip(CircleShape), contentScale = ContentScale.Crop)
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (content as Any as ComposableLambda).invoke(composer, changed)
    }
}
