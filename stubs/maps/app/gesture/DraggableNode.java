package app.gesture;

import remap.Real;

/**
 * Name map: androidx.compose.foundation.gestures.DraggableNode. Its onDragStarted is private: the
 * node's own lambdas read it through the static accessor that Kotlin compiled for them.
 */
@Real("androidx.compose.foundation.gestures.DraggableNode")
public final class DraggableNode {
    @Real("access$getOnDragStarted$p") public static kotlin.jvm.functions.Function3 onDragStarted(DraggableNode node) { throw null; }
}
