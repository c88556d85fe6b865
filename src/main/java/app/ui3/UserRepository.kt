package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import app.api.SessionManager
import com.belleno.app.data.model.DailyTask
import com.belleno.app.data.model.LevelInfo

/**
 * The level page's loads (CheckInScreen.kt), written from its calls: the level and the tasks go
 * through the first commit's LoadLevelInfo and loadDailyTasks, the check-in is CheckinRunner's.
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

    /** Null when the check-in fails (its message shown as CheckinRunner shows it); else the state after it. */
    suspend fun checkInToday(context: Context): CheckInResult? {
        try {
            val res = SessionManager.getAuthApi().checkin()
            if (!res.success || res.data == null) {
                Toast.makeText(context, res.message ?: "签到失败", Toast.LENGTH_SHORT).show()
                return null
            }
            Toast.makeText(context, "签到成功，经验 +5", Toast.LENGTH_SHORT).show()
            return CheckInResult(true, res.data.levelInfo ?: getLevelInfo() ?: LevelInfo(), getDailyTasks())
        } catch (e: Exception) {
            Toast.makeText(context, "网络错误，请重试", Toast.LENGTH_SHORT).show()
            return null
        }
    }
}
