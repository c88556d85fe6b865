/*
 * Pops the top of a stack, or runs a fallback callback when nothing is left to pop.
 */
package app.video

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class PopVideoStack(
    private val stack: SnapshotStateList<Any?>,
    private val onEmpty: () -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        // An empty stack triggers onEmpty instead of removing anything.
        if (stack.isNotEmpty()) stack.removeAt(stack.lastIndex)
        else onEmpty()
    }
}
