/*
 * Sends a check-in request and reflects its result in the caller's Compose states, showing a toast
 * for each handled outcome. On success it marks the user as checked in, stores the new level info,
 * replaces the task list and calls launchEffects. On failure it marks checked-in only when the
 * server message says so.
 */
package app.ui3

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.SessionManager
import com.belleno.app.data.model.DailyTask
import com.belleno.app.data.model.LevelInfo
import java.io.IOException
import kotlinx.coroutines.CancellationException

suspend fun CheckinRunner(
    context: Context,
    checkedIn: MutableState<Boolean>,
    levelInfo: MutableState<LevelInfo>,
    scope: kotlinx.coroutines.CoroutineScope,
    dailyTasks: MutableState<List<DailyTask>>, // launchEffects' tasks (was typed as a message)
    loading: MutableState<Boolean>
) {
    val netErr = "网络错误，请重试"
    try {
        val api = SessionManager.getAuthApi()
        val res = api.checkin()
        when {
            !res.success || res.data == null -> {
                val msg = res.message ?: "签到失败"
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                // A failure whose message contains the already-signed text still counts as checked
                // in.
                if (msg.contains("已签到")) checkedIn.value = true
            }
            else -> {
                checkedIn.value = true
                res.data.levelInfo?.let { newInfo ->
                    levelInfo.value = newInfo
                } ?: run { levelInfo.value = levelInfo.value.copy() }
                // New values, so a fetch begun before the check-in drops its older result
                // (launchEffects) and the fetches below can land.
                dailyTasks.value = dailyTasks.value.toMutableList()
                launchEffects(levelInfo, dailyTasks, checkedIn, scope)
                Toast.makeText(context, "签到成功，经验 +5", Toast.LENGTH_SHORT).show()
            }
        }
    } catch (e: IOException) {
        val msg = e.message?.trim()
        // A null or blank message falls back to the generic network text; for example, "  " trims
        // to empty.
        Toast.makeText(context, if (msg.isNullOrBlank()) netErr else msg, Toast.LENGTH_SHORT).show()
    } catch (e: CancellationException) {
        // Rethrown before the generic catch so that cancellation propagates; this also skips the
        // loading reset below.
        throw e
    } catch (_: Exception) {
        Toast.makeText(context, netErr, Toast.LENGTH_SHORT).show()
    }
    loading.value = false
}
