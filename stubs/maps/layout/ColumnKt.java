/*
 * Each throws here instead of returning a column MeasurePolicy.
 */
package layout;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.ColumnKt (the measure policy of an inlined layout; a is R8's name). */
@Real("androidx.compose.foundation.layout.ColumnKt")
public final class ColumnKt {
    @Real(value = "columnMeasurePolicy") public static measure.LayoutPolicy a(androidx.compose.foundation.layout.Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) { throw null; }
    @Real(value = "columnMeasurePolicy") public static measure.LayoutPolicy columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) { throw null; }
    @Real(value = "columnMeasurePolicy") public static measure.LayoutPolicy measurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) { throw null; }
}
