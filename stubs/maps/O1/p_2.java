package O1;

import remap.Real;

/** Name map: androidx.compose.ui.semantics.SemanticsModifierKt. */
@Real("androidx.compose.ui.semantics.SemanticsModifierKt")
public final class p_2 {
    /**
     * Throws instead of returning a modifier.
     */
    @Real("semantics")
    public static g1.r_2 c(androidx.compose.ui.Modifier modifier, boolean mergeDescendants, kotlin.jvm.functions.Function1 properties) { throw null; }
}
