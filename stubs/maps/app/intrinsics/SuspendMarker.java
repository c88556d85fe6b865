package app.intrinsics;

import remap.Real;

/** Name map: kotlin.coroutines.intrinsics.IntrinsicsKt; the field stands for its getter. */
@Real("kotlin.coroutines.intrinsics.IntrinsicsKt")
public final class SuspendMarker {
    @Real("getCOROUTINE_SUSPENDED") public static Object COROUTINE_SUSPENDED;
}
