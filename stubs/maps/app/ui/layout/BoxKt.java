package app.ui.layout;

import androidx.compose.ui.Alignment;
import app.ui.measure.MeasurePolicy;
import remap.Real;

/** Name map: androidx.compose.foundation.layout.BoxKt (the measure policy of an inlined Box). */
@Real("androidx.compose.foundation.layout.BoxKt")
public final class BoxKt {
    /**
     * Both throw a NullPointerException here, while the real maybeCachedBoxMeasurePolicy returns a
     * measure policy.
     */
    @Real("maybeCachedBoxMeasurePolicy") public static MeasurePolicy box(Alignment alignment, boolean propagateMinConstraints) { throw null; }
    @Real("maybeCachedBoxMeasurePolicy") public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) { throw null; }
}
