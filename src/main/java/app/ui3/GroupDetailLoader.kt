/*
 * Loads a group's members and its details with two concurrent requests, writes whichever result
 * succeeded into the given Compose states, then updates the shared GroupCache entry for the group.
 * Both requests are child coroutines of the caller's scope and are awaited before any state is
 * written. A failed or unsuccessful response leaves its own states and its part of the cache entry
 * unchanged.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import app.cache.GroupCache
import app.cache.GroupEntry
import com.belleno.app.data.model.Group
import com.belleno.app.data.model.GroupMember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadGroupDetail(
    groupId: Int,
    membersState: MutableState<List<GroupMember>>,
    nameState: MutableState<String?>,
    myRoleState: MutableState<String?>,
    noticeState: MutableState<String?>,
    titleState: MutableState<String?>,
    announcementState: MutableState<String>,
    avatarState: MutableState<String>
) {
    // Both async blocks start before either await, so the requests overlap and the total wait is
    // that of the slower one.
    val membersDeferred = async { ApiRequestCoroutine(groupId) }
    val groupDeferred = async { ApiResponseFetcher(groupId) }
    val membersResponse = membersDeferred.await()
    val groupResponse = groupDeferred.await()
    var memberList: List<GroupMember>? = null
    var fetchedGroup: Group? = null
    if (membersResponse != null && membersResponse.success && membersResponse.data != null) {
        memberList = membersResponse.data.map {
            // A missing avatar is passed to resolveUrl as an empty string.
            it.copy(avatar = SessionManager.resolveUrl(it.avatar ?: ""))
        }
    }
    if (memberList != null) {
        membersState.value = memberList
    }
    if (groupResponse != null && groupResponse.success && groupResponse.data != null) {
        fetchedGroup = groupResponse.data
        nameState.value = fetchedGroup.name
        myRoleState.value = fetchedGroup.myRole
        // noticeState may receive null, while announcementState gets an empty string in that case.
        noticeState.value = fetchedGroup.announcement
        titleState.value = fetchedGroup.name
        announcementState.value = fetchedGroup.announcement ?: ""
        // A group without an avatar gets an empty string rather than a resolved URL.
        avatarState.value = fetchedGroup.avatar?.let { SessionManager.resolveUrl(it) } ?: ""
    }
    // Merge fresh data with the cached entry so a partial failure keeps the old part
    if (memberList != null || fetchedGroup != null) {
        val groupMap = GroupCache.groupMap
        val oldEntry = groupMap[groupId]
        // Example: if the member request fails but the group request succeeds, the old cached
        // members are kept, or an empty list if there is no entry. If the group request fails and
        // there is no old entry, the stored group is null.
        val newGroup = fetchedGroup ?: oldEntry?.group
        val newMembers = memberList ?: oldEntry?.members ?: emptyList()
        groupMap[groupId] = GroupEntry(newGroup, newMembers)
    }
}
