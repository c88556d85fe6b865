package o0;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.ColumnScope. */
@Real("androidx.compose.foundation.layout.ColumnScope")
public interface E_2 extends androidx.compose.foundation.layout.ColumnScope {
    /**
     * ColumnScope.weight(modifier, weight) with fill = true, called on ColumnScopeInstance: the
     * trailing fill is passed as false by the remap (wrong default); needs a forward.
     */
    @Real(value = "weight", owner = "androidx.compose.foundation.layout.ColumnScopeInstance",
            desc = "(Landroidx/compose/ui/Modifier;FZ)Landroidx/compose/ui/Modifier;")
    static androidx.compose.ui.Modifier c(androidx.compose.ui.Modifier modifier, float weight) { throw null; }
}
