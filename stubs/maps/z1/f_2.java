package z1;

import remap.Real;

/** Name map: androidx.compose.ui.input.nestedscroll.NestedScrollSource (value class; sources are ints). */
@Real("androidx.compose.ui.input.nestedscroll.NestedScrollSource")
public final class f_2 {
    @Real("equals-impl0") public static boolean a(int a, int b) { throw null; }
}
