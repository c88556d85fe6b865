/*
 * Each throws here, whereas Kotlin's coerce functions return the value clamped to the bound or
 * bounds.
 */
package k4;

import remap.Real;

/** Name map: kotlin.ranges.RangesKt. */
@Real("kotlin.ranges.RangesKt")
public final class U2_2 {
    private U2_2() { }

    @Real("coerceAtMost") public static float c(float value, float maximum) { throw null; }

    @Real("coerceIn") public static float f(float value, float minimum, float maximum) { throw null; }

    @Real("coerceIn") public static int g(int value, int minimum, int maximum) { throw null; }
}
