package app.ui.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import remap.Real;

/** Name map: androidx.compose.foundation.layout.RowKt (the files call a row's measure policy through it). */
@Real("androidx.compose.foundation.layout.RowKt")
public final class ColumnKt2 {
    @Real("rowMeasurePolicy") public static ColumnMeasurePolicy rememberColumnPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) { throw null; }
}
