/*
 * Throws NullPointerException where Compose's columnMeasurePolicy returns a MeasurePolicy.
 */
package app.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import remap.Real;

/** Name map: androidx.compose.foundation.layout.ColumnKt (the measure policy of an inlined Column). */
@Real("androidx.compose.foundation.layout.ColumnKt")
public final class ColumnKt {
    @Real("columnMeasurePolicy") public static ColumnMeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) { throw null; }
}
