package a;

import remap.Real;

/** Name map: kotlin.ResultKt. */
@Real("kotlin.ResultKt")
public final class a_2 {
    private a_2() { }

    @Real("throwOnFailure") public static void d(Object result) { throw null; }

    @Real("createFailure") public static Object a(Throwable exception) { throw null; }
}
