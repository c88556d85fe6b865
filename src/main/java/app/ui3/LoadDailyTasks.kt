/*
 * Loads the daily task list from the auth API into tasksState. It uses defaultDailyTasks() instead
 * when the call fails, throws or returns no tasks.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.DailyTask

suspend fun loadDailyTasks(tasksState: MutableState<List<DailyTask>>, checkedInState: MutableState<Boolean>) {
    try {
        val response = SessionManager.getAuthApi().getDailyTasks()
        if (response.success && response.data != null) {
            val tasks = response.data.tasks
            if (tasks != null && tasks.isNotEmpty()) {
                tasksState.value = tasks
                val signTask = tasksState.value.find { it.actionKey == "daily_login" }
                // checkedInState is only ever set to true here, when the "daily_login" task has a
                // count of at least 1. Otherwise its previous value stays.
                if (signTask != null && signTask.count >= 1) checkedInState.value = true
            } else {
                tasksState.value = defaultDailyTasks()
            }
        } else {
            tasksState.value = defaultDailyTasks()
        }
    } catch (e: Exception) {
        tasksState.value = defaultDailyTasks()
    }
}
