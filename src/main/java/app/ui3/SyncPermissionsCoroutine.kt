/*
 * Sends the six FriendPermissions flags for a friend to the auth API as a name-to-value map, then
 * calls onSave.
 */
package app.ui3

import android.util.Log
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.FriendPermissions
import kotlin.coroutines.cancellation.CancellationException

suspend fun SyncPermissionsCoroutine(
    friendId: Int,
    onSave: () -> Unit,
    permissions: MutableState<FriendPermissions>
) {
    // onSave runs only if the update call returns normally; any other exception skips it and is
    // logged, and cancellation is passed on to the caller.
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
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("SyncPermissions", "Failed to update friend permissions", e)
    }
}
