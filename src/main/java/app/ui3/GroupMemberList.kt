/*
 * Builds the lazy list for a group-member screen when invoked on a LazyListScope. It emits a
 * header item, then a tabs item, then a body chosen by the selected tab, then a footer item. The
 * header and tabs receive the shared header and tab states. Each rendered tab item also gets
 * tabItems and the coroutine scope.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.GroupMember
import kotlinx.coroutines.CoroutineScope

class GroupMemberList(
    val members: List<GroupMember>,
    val groupId: Long,
    val primaryHeaderState: app.ui.home.H_2,
    val secondaryHeaderState: app.ui.home.H_2,
    val tertiaryHeaderState: app.ui.home.H_2,
    val quaternaryHeaderState: app.ui.home.H_2,
    val coroutineScope: CoroutineScope,
    val firstTabState: MutableState<*>,
    val secondTabState: MutableState<*>,
    val thirdTabState: MutableState<*>,
    val tabItems: MutableState<List<Any>>,
    val selectedTab: MutableState<String>,
    val memberContent: @Composable (GroupMember) -> Unit,
    val onMemberClick: (GroupMember) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            GroupMemberListHeader(
                groupId,
                members,
                primaryHeaderState,
                secondaryHeaderState,
                tertiaryHeaderState,
                quaternaryHeaderState
            )
        }
        scope.item {
            GroupMemberListTabs(coroutineScope, groupId, firstTabState, secondTabState, thirdTabState, tabItems)
        }
        // Only the exact value "people" shows the members, keyed by id. Any other tab shows
        // tabItems, or a single empty-state item when that list is empty.
        if (selectedTab.value == "people") {
            scope.items(members, key = { it.id }) { member ->
                GroupMemberListItem(member, memberContent, onMemberClick)
            }
        } else if (tabItems.value.isEmpty()) {
            scope.item { GroupMemberListEmpty() }
        } else {
            // The list is read once, so the items call works on one snapshot of tabItems.
            val value = tabItems.value
            scope.items(value, key = { it.hashCode() }) { item ->
                GroupMemberTabItem(item, coroutineScope, tabItems)
            }
        }
        scope.item { GroupMemberListFooter() }
    }
}
