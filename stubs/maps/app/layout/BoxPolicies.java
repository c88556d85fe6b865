package app.layout;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.BoxKt (the measure policy of an inlined layout). */
@Real("androidx.compose.foundation.layout.BoxKt")
public final class BoxPolicies {
    @Real(value = "maybeCachedBoxMeasurePolicy") public static androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) { throw null; }
}
