package app.gesture

import kotlinx.coroutines.CoroutineScope

/**
 * Forwarder (README "Name maps"): DraggableNode's private onDragStopped, which FlingStartLambda reads as a
 * property, through the node's static accessor.
 */
@Suppress("UNCHECKED_CAST")
val DraggableNode.onDragStopped: suspend (CoroutineScope, Float) -> Unit
    get() = DraggableNode.onDragStopped(this) as suspend (CoroutineScope, Float) -> Unit
