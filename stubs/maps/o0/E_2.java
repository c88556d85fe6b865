package o0;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.ColumnScope. */
@Real("androidx.compose.foundation.layout.ColumnScope")
public interface E_2 extends androidx.compose.foundation.layout.ColumnScope {
    /**
     * ColumnScope.weight(modifier, weight) with fill = true (R8 dropped the constant fill). Forwarded to
     * o0.LayoutForwards.columnWeight.
     */
    @Real(value = "columnWeight", owner = "o0.LayoutForwards")
    static g1.r_2 c(androidx.compose.ui.Modifier modifier, float weight) { throw null; }
}
