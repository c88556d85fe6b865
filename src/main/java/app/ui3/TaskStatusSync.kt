/*
 * Flips a task's completion on the server, then refreshes friends. A failed update returns early,
 * and a failed refresh is ignored.
 */
package app.ui3

import app.api.SessionManager
import com.belleno.app.data.model.TaskItem

suspend fun TaskStatusSync(item: TaskItem, scope: kotlinx.coroutines.CoroutineScope, state: androidx.compose.runtime.MutableState<List<com.belleno.app.data.model.Friend>>) {
    try {
        SessionManager.getAuthApi().updateTask(item.id, mapOf("isCompleted" to !item.isCompleted))
    } catch (_: Exception) {
        return
    }
    try {
        refreshFriends(scope, state)
    } catch (_: Exception) {}
}
