package R1;

import remap.Real;

/** Name map: androidx.compose.ui.text.TextRange (value class; ranges are packed longs). */
@Real("androidx.compose.ui.text.TextRange")
public final class O_2 {
    @Real("equals-impl0") public static boolean b(long a, long b) { throw null; }
    @Real("getCollapsed-impl") public static boolean c(long range) { throw null; }
    @Real("getLength-impl") public static int d(long range) { throw null; }
    @Real("getEnd-impl") public static int e(long range) { throw null; }
    @Real("getStart-impl") public static int f(long range) { throw null; }
}
