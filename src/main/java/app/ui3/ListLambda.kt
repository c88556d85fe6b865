/*
 * Dispatches on caseIndex. Case 0 sets the firstState flag and launches a BackupTask for a string,
 * case 1 fills a list scope from the items held in firstState, and other cases launch a
 * CreateTask. The secondary constructor fixes caseIndex to 1 and takes its arguments in a
 * different order.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ListLambda(
    val scope: CoroutineScope,
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val caseIndex: Int
) : (Any?) -> Unit {
    constructor(
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        scope: CoroutineScope
    ) : this(scope, firstState, secondState, 1)

    override fun invoke(arg: Any?) {
        when (caseIndex) {
            0 -> {
                val text = arg as String
                // The flag is set before the launch, so it is already true when the coroutine
                // starts.
                firstState.value = true
                scope.launch(block = BackupTask(text, secondState, firstState))
                return
            }
            1 -> {
                val listScope = arg as q0.h_2
                // firstState must hold a List here; a null or any other value fails the cast.
                val items = firstState.value as List<*>
                val keyMapper = LambdaSwitch2(22)
                val size = items.size
                val itemKey = S0.IndexedItemKey(keyMapper, 29, items)
                val itemContentType = ListIndexLambda(items, 5)
                val itemRenderer = ListItemRenderer3(items, scope, firstState, secondState)
                listScope.s(size, itemKey, itemContentType, a1.e_2(802480018, itemRenderer, true))
                // This call comes after the item call, so the trailing item is added last.
                q0.h_2.r(listScope, null, SettingsScreenLambdas.trailingItem, 3)
                return
            }
            else -> {
                val content = arg as String
                scope.launch(block = CreateTask(content, firstState, scope, secondState))
                return
            }
        }
    }
}
