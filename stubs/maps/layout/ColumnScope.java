package layout;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.ColumnScope; weight(modifier, w) is R8's outline of its weight (see remap.Outlines). */
@Real("androidx.compose.foundation.layout.ColumnScope")
public interface ColumnScope extends androidx.compose.foundation.layout.ColumnScope {
    @Real(value = "weight", owner = "remap.Outlines")
    static modifier.UiModifier weight(androidx.compose.ui.Modifier modifier, float weight) { throw null; }
}
