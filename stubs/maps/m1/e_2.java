package m1;

import remap.Real;

/** Name map: androidx.compose.ui.geometry.Size. */
@Real("androidx.compose.ui.geometry.Size")
public final class e_2 {
    private e_2() { throw null; }
    @Real("unbox-impl") public long a;
    /**
     * Throws NullPointerException; the real equals-impl0 compares the two packed longs.
     */
    @Real("equals-impl0") public static boolean a(long a, long b) { throw null; }
}
