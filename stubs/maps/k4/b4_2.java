/*
 * Each throws here instead of returning a TextUnit value.
 */
package k4;

import remap.Real;

/** Name map: androidx.compose.ui.unit.TextUnitKt. */
@Real("androidx.compose.ui.unit.TextUnitKt")
public final class b4_2 {
    private b4_2() { }

    @Real("getSp") public static long b(int value) { throw null; }

    @Real("getSp") public static long a(double value) { throw null; }

    @Real("TextUnit-anM5pPY") public static long c(float value, long type) { throw null; }
}
