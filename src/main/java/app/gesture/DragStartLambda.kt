/*
 * Calls the node's onDragStarted with the coroutine scope and the start offset wrapped in m1.b_2.
 */
package app.gesture

import kotlinx.coroutines.CoroutineScope

class DragStartLambda(
    val node: DraggableNode,
    val startOffset: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val function = node.onDragStarted
        val b_ = m1.b_2(startOffset)
        function.invoke(scope, b_)
    }
}
