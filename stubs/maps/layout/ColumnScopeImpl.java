/*
 * INSTANCE is null here, unlike the ColumnScopeInstance object.
 */
package layout;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.ColumnScope; INSTANCE is the ColumnScopeInstance object. */
@Real("androidx.compose.foundation.layout.ColumnScope")
public interface ColumnScopeImpl extends androidx.compose.foundation.layout.ColumnScope {
    @Real(value = "INSTANCE", owner = "androidx.compose.foundation.layout.ColumnScopeInstance", desc = "Landroidx/compose/foundation/layout/ColumnScopeInstance;")
    ColumnScopeImpl INSTANCE = null;
}
