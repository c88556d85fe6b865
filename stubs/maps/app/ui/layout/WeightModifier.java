package app.ui.layout;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.LayoutWeightElement (RowScope/ColumnScope.weight's element). */
@Real("androidx.compose.foundation.layout.LayoutWeightElement")
public final class WeightModifier implements app.ui.modifier.Modifier {
    /**
     * The constructor ignores weight and fill, and the other members throw, unlike the real
     * element, which keeps both.
     */
    public WeightModifier(float weight, boolean fill) { }
    public app.ui.modifier.Modifier then(androidx.compose.ui.Modifier other) { throw null; }
    public boolean all(kotlin.jvm.functions.Function1 predicate) { throw null; }
    public boolean any(kotlin.jvm.functions.Function1 predicate) { throw null; }
    public Object foldIn(Object initial, kotlin.jvm.functions.Function2 operation) { throw null; }
    public Object foldOut(Object initial, kotlin.jvm.functions.Function2 operation) { throw null; }
}
