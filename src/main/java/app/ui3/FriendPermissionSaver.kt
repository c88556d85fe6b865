/*
 * Sends the friend's three permission flags to the server as a map keyed by flag name. Once that
 * call returns, it publishes the same object into permissionsState and clears loadingState. Any
 * exception leaves both states untouched, so loadingState keeps whatever value the caller set.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.FriendPermissions

suspend fun FriendPermissionSaver(
    friendId: Int,
    permissions: FriendPermissions,
    permissionsState: MutableState<FriendPermissions?>,
    loadingState: MutableState<Boolean>
) {
    try {
        val api = SessionManager.getAuthApi()
        api.updateFriendPermissions(
            friendId,
            mapOf(
                "hideMyMoments" to permissions.hideMyMoments,
                "hideHisMoments" to permissions.hideHisMoments,
                "isBlocked" to permissions.isBlocked
            )
        )
        permissionsState.value = permissions
        loadingState.value = false
    } catch (e: Exception) {
        // 失败时保持原状态
    }
}
