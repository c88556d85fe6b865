package shared;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import remap.Real;

/** Name map: R8's outline of Spacer(Modifier.height(height)) then the end of a group (remap.Outlines). */
public final class LayoutOutlines {
    @Real(value = "spacerHeightThenEnd", owner = "remap.Outlines")
    public static void spacerThenEndGroup(Modifier modifier, float height, Composer composer, boolean node) { throw null; }
}
