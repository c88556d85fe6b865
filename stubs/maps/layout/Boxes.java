/*
 * Each throws here, where the library returns a policy or lays out a Box.
 */
package layout;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.BoxKt (the measure policy of an inlined layout). */
@Real("androidx.compose.foundation.layout.BoxKt")
public final class Boxes {
    @Real(value = "maybeCachedBoxMeasurePolicy") public static measure.LayoutPolicy boxMeasurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) { throw null; }
    @Real(value = "maybeCachedBoxMeasurePolicy") public static measure.LayoutPolicy measurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) { throw null; }
    @Real(value = "Box") public static void emptyBox(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) { throw null; }
}
