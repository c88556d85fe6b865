package o0;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.ColumnKt. */
@Real("androidx.compose.foundation.layout.ColumnKt")
public final class C_2 {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    @Real(value = "columnMeasurePolicy", desc = "(Landroidx/compose/foundation/layout/Arrangement$Vertical;Landroidx/compose/ui/Alignment$Horizontal;Landroidx/compose/runtime/Composer;I)Landroidx/compose/ui/layout/MeasurePolicy;")
    public static D_2 a(androidx.compose.foundation.layout.Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment,
            androidx.compose.runtime.Composer composer, int changed) { throw null; }
}
