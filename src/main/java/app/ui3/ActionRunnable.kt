package app.ui3

import androidx.compose.runtime.MutableState

/**
 * Click handler. Mode 0 runs the group action for "group" or passes [index] to the
 * callback; other modes either set the state flag or pass the list and [index] on.
 */
class ActionRunnable (
    private val mode: Int,
    private val flag: Boolean,
    private val index: Int,
    private val target: Any?,
    private val payload: Any?,
    private val stateHolder: Any?
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                // When flag is set, mode 0 ignores the click.
                if (!flag) {
                    // Compared by equality, so only the exact string "group" selects the group
                    // action.
                    if (target == "group") {
                        // The casts are unchecked; a holder of the wrong type throws
                        // ClassCastException when the handler runs.
                        val onGroupBuy = payload as Function0<Unit>
                        onGroupBuy.invoke()
                    } else {
                        val onBuy = stateHolder as Function1<Int, Unit>
                        onBuy.invoke(index)
                    }
                }
            }
            else -> {
                if (flag) {
                    val stateRef = stateHolder as MutableState<Boolean>
                    // Only ever sets true; clearing the flag is left to the state's other writers.
                    stateRef.value = true
                } else {
                    val callback = target as Function2<List<Any?>, Int, Unit>
                    val list = payload as List<Any?>
                    callback.invoke(list, index)
                }
            }
        }
    }
}
