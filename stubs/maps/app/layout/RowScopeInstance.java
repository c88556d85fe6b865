package app.layout;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.RowScopeInstance; weight(w) is R8's outline of its weight (see remap.Outlines). */
@Real("androidx.compose.foundation.layout.RowScopeInstance")
public final class RowScopeInstance {
    @Real("INSTANCE") public static androidx.compose.foundation.layout.RowScopeInstance INSTANCE;
    @Real(value = "weight", owner = "remap.Outlines") public static modifier.UiModifier weight(float weight) { throw null; }
}
