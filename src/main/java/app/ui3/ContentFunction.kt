package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * LazyListBuilder's item content, written from its calls. Only its kind 2 (groupType 6) has a builder, the invite
 * page's list (app/ui/FriendInviteScreen.java): a friend's row with avatar, name and check, whose tap toggles the
 * friend in the selection (ActionThunk 8). No file builds LazyListBuilder's other kinds; they draw the same row.
 */
fun ContentFunction(items: List<Any>, selection: MutableState<Set<Any>>, groupType: Int): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val friend = items[index] as InvitableFriend
    val onClick = remember(friend) { ActionThunk(friend, 8, selection) }
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color.White).clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(friend.avatar, null, Modifier.size(40.dp).clip(CircleShape), contentScale = ContentScale.Crop)
        Spacer(Modifier.width(12.dp))
        Text(friend.name, Modifier.weight(1f), color = Color(0xFF1F2937), fontSize = 15.sp)
        Checkbox(friend.id in selection.value, null)
    }
}
