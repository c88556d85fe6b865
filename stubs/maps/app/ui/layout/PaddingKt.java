package app.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import remap.Real;

/**
 * Name map: androidx.compose.foundation.layout.PaddingKt (padding in dp as floats; a trailing int is
 * the $default mask), and the Spacer beside it.
 */
@Real("androidx.compose.foundation.layout.PaddingKt")
public final class PaddingKt {
    /**
     * Every method here throws a NullPointerException, while the real padding functions return the
     * modifier with the padding applied and the real Spacer adds a layout node to the composition.
     */
    @Real("padding-VpY3zN4") public static app.ui.modifier.Modifier padding(Modifier modifier, float horizontal, float vertical) { throw null; }
    @Real("padding-VpY3zN4") public static app.ui.modifier.Modifier paddingAll(Modifier modifier, float horizontal, float vertical) { throw null; }
    /** padding(horizontal = h): the vertical padding is passed as 0. */
    @Real(value = "padding-VpY3zN4", desc = "(Landroidx/compose/ui/Modifier;FF)Landroidx/compose/ui/Modifier;")
    public static app.ui.modifier.Modifier paddingHorizontal(Modifier modifier, float horizontal) { throw null; }
    @Real(value = "padding-VpY3zN4$default", desc = "(Landroidx/compose/ui/Modifier;FFILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static app.ui.modifier.Modifier padding(Modifier modifier, float horizontal, float vertical, int defaults) { throw null; }
    @Real(value = "padding-VpY3zN4$default", desc = "(Landroidx/compose/ui/Modifier;FFILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static app.ui.modifier.Modifier paddingSymmetric$default(Modifier modifier, float horizontal, float vertical, int defaults) { throw null; }
    @Real(value = "padding-qDBjuR0$default", desc = "(Landroidx/compose/ui/Modifier;FFFFILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static app.ui.modifier.Modifier paddingEdges(Modifier modifier, float start, float top, float end, float bottom, int defaults) { throw null; }
    /** spacer(composer, modifier): Spacer(modifier, composer, 0). */
    @Real(value = "Spacer", owner = "androidx.compose.foundation.layout.SpacerKt", args = "1,0,-1",
            desc = "(Landroidx/compose/ui/Modifier;Landroidx/compose/runtime/Composer;I)V")
    public static void spacer(Composer composer, Modifier modifier) { throw null; }
}
