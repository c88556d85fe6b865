package d2;

import remap.Real;

/** Name map: androidx.compose.ui.unit.IntOffset. */
@Real("androidx.compose.ui.unit.IntOffset")
public final class j_2 {
    /**
     * Declares none of IntOffset's members.
     */
    private j_2() { throw null; }
}
