package app.gesture;

import remap.Real;

/** Name map: R8-merged statics of foundation's gesture functions (each member names its owner). */
public final class S1_2 {
    /** awaitEachGesture(block): the block runs on the AwaitPointerEventScope, once per gesture. */
    @Real(value = "awaitEachGesture", owner = "androidx.compose.foundation.gestures.ForEachGestureKt")
    public static Object f(androidx.compose.ui.input.pointer.PointerInputScope scope, kotlin.jvm.functions.Function2 block,
            kotlin.coroutines.Continuation continuation) { throw null; }
}
