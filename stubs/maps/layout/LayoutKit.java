package layout;

import androidx.compose.ui.Modifier;
import remap.Real;

/**
 * Name map: androidx.compose.foundation.layout.PaddingKt (padding in dp as floats; a trailing int is
 * the $default mask), with the Spacer and window-insets padding beside it; the sheet's and bar's insetsPadding is the navigation bar's.
 */
@Real("androidx.compose.foundation.layout.PaddingKt")
public final class LayoutKit {
    @Real(value = "navigationBarsPadding", owner = "androidx.compose.foundation.layout.WindowInsetsPadding_androidKt")
    public static modifier.UiModifier insetsPadding(Modifier modifier) { throw null; }
    @Real("padding-VpY3zN4")
    public static modifier.UiModifier padding(Modifier modifier, float horizontal, float vertical) { throw null; }
    @Real("padding-3ABfNKs")
    public static modifier.UiModifier paddingAll(Modifier modifier, float all) { throw null; }
    @Real(value = "padding-qDBjuR0$default", desc = "(Landroidx/compose/ui/Modifier;FFFFILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static modifier.UiModifier paddingSides(Modifier modifier, float start, float top, float end, float bottom, int defaults) { throw null; }
    @Real(value = "padding-VpY3zN4$default", desc = "(Landroidx/compose/ui/Modifier;FFILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static modifier.UiModifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int defaults) { throw null; }
    @Real(value = "Spacer", owner = "androidx.compose.foundation.layout.SpacerKt", args = "1,0,-1",
            desc = "(Landroidx/compose/ui/Modifier;Landroidx/compose/runtime/Composer;I)V")
    public static void spacer(androidx.compose.runtime.Composer composer, Modifier modifier) { throw null; }
}
