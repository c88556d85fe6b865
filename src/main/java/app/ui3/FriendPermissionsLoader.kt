package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.FriendPermissions
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FriendPermissionsLoader(
    private val userId: Int,
    private val permissionsState: MutableState<FriendPermissions?>,
    private val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    // The friend permission page (TextFunctions) builds it in the compiled suspend-lambda form, with a null completion.
    constructor(userId: Int, permissionsState: MutableState<FriendPermissions?>, loadingState: MutableState<Boolean>,
        completion: Continuation<*>?) : this(userId, permissionsState, loadingState)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            val response = SessionManager.getAuthApi().getFriendPermissions(userId)
            // Only a successful response with data replaces the permissions.
            if (response.success) {
                response.data?.let {
                    permissionsState.value = it
                }
            }
        } catch (e: Exception) {
            // on failure the current permissions are kept
        }
        // This is always reached, because every exception is caught above.
        loadingState.value = false
    }
}
