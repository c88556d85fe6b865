/*
 * Calls the node's onDragStopped with the stop velocity, sign-flipped when reverseDirection is set
 * and reduced to its component along the drag axis.
 */
package app.gesture

import kotlinx.coroutines.CoroutineScope

class FlingStartLambda(
    val node: DraggableNode,
    val dragState: DragStopped,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val function = node.onDragStopped
        val velocity2 = dragState.velocity
        val sign = if (node.reverseDirection) -1.0f else 1.0f
        val scaled = d2.q_2.f(sign, velocity2)
        // Velocity component along the drag axis.
        val axisVelocity = if (node.orientation == Orientation.Vertical) d2.q_2.c(scaled) else d2.q_2.b(scaled)
        function.invoke(scope, axisVelocity)
    }
}
