package G5;

import remap.Real;

/** Name map: kotlin.coroutines.intrinsics.CoroutineSingletons (an enum). */
@Real("kotlin.coroutines.intrinsics.CoroutineSingletons")
public final class a_2 {
    private a_2() { }

    public static a_2 COROUTINE_SUSPENDED;
}
