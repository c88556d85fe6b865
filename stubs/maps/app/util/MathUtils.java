package app.util;

import remap.Real;

/** Name map: a made-up name for number helpers of androidx.core.math.MathUtils and kotlin.ranges. */
public final class MathUtils {
    @Real(value = "clamp", owner = "androidx.core.math.MathUtils")
    public static int clamp(int value, int min, int max) { throw null; }

    @Real(value = "coerceAtMost", owner = "kotlin.ranges.RangesKt")
    public static float coerceAtMost(float value, float maximum) { throw null; }

    @Real(value = "coerceAtLeast", owner = "kotlin.ranges.RangesKt")
    public static float coerceAtLeast(float value, float minimum) { throw null; }
}
