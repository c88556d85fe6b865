package app.gesture

import kotlinx.coroutines.CoroutineScope

/**
 * Forwarder (README "Name maps"): DraggableNode's private onDragStarted, which DragStartLambda reads as a
 * property, through the node's static accessor.
 */
@Suppress("UNCHECKED_CAST")
val DraggableNode.onDragStarted: suspend (CoroutineScope, m1.b_2) -> Unit
    get() = DraggableNode.onDragStarted(this) as suspend (CoroutineScope, m1.b_2) -> Unit
