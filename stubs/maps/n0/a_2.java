package n0;

import remap.Real;

/** Name map: androidx.compose.foundation.internal.InlineClassHelperKt. */
@Real("androidx.compose.foundation.internal.InlineClassHelperKt")
public final class a_2 {
    /**
     * Throws NullPointerException, not the IllegalStateException with this message that the real
     * helper throws.
     */
    @Real("throwIllegalStateException") public static void c(String message) { throw null; }
}
