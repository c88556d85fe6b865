/*
 * throwOnFailure always throws NullPointerException.
 */
package app.result;

import remap.Real;

/** Name map: kotlin.ResultKt. */
@Real("kotlin.ResultKt")
public final class ResultChecks {
    @Real("throwOnFailure") public static void throwOnFailure(Object result) { throw null; }
}
