package d2;

import remap.Real;

/** Name map: androidx.compose.ui.unit.Density. */
@Real("androidx.compose.ui.unit.Density")
public interface c_2 extends androidx.compose.ui.unit.Density {
    /**
     * Bodiless here; Density computes this as dp times density.
     */
    @Real("toPx-0680j_4") float Z(float dp);
    @Real("roundToPx-0680j_4") int l0(float dp);
}
