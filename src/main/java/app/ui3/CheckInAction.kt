package app.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.DailyTask
import com.belleno.app.data.model.LevelInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Written from its caller (CacheSettingsContent kind 4, the "每日签到" quick action): runs
 * CheckinRunner with the card's context, scope and four states, in CheckinRunner's order.
 */
@Suppress("UNCHECKED_CAST")
class CheckInAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val checkedIn: MutableState<Any?>,
    private val levelInfo: MutableState<Any?>,
    private val dailyTasks: MutableState<Any?>,
    private val loading: MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            CheckinRunner(context, checkedIn as MutableState<Boolean>, levelInfo as MutableState<LevelInfo>, scope,
                dailyTasks as MutableState<List<DailyTask>>, loading as MutableState<Boolean>)
        }
    }
}
