package m1;

import remap.Real;

/** Name map: androidx.compose.ui.geometry.Offset (value class; offsets are packed longs). */
@Real("androidx.compose.ui.geometry.Offset")
public final class b_2 {
    @Real("equals-impl0") public static boolean c(long a, long b) { throw null; }
    @Real("getDistance-impl") public static float d(long offset) { throw null; }
    @Real("minus-MK-Hz9U") public static long e(long a, long b) { throw null; }
    @Real("plus-MK-Hz9U") public static long f(long a, long b) { throw null; }
}
