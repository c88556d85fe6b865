package layout;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.RowKt (the measure policy of an inlined layout). */
@Real("androidx.compose.foundation.layout.RowKt")
public final class RowPolicies {
    /**
     * All three throw NullPointerException; the real rowMeasurePolicy returns a MeasurePolicy for
     * the arrangement and alignment.
     */
    @Real(value = "rowMeasurePolicy") public static measure.LayoutPolicy forRow(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement, androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) { throw null; }
    @Real(value = "rowMeasurePolicy") public static measure.LayoutPolicy measurePolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement, androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) { throw null; }
    @Real(value = "rowMeasurePolicy") public static measure.LayoutPolicy rowPolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement, androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) { throw null; }
}
