package o0;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.RowScope. */
@Real("androidx.compose.foundation.layout.RowScope")
public interface H0_2 extends androidx.compose.foundation.layout.RowScope {
    /**
     * Modifier.weight(weight) on the Modifier companion, as R8 moved it out of RowScopeInstance:
     * new LayoutWeightElement(weight, true). Forwarded to o0.LayoutForwards.weight.
     */
    @Real(value = "weight", owner = "o0.LayoutForwards")
    static g1.r_2 a(float weight) { throw null; }
}
