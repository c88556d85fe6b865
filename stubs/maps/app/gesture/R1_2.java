package app.gesture;

import remap.Real;

/** Name map: R8-merged statics of foundation's tap gesture functions (each member names its owner). */
public final class R1_2 {
    /** detectTapGestures(onDoubleTap, onLongPress, onPress, onTap) with its defaults mask. */
    @Real(value = "detectTapGestures$default", owner = "androidx.compose.foundation.gestures.TapGestureDetectorKt",
            desc = "(Landroidx/compose/ui/input/pointer/PointerInputScope;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function3;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;ILjava/lang/Object;)Ljava/lang/Object;")
    public static Object d(androidx.compose.ui.input.pointer.PointerInputScope scope, kotlin.jvm.functions.Function1 onDoubleTap,
            kotlin.jvm.functions.Function1 onLongPress, kotlin.jvm.functions.Function3 onPress, kotlin.jvm.functions.Function1 onTap,
            kotlin.coroutines.Continuation continuation, int mask) { throw null; }
}
