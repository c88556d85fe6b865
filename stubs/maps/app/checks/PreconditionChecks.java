package app.checks;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.internal.InlineClassHelperKt (the weight modifier's argument check). */
@Real("androidx.compose.foundation.layout.internal.InlineClassHelperKt")
public final class PreconditionChecks {
    @Real("throwIllegalArgumentException") public static void throwIllegalArgument(String message) { throw null; }
}
