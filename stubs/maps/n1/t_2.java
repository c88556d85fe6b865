package n1;

import remap.Real;

/**
 * Name map: androidx.compose.ui.graphics.Color (the boxed value class; colours are longs). Static fields
 * stand for the getters of Color.Companion.
 */
@Real("androidx.compose.ui.graphics.Color")
public final class t_2 extends androidx.compose.ui.graphics.Color {
    /**
     * These fields stay 0 here, whereas the real Companion getters return the packed long of each
     * named colour.
     */
    @Real(value = "getBlack-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long b;
    @Real(value = "getGray-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long d;
    @Real(value = "getWhite-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long f;
    @Real(value = "getRed-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long g;
    @Real(value = "getTransparent-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long j;
    @Real(value = "getUnspecified-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long k;

    /**
     * The constructor and every method throw NullPointerException.
     */
    @Real("box-impl") public t_2(long value) { throw null; }
    @Real("box-impl") public static t_2 a(long value) { throw null; }
    @Real("unbox-impl") public long a;
    /** color.copy(alpha = ..): R8's outline with the alpha first. */
    @Real(value = "colorWithAlpha", owner = "remap.UiOutlines") public static long c(float alpha, long color) { throw null; }
    /** For remap.UiOutlines: Color.copy-wmQWz5c$default. */
    @Real("copy-wmQWz5c$default") public static long copy$default(long color, float alpha, float red, float green, float blue, int mask, Object marker) { throw null; }
    @Real("convert-vNxB06k") public static long b(long color, o1.c_2 colorSpace) { throw null; }
    @Real("equals-impl0") public static boolean d(long a, long b) { throw null; }
    @Real("getAlpha-impl") public static float e(long color) { throw null; }
}
