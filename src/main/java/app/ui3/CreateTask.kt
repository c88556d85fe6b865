/*
 * Creates a task with the given title and, when the response reports success, refreshes the
 * friends list through refreshFriends using the given scope and state.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.CreateTaskRequest
import com.belleno.app.data.model.Friend
import kotlinx.coroutines.CoroutineScope

class CreateTask(
    private val title: String,
    private val loadingState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val refreshState: MutableState<List<Friend>>,
) {
    /**
     * Friends are refreshed only on success. On success, failure or an exception,
     * loadingState is cleared.
     */
    suspend operator fun invoke() {
        try {
            val resp = SessionManager.getAuthApi().createTask(
                CreateTaskRequest(title = title))
            loadingState.value = false
            if (resp.success) {
                refreshFriends(scope, refreshState)
            }
        } catch (e: Exception) {
            loadingState.value = false
        }
    }
}
