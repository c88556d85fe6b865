package d2;

import remap.Real;

/** Name map: androidx.compose.ui.unit.Dp (value class; dps are floats). */
@Real("androidx.compose.ui.unit.Dp")
public final class f_2 {
    private f_2() { throw null; }

    @Real("equals-impl0") public static boolean b(float a, float b) { throw null; }
}
