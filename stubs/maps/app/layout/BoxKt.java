package app.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.measure.MeasurePolicy;
import remap.Real;

/** Name map: androidx.compose.foundation.layout.BoxKt. */
@Real("androidx.compose.foundation.layout.BoxKt")
public final class BoxKt {
    /**
     * Each throws here; Compose composes an empty Box or returns a measure policy.
     */
    @Real("Box") public static void box(Modifier modifier, Composer composer, int changed) { throw null; }
    @Real("maybeCachedBoxMeasurePolicy") public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) { throw null; }
    @Real("maybeCachedBoxMeasurePolicy") public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) { throw null; }
}
