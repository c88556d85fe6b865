package layout;

import remap.Real;

/** Name map: the weight modifier of a Row or Column; a is R8's name (R8's outline of weight(w), fill = true; see remap.Outlines). */
@Real("androidx.compose.foundation.layout.RowScopeInstance")
public final class ColumnScopeInstance {
    @Real(value = "weight", owner = "remap.Outlines") public static modifier.UiModifier a(float weight) { throw null; }
}
