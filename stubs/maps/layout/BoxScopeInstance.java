package layout;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.BoxScope; INSTANCE is the BoxScopeInstance object. */
@Real("androidx.compose.foundation.layout.BoxScope")
public interface BoxScopeInstance extends androidx.compose.foundation.layout.BoxScope {
    @Real(value = "INSTANCE", owner = "androidx.compose.foundation.layout.BoxScopeInstance", desc = "Landroidx/compose/foundation/layout/BoxScopeInstance;")
    BoxScopeInstance INSTANCE = null;
}
