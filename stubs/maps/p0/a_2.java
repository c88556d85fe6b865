package p0;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.internal.InlineClassHelperKt. */
@Real("androidx.compose.foundation.layout.internal.InlineClassHelperKt")
public final class a_2 {
    /**
     * Throws NullPointerException, not IllegalArgumentException.
     */
    @Real("throwIllegalArgumentException") public static void a(String message) { throw null; }
}
