package D3

import androidx.compose.runtime.MutableState
import app.ui3.FriendPermissionSaver
import com.belleno.app.data.model.FriendPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The permissions dialog's save on the friend's page (FriendProfileScreens.FriendProfileContent):
 * takes the dialog's three flags (hide my moments, hide theirs, blocked; O0.PermissionsDialogContent 6) over the other
 * permissions and sends those three for the user through FriendPermissionSaver,
 * which keeps them and closes the dialog once sent (a failure leaves both as they were).
 */
class FriendPermissionsSave(
    private val permissions: MutableState<FriendPermissions>,
    private val scope: CoroutineScope,
    private val shown: MutableState<Boolean>,
    private val userId: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(flags: Any?): Any? {
        val (hideMine, hideTheirs, blocked) = flags as Triple<*, *, *>
        val chosen = permissions.value.copy(
            hideMyMoments = hideMine as Boolean, hideHisMoments = hideTheirs as Boolean, isBlocked = blocked as Boolean,
        )
        scope.launch { FriendPermissionSaver(userId, chosen, permissions as MutableState<FriendPermissions?>, shown) }
        return Unit
    }
}
