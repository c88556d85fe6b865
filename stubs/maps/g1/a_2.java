package g1;

import remap.Real;

/** Name map: androidx.compose.ui.ComposedModifierKt. */
@Real("androidx.compose.ui.ComposedModifierKt")
public final class a_2 {
    /**
     * Throws here; Compose's materializeModifier returns a Modifier with its composed elements
     * materialized.
     */
    @Real("materializeModifier")
    public static r_2 d(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) { throw null; }
}
