/*
 * Deletes a task through the API and then reloads the friends list into resultState.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.TaskItem
import kotlinx.coroutines.CoroutineScope

internal class TaskRewardAction(
        private val taskItem: TaskItem,
        private val scope: CoroutineScope,
        private val resultState: MutableState<List<Friend>>
) {
    suspend operator fun invoke() {
        try {
            SessionManager.authApi.deleteTask(taskItem.id)
        } catch (e: Exception) {
            // A failed delete stops here, so the list is refreshed only after the delete succeeds;
            // refresh errors are ignored.
            return
        }
        try {
            refreshFriends(scope, resultState)
        } catch (e: Exception) {
        }
    }
}
