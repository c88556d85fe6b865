package o0;

import remap.Real;

/** Name map: androidx.compose.foundation.layout.RowScope. */
@Real("androidx.compose.foundation.layout.RowScope")
public interface H0_2 extends androidx.compose.foundation.layout.RowScope {
    /**
     * Modifier.weight(weight) on the Modifier companion, as R8 moved it out of RowScopeInstance:
     * new LayoutWeightElement(weight, true). No library method has this form: needs a forward.
     */
    @Real(value = "weight", owner = "androidx.compose.foundation.layout.RowScopeInstance",
            desc = "(Landroidx/compose/ui/Modifier;FZ)Landroidx/compose/ui/Modifier;")
    static androidx.compose.ui.Modifier a(float weight) { throw null; }
}
