package D3

import androidx.compose.runtime.MutableState
import app.ui3.SyncPermissionsCoroutine
import com.belleno.app.data.model.FriendPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The permissions dialog's save on the friend's page (FriendProfileScreens.FriendProfileContent):
 * takes the dialog's three flags (hide my moments, hide theirs, blocked; O0.v1_2 6), keeps the other
 * permissions, sends them for the user and closes the dialog once sent.
 */
class Q_2(
    private val permissions: MutableState<FriendPermissions>,
    private val scope: CoroutineScope,
    private val shown: MutableState<Boolean>,
    private val userId: Int,
) : (Any?) -> Any? {
    override fun invoke(flags: Any?): Any? {
        val (hideMine, hideTheirs, blocked) = flags as Triple<*, *, *>
        permissions.value = permissions.value.copy(
            hideMyMoments = hideMine as Boolean, hideHisMoments = hideTheirs as Boolean, isBlocked = blocked as Boolean,
        )
        scope.launch { SyncPermissionsCoroutine(userId, { shown.value = false }, permissions) }
        return Unit
    }
}
