package app.ui.layout;

import remap.Real;

/** Name map: the weight modifier of a Row or Column (R8's outline of weight(w), fill = true; see remap.Outlines). */
@Real("androidx.compose.foundation.layout.RowScopeInstance")
public final class ButtonScope {
    @Real(value = "weight", owner = "remap.Outlines") public static modifier.UiModifier dp(float weight) { throw null; }
}
