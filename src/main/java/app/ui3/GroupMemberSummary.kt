/*
 * Resolves the labels and member counts for a group summary and hands them all to memberCountCard.
 * The name falls back to the localized group-name string when it is empty. The counts come from
 * the current members list: the total, those online, and those whose role is anything other than
 * "member".
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.belleno.app.R
import com.belleno.app.data.model.GroupMember

@Composable
fun LazyItemScope.GroupMemberSummary(
    canEdit: Boolean,
    isAdmin: Boolean,
    nameState: MutableState<String>,
    membersState: MutableState<List<GroupMember>>
) {
    val nameValue = nameState.value
    val nameLabel = if (nameValue.isEmpty()) stringResource(R.string.group_name) else nameValue
    val amapLabel = stringResource(R.string.media_amap)
    val baiduLabel = stringResource(R.string.media_baidu)
    val mediaLabel = stringResource(R.string.group_media)
    val badgeLabel = stringResource(R.string.group_badge)
    val totalMembers = membersState.value.size
    val onlineCount = membersState.value.count { it.isOnline }
    // For example, roles owner, admin, member, member give an adminCount of 2, because every role
    // except the exact string "member" is counted.
    val adminCount = membersState.value.count { it.role != "member" }
    val ownerLabel = stringResource(R.string.group_owner_label)
    val changeOwnerLabel = stringResource(R.string.btn_change_owner)
    memberCountCard(nameLabel, amapLabel, baiduLabel, mediaLabel, badgeLabel,
        totalMembers, onlineCount, adminCount, canEdit, isAdmin, ownerLabel, changeOwnerLabel)
}
