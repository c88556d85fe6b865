/*
 * Builds the rows of a lazy list for one group-management tab, choosing them from the current
 * value of tabState. The instance is itself a LazyListScope function, so it can be handed straight
 * to a lazy list as its content. Each call reads the shared MutableState holders at that moment.
 * It filters memberListState where a tab needs subsets, then passes the same states, scope, group
 * id and context on to the row and card builders. Every builder here that takes groupId also takes
 * reloadState. A tab value not matched below, including null, adds no rows.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ui.compose.ClickActionLambda
import app.ui.compose.FriendPageLambda
import app.ui2.IndexedContentType
import com.belleno.app.data.model.GroupMember
import com.belleno.app.data.model.User
import kotlinx.coroutines.CoroutineScope

/**
 * members feeds only the members tab, while the mute and roles tabs filter memberListState
 * instead, so the two lists can differ.
 */
class GroupPanelBuilder(
    private val members: List<GroupMember>,
    private val isOwner: Boolean,
    private val canManage: Boolean,
    private val tabState: MutableState<String?>,
    private val membersState: MutableState<*>,
    private val memberListState: MutableState<*>,
    private val currentUser: User?,
    private val scope: CoroutineScope,
    private val groupId: Int,
    private val context: Context,
    private val reloadState: MutableState<*>,
    private val onInvite: () -> Unit,
    private val muteState: MutableState<*>,
    private val titleState: MutableState<*>,
    private val bodyState: MutableState<*>,
    private val noticeState: MutableState<*>,
    private val groupName: String,
    private val pinnedState: MutableState<*>,
    private val pinnedList: MutableState<*>,
    private val filterState: MutableState<*>,
    private val searchState: MutableState<*>,
    private val sortState: MutableState<*>,
    private val filterOptions: MutableState<*>
) : (LazyListScope) -> Unit {
    /**
     * Each call reads tabState and memberListState afresh, so the filtered lists below are rebuilt
     * on every call rather than cached.
     */
    override fun invoke(lazyScope: LazyListScope) {
        when (tabState.value) {
            "members" -> {
                // Two header items, built from membersState and memberListState, come before the
                // member rows.
                lazyScope.item(
                    content = FriendPageLambda(
                        24,
                        membersState
                    )
                )
                lazyScope.item(
                    content = FriendPageLambda(
                        25,
                        memberListState
                    )
                )
                // The content type per index is derived from the same members list whose size is
                // passed to items, so indices stay within range.
                val itemsListLambda = IndexedContentType(
                    members,
                    25
                )
                // With a null key, rows are identified by position, so removing a member changes
                // the identity of every later row.
                lazyScope.items(
                    members.size,
                    null,
                    itemsListLambda,
                    GroupMemberListItem2(
                        members,
                        isOwner,
                        canManage,
                        currentUser,
                        scope,
                        groupId,
                        context,
                        memberListState,
                        reloadState
                    )
                )
            }

            "pinned" -> {
                // Only users who can manage get the publishing section above the pinned list.
                if (canManage) {
                    lazyScope.item(
                        content = PublisherCardSection(
                            currentUser,
                            groupName,
                            context,
                            pinnedState,
                            pinnedList,
                            reloadState,
                            1
                        )
                    )
                }
                lazyScope.item(
                    content = FriendPageLambda(
                        21,
                        pinnedList
                    )
                )
                // pinnedList.value must be a List, or this cast throws while the list is built.
                // When it is empty, the placeholder is the only row after the header, because
                // items below then gets a count of zero.
                if ((pinnedList.value as List<*>).isEmpty()) {
                    lazyScope.item { ThemeComposables.emptyPinnedList() }
                }
                // This call gives no key or content type, so pinned rows are also identified by
                // position.
                lazyScope.items(
                    (pinnedList.value as List<*>).size,
                    itemContent = PinnedMessageItem(
                        pinnedList,
                        canManage,
                        scope,
                        groupId,
                        context,
                        reloadState
                    )
                )
            }

            "announcement" -> {
                lazyScope.item(
                    content = ReportFormCard(
                        canManage,
                        titleState,
                        bodyState,
                        scope,
                        groupId,
                        context,
                        noticeState,
                        reloadState,
                        1
                    )
                )
            }

            "mute" -> {
                lazyScope.item(
                    content = MuteSettingsCard(
                        scope,
                        groupId,
                        context,
                        muteState,
                        reloadState,
                        1
                    )
                )
                lazyScope.item(
                    content = FriendPageLambda(
                        20,
                        memberListState
                    )
                )
                // Only isMuted == true counts as muted. A null flag is left for the unmuted filter
                // below, where isMuted != true holds. The muted section ignores role, so it can
                // include owners or the current user.
                val mutedMembers = (memberListState.value as Iterable<GroupMember>).filter {
                    it.isMuted == true
                }
                // The placeholder appears only for an empty muted section; the unmuted section
                // below has none.
                if (mutedMembers.isEmpty()) {
                    lazyScope.item { ThemeComposables.emptyMutedList() }
                }
                lazyScope.items(
                    mutedMembers.size,
                    null,
                    ListIndexAction(5, mutedMembers),
                    GroupMemberListItem(
                        mutedMembers,
                        scope,
                        groupId,
                        context,
                        memberListState,
                        reloadState,
                        1
                    )
                )
                lazyScope.item { ThemeComposables.unmutedMembersHeader() }
                val manageableMembers =
                    (memberListState.value as Iterable<GroupMember>).filter {
                        // Unmuted rows are limited to plain members and exclude the signed-in user
                        // when one is known. Take A (owner), B (member, muted), C (member) and D
                        // (member, the current user): the muted section shows B, and this one
                        // shows only C.
                        it.isMuted != true && it.role == "member" && (currentUser == null || it.id != currentUser.id)
                    }
                lazyScope.items(
                    manageableMembers.size,
                    null,
                    ListIndexAction(6, manageableMembers),
                    GroupMemberListItem(
                        manageableMembers,
                        scope,
                        groupId,
                        context,
                        memberListState,
                        reloadState,
                        2
                    )
                )
            }

            "invite" -> {
                // The invite tab is a single clickable item that runs onInvite.
                lazyScope.item(content = ClickActionLambda(onInvite, 2))
            }

            "roles" -> {
                // Three fixed intro items open the roles tab before any member rows.
                lazyScope.item { ThemeComposables.roleIntroTitle() }
                lazyScope.item { ThemeComposables.roleIntroDescription() }
                lazyScope.item { ThemeComposables.roleIntroNote() }
                lazyScope.item(
                    content = FriendPageLambda(
                        26,
                        memberListState
                    )
                )
                val privilegedMembers =
                    (memberListState.value as Iterable<GroupMember>).filter {
                        // Any role other than the exact string "member" lands here, so an
                        // unexpected or differently cased role is treated as privileged.
                        it.role != "member"
                    }
                // Only this roles section receives isOwner, which lets its rows depend on whether
                // the viewer owns the group.
                lazyScope.items(
                    privilegedMembers.size,
                    null,
                    ListIndexAction(7, privilegedMembers),
                    GroupMemberListContent(
                        privilegedMembers,
                        isOwner,
                        scope,
                        groupId,
                        context,
                        memberListState,
                        reloadState
                    )
                )
                // Non-owners see the privileged section alone; the plain-member list below is
                // built only for the owner.
                if (isOwner) {
                    lazyScope.item { ThemeComposables.regularMembersHeader() }
                    val regularMembers =
                        (memberListState.value as Iterable<GroupMember>).filter {
                            it.role == "member"
                        }
                    lazyScope.items(
                        regularMembers.size,
                        null,
                        ListIndexAction(4, regularMembers),
                        GroupMemberListItem(
                            regularMembers,
                            scope,
                            groupId,
                            context,
                            memberListState,
                            reloadState,
                            0
                        )
                    )
                }
            }

            "filter" -> {
                // The two controls below receive the same searchState and sortState objects, so a
                // change written by one is read by the other.
                lazyScope.item(
                    content = FriendPageLambda(
                        23,
                        filterState
                    )
                )
                lazyScope.item(
                    content = BlockLambda(
                        groupId,
                        1,
                        searchState,
                        sortState,
                        reloadState,
                        scope,
                        context
                    )
                )
                lazyScope.item(
                    content = JobCardContent2(
                        groupId,
                        1,
                        sortState,
                        searchState,
                        reloadState,
                        filterOptions,
                        scope,
                        context
                    )
                )
            }

            "reports" -> {
                // The reports tab shows only a placeholder item.
                lazyScope.item { ThemeComposables.reportsPlaceholder() }
            }
        }
    }
}
