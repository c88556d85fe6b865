package app.ui3

import androidx.compose.runtime.MutableState
import com.belleno.app.data.model.Friend
import com.belleno.app.data.model.TaskItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A task row's click, written from its caller (ItemListRenderer's task rows): kind 0 toggles the
 * task's completion (TaskStatusSync), any other kind deletes it (TaskRewardAction).
 */
class TaskItemAction(
    private val scope: CoroutineScope,
    private val item: TaskItem,
    private val state: MutableState<*>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST") val friends = state as MutableState<List<Friend>>
        scope.launch {
            if (kind == 0) TaskStatusSync(item, scope, friends) else TaskRewardAction(item, scope, friends)()
        }
    }
}
