package o0;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.RowKt. */
@Real("androidx.compose.foundation.layout.RowKt")
public final class F0_2 {
    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
    @Real(value = "rowMeasurePolicy", desc = "(Landroidx/compose/foundation/layout/Arrangement$Horizontal;Landroidx/compose/ui/Alignment$Vertical;Landroidx/compose/runtime/Composer;I)Landroidx/compose/ui/layout/MeasurePolicy;")
    public static G0_2 a(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement, androidx.compose.ui.Alignment.Vertical alignment,
            androidx.compose.runtime.Composer composer, int changed) { throw null; }
}
