package app.ui3

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.belleno.app.data.model.DailyTask
import com.belleno.app.data.model.LevelInfo
import kotlinx.coroutines.coroutineScope

/**
 * The level page's loads (CheckInScreen.kt), written from its calls: the level and the tasks go
 * through LoadLevelInfo and loadDailyTasks, the check-in runs CheckinRunner.
 */
object UserRepository {
    class CheckInResult(val checkedInToday: Boolean, val info: LevelInfo, val dailyTasks: List<DailyTask>)

    /** Null when the server gives no level. */
    suspend fun getLevelInfo(): LevelInfo? {
        val info = mutableStateOf<LevelInfo?>(null)
        LoadLevelInfo(info)
        return info.value
    }

    suspend fun getDailyTasks(): List<DailyTask> {
        val tasks = mutableStateOf(emptyList<DailyTask>())
        loadDailyTasks(tasks, mutableStateOf(false))
        return tasks.value
    }

    /**
     * CheckinRunner (its toasts; an answer that the day is already signed counts as signed), then
     * the level and the tasks, which it reloads after a sign-in (launchEffects); null when the day is not signed.
     */
    suspend fun checkInToday(context: Context): CheckInResult? {
        val checked = mutableStateOf(false)
        val info = mutableStateOf(LevelInfo())
        val tasks = mutableStateOf(emptyList<DailyTask>())
        coroutineScope { CheckinRunner(context, checked, info, this, tasks, mutableStateOf(true)) }
        if (!checked.value) return null
        return CheckInResult(true, if (info.value == LevelInfo()) getLevelInfo() ?: info.value else info.value,
            tasks.value.ifEmpty { getDailyTasks() })
    }
}
