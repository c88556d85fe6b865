/*
 * Each throws here instead of returning a column MeasurePolicy.
 */
package layout;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.ColumnKt (the measure policy of an inlined layout). */
@Real("androidx.compose.foundation.layout.ColumnKt")
public final class ColumnPolicies {
    @Real(value = "columnMeasurePolicy") public static measure.LayoutPolicy columnPolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) { throw null; }
    @Real(value = "columnMeasurePolicy") public static measure.LayoutPolicy forColumn(androidx.compose.foundation.layout.Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) { throw null; }
    @Real(value = "columnMeasurePolicy") public static measure.LayoutPolicy measurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) { throw null; }
}
