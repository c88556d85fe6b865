/*
 * Each method throws here, whereas the library returns the modifier with the padding or aspect
 * ratio added.
 */
package layout;

import androidx.compose.ui.Modifier;
import remap.Real;

/**
 * Name map: androidx.compose.foundation.layout.PaddingKt (padding in dp as floats; a trailing int is
 * the $default mask), with aspectRatio and the status bar's padding.
 */
@Real("androidx.compose.foundation.layout.PaddingKt")
public final class PaddingModifiers {
    @Real(value = "aspectRatio", owner = "androidx.compose.foundation.layout.AspectRatioKt", args = "0,1,-1",
            desc = "(Landroidx/compose/ui/Modifier;FZ)Landroidx/compose/ui/Modifier;")
    public static modifier.UiModifier aspectRatio(Modifier modifier, float ratio) { throw null; }
    @Real(value = "padding-qDBjuR0$default", desc = "(Landroidx/compose/ui/Modifier;FFFFILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static modifier.UiModifier edgePadding(Modifier modifier, float start, float top, float end, float bottom, int defaults) { throw null; }
    @Real("padding")
    public static modifier.UiModifier paddingValues(Modifier modifier, androidx.compose.foundation.layout.PaddingValues padding) { throw null; }
    @Real(value = "statusBarsPadding", owner = "androidx.compose.foundation.layout.WindowInsetsPadding_androidKt")
    public static modifier.UiModifier statusBarsPadding(Modifier modifier) { throw null; }
    @Real(value = "padding-VpY3zN4$default", desc = "(Landroidx/compose/ui/Modifier;FFILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static modifier.UiModifier symmetricPadding(Modifier modifier, float horizontal, float vertical, int defaults) { throw null; }
}
