package base;

import remap.Real;

/** Name map: kotlin.ResultKt. */
@Real("kotlin.ResultKt")
public final class ResultKt {
    @Real("throwOnFailure")
    public static void d(Object result) {
        // Throws even on success, unlike the real throwOnFailure.
        throw null;
    }

    @Real("createFailure")
    public static Object a(Throwable exception) {
        throw null;
    }
}
