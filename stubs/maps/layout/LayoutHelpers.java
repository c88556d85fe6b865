package layout;

import androidx.compose.ui.Modifier;
import remap.Real;

/**
 * Name map: androidx.compose.foundation.layout.PaddingKt (padding in dp as floats; a trailing int is
 * the $default mask), with the Spacer and window-insets padding beside it.
 */
@Real("androidx.compose.foundation.layout.PaddingKt")
public final class LayoutHelpers {
    @Real("padding-3ABfNKs")
    public static modifier.UiModifier padding(Modifier modifier, float all) { throw null; }
    @Real(value = "Spacer", owner = "androidx.compose.foundation.layout.SpacerKt", args = "1,0,-1",
            desc = "(Landroidx/compose/ui/Modifier;Landroidx/compose/runtime/Composer;I)V")
    public static void spacer(androidx.compose.runtime.Composer composer, Modifier modifier) { throw null; }
}
