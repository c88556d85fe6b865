package app.ui.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import remap.Real;

/** Name map: androidx.compose.foundation.layout.RowKt (the measure policy of an inlined Row). */
@Real("androidx.compose.foundation.layout.RowKt")
public final class RowKt {
    /**
     * Both throw a NullPointerException here, unlike the real rowMeasurePolicy, which returns a
     * measure policy.
     */
    @Real("rowMeasurePolicy") public static RowMeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) { throw null; }
    @Real("rowMeasurePolicy") public static RowMeasurePolicy Row(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) { throw null; }
}
