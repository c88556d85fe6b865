package o0;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.BoxKt. */
@Real("androidx.compose.foundation.layout.BoxKt")
public final class t_2 {
    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    @Real("maybeCachedBoxMeasurePolicy")
    public static E1.V_2 d(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) { throw null; }

    /** Box(modifier), the one without content. */
    @Real("Box")
    public static void a(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) { throw null; }
}
