package util;

import remap.Real;

/** Name map: kotlin.random.RandomKt (random is nextInt: a number of the range from the given Random). */
@Real("kotlin.random.RandomKt")
public final class MathUtils {
    private MathUtils() { }

    @Real("nextInt") public static int random(kotlin.random.Random random, kotlin.ranges.IntRange range) { throw null; }
}
