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
     * Loading is cleared and friends refreshed only on success. On failure or an exception,
     * loadingState keeps its value and nothing is reported.
     */
    suspend operator fun invoke() {
        try {
            val resp = SessionManager.getAuthApi().createTask(
                CreateTaskRequest(title = title))
            if (resp.success) {
                loadingState.value = false
                refreshFriends(scope, refreshState)
            }
        } catch (e: Exception) {}
    }
}
