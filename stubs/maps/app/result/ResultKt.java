/*
 * Both always throw NullPointerException.
 */
package app.result;

import remap.Real;

/** Name map: kotlin.ResultKt. */
@Real("kotlin.ResultKt")
public final class ResultKt {
    @Real("throwOnFailure")
    public static void throwOnFailure(Object result) {
        throw null;
    }

    @Real("createFailure")
    public static Object createFailure(Throwable exception) {
        throw null;
    }
}
