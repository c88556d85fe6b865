/*
 * Both throw here, whereas the library returns the column or row MeasurePolicy.
 */
package layout;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.ColumnKt (the measure policy of an inlined layout; measurePolicy is a row's). */
@Real("androidx.compose.foundation.layout.ColumnKt")
public final class ColumnKt2 {
    @Real(value = "columnMeasurePolicy") public static measure.LayoutPolicy rememberColumnPolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment, androidx.compose.runtime.Composer composer, int changed) { throw null; }
    @Real(value = "rowMeasurePolicy", owner = "androidx.compose.foundation.layout.RowKt") public static measure.LayoutPolicy measurePolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement, androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.runtime.Composer composer, int changed) { throw null; }
}
