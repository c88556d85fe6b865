package app.gesture;

import remap.Real;

/**
 * Name map: androidx.compose.foundation.gestures.DraggableNode. Its onDragStarted, onDragStopped,
 * orientation and reverseDirection are private: the node's own lambdas read them through the static
 * accessors that Kotlin compiled for them (reverseDirection through reverseIfNeeded of a velocity).
 */
@Real("androidx.compose.foundation.gestures.DraggableNode")
public final class DraggableNode {
    @Real("access$getOnDragStarted$p") public static kotlin.jvm.functions.Function3 onDragStarted(DraggableNode node) { throw null; }
    @Real("access$getOnDragStopped$p") public static kotlin.jvm.functions.Function3 onDragStopped(DraggableNode node) { throw null; }
    @Real("access$getOrientation$p") public static androidx.compose.foundation.gestures.Orientation orientation(DraggableNode node) { throw null; }
    @Real("access$reverseIfNeeded-AH228Gc") public static long reverseIfNeeded(DraggableNode node, long velocity) { throw null; }
}
