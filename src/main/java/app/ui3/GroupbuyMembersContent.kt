/*
 * Renders a card listing group-buy members, with a header count, a placeholder when the list is
 * empty, and one row per member. The leader's row carries a badge. The card delegates its body to
 * the private content function. Because members.value is read during composition, replacing the
 * state's list recomposes the card.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.cardBackgroundColor
import com.belleno.app.data.model.PhaseBGroupbuy
import com.belleno.app.data.model.PhaseBGroupbuyMember

@Composable
internal fun LazyItemScope.GroupbuyMembersCard(members: MutableState<List<PhaseBGroupbuyMember>>, groupbuy: PhaseBGroupbuy) {
    Card(shape = RoundedCornerShape(12.dp), colors = CardDefaults.cardColors(containerColor = cardBackgroundColor())) {
        GroupbuyMembersContent(members, groupbuy)
    }
}

@Composable
private fun ColumnScope.GroupbuyMembersContent(members: MutableState<List<PhaseBGroupbuyMember>>, groupbuy: PhaseBGroupbuy) {
    Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The count comes from the current list size, so three members show as "参团成员（3）".
        Text(text = "参团成员（" + members.value.size + "）", fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        if (members.value.isEmpty()) {
            Text(text = "暂无成员", color = Color.Gray, fontSize = 12.sp)
        } else {
            // Rows follow the list order exactly; duplicate entries are shown as duplicate rows.
            for (member in members.value) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(imageVector = Icons.Filled.Person, contentDescription = null, tint = groupbuyAccentColor)
                    Spacer(modifier = Modifier.width(6.dp))
                    // The weight lets the label take all remaining width, which pushes any leader
                    // badge to the row's end.
                    Text(text = "用户 #" + member.userId, modifier = Modifier.weight(1f), fontSize = 12.sp)
                    // Badge shown next to the group leader
                    if (member.userId == groupbuy.leaderUserId) {
                        // The badge background is the accent colour at 10% alpha, and its text
                        // uses the full accent colour.
                        Surface(shape = CircleShape, color = groupbuyAccentColor.copy(alpha = 0.1f)) {
                            Text(text = "团长", modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = groupbuyAccentColor, fontSize = 10.sp)
                        }
                    }
                }
                // A divider follows every row, including the last one.
                HorizontalDivider()
            }
        }
    }
}
