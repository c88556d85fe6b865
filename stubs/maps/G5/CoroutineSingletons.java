package G5;

import remap.Real;

/** Name map: kotlin.coroutines.intrinsics.CoroutineSingletons. */
@Real("kotlin.coroutines.intrinsics.CoroutineSingletons")
public final class CoroutineSingletons {
    @Real("COROUTINE_SUSPENDED") public static CoroutineSingletons COROUTINE_SUSPENDED;
}
