package d2;

import remap.Real;

/** Name map: androidx.compose.ui.unit.Velocity. */
@Real("androidx.compose.ui.unit.Velocity")
public final class q_2 {
    private q_2() { throw null; }

    /**
     * Each getter throws instead of unpacking the long.
     */
    @Real("getX-impl") public static float b(long velocity) { throw null; }
    @Real("getY-impl") public static float c(long velocity) { throw null; }
    /** velocity * factor, the factor first (R8). */
    @Real(value = "times-adjELrA", args = "1,0", desc = "(JF)J") public static long f(float factor, long velocity) { throw null; }
}
