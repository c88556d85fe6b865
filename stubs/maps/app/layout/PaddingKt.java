package app.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import remap.Real;

/**
 * Name map: androidx.compose.foundation.layout.PaddingKt (padding in dp as floats; a trailing int is
 * the $default mask), with the window-insets padding and the Spacer beside it.
 */
@Real("androidx.compose.foundation.layout.PaddingKt")
public final class PaddingKt {
    @Real("padding-VpY3zN4") public static app.ui.modifier.Modifier padding(Modifier modifier, float horizontal, float vertical) { throw null; }
    @Real(value = "padding-VpY3zN4$default", desc = "(Landroidx/compose/ui/Modifier;FFILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static app.ui.modifier.Modifier paddingWithDefaults(Modifier modifier, float horizontal, float vertical, int defaults) { throw null; }
    @Real(value = "PaddingValues-a9UjIt4$default", desc = "(FFFFILjava/lang/Object;)Landroidx/compose/foundation/layout/PaddingValues;")
    public static androidx.compose.foundation.layout.PaddingValues paddingValues(float start, float top, float end, float bottom, int defaults) { throw null; }
    @Real(value = "statusBarsPadding", owner = "androidx.compose.foundation.layout.WindowInsetsPadding_androidKt")
    public static app.ui.modifier.Modifier statusBarsPadding(Modifier modifier) { throw null; }
    /** The checkout bar's padding above the navigation bar. */
    @Real(value = "navigationBarsPadding", owner = "androidx.compose.foundation.layout.WindowInsetsPadding_androidKt")
    public static app.ui.modifier.Modifier insetsPadding(Modifier modifier) { throw null; }
    /** spacer(composer, modifier): Spacer(modifier, composer, 0). */
    @Real(value = "Spacer", owner = "androidx.compose.foundation.layout.SpacerKt", args = "1,0,-1",
            desc = "(Landroidx/compose/ui/Modifier;Landroidx/compose/runtime/Composer;I)V")
    public static void spacer(Composer composer, Modifier modifier) { throw null; }
}
