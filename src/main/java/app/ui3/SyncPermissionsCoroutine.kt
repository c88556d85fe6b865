/*
 * Sends the six FriendPermissions flags for a friend to the auth API as a name-to-value map, then
 * calls onSave.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.FriendPermissions

suspend fun SyncPermissionsCoroutine(
    friendId: Int,
    onSave: () -> Unit,
    permissions: MutableState<FriendPermissions>
) {
    // onSave runs only if the update call returns normally; any exception skips it and is
    // swallowed, so callers get no failure signal.
    try {
        SessionManager.getAuthApi().updateFriendPermissions(
            friendId,
            mapOf(
                "canChat" to permissions.value.canChat,
                "canVoiceCall" to permissions.value.canVoiceCall,
                "canVideoCall" to permissions.value.canVideoCall,
                "hideMyMoments" to permissions.value.hideMyMoments,
                "hideHisMoments" to permissions.value.hideHisMoments,
                "isBlocked" to permissions.value.isBlocked
            )
        )
        onSave.invoke()
    } catch (_: Exception) {
    }
}
