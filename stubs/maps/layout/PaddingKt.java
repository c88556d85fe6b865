/*
 * Every method throws here, whereas the library returns a padded Modifier, emits a Spacer or
 * builds a PaddingValues.
 */
package layout;

import androidx.compose.ui.Modifier;
import remap.Real;

/**
 * Name map: androidx.compose.foundation.layout.PaddingKt (padding in dp as floats; a trailing int is
 * the $default mask), with the Spacer and window-insets padding beside it; C, E and h are R8's names; the top bar's insetsPadding is the status bar's.
 */
@Real("androidx.compose.foundation.layout.PaddingKt")
public final class PaddingKt {
    @Real("padding-3ABfNKs")
    public static modifier.UiModifier C(Modifier modifier, float all) { throw null; }
    @Real(value = "padding-VpY3zN4$default", desc = "(Landroidx/compose/ui/Modifier;FFILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static modifier.UiModifier E(Modifier modifier, float horizontal, float vertical, int defaults) { throw null; }
    /**
     * Spacer throws here instead of emitting an empty layout sized by the modifier.
     */
    @Real(value = "Spacer", owner = "androidx.compose.foundation.layout.SpacerKt", args = "1,0,-1",
            desc = "(Landroidx/compose/ui/Modifier;Landroidx/compose/runtime/Composer;I)V")
    public static void h(androidx.compose.runtime.Composer composer, Modifier modifier) { throw null; }
    @Real(value = "statusBarsPadding", owner = "androidx.compose.foundation.layout.WindowInsetsPadding_androidKt")
    public static modifier.UiModifier insetsPadding(Modifier modifier) { throw null; }
    @Real("padding-3ABfNKs")
    public static modifier.UiModifier padding(Modifier modifier, float all) { throw null; }
    @Real("padding-3ABfNKs")
    public static modifier.UiModifier paddingAll(Modifier modifier, float all) { throw null; }
    @Real("padding-VpY3zN4")
    public static modifier.UiModifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) { throw null; }
    @Real("padding-VpY3zN4")
    public static modifier.UiModifier symmetricPadding(Modifier modifier, float horizontal, float vertical) { throw null; }
    @Real(value = "PaddingValues-YgX7TsA$default", desc = "(FFILjava/lang/Object;)Landroidx/compose/foundation/layout/PaddingValues;")
    public static o0.z0_2 paddingValues(float horizontal, float vertical, int defaults) { throw null; }
    @Real(value = "padding-VpY3zN4$default", desc = "(Landroidx/compose/ui/Modifier;FFILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static modifier.UiModifier paddingWithDefaults(Modifier modifier, float horizontal, float vertical, int defaults) { throw null; }
    @Real(value = "padding-VpY3zN4$default", desc = "(Landroidx/compose/ui/Modifier;FFILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static modifier.UiModifier symmetricPaddingDefault(Modifier modifier, float horizontal, float vertical, int defaults) { throw null; }
    @Real(value = "Spacer", owner = "androidx.compose.foundation.layout.SpacerKt", args = "1,0,-1",
            desc = "(Landroidx/compose/ui/Modifier;Landroidx/compose/runtime/Composer;I)V")
    public static void spacer(androidx.compose.runtime.Composer composer, Modifier modifier) { throw null; }
    /** imePadding(): the dialog card keeps above the keyboard. */
    @Real(value = "imePadding", owner = "androidx.compose.foundation.layout.WindowInsetsPadding_androidKt")
    public static modifier.UiModifier wrapInsets(Modifier modifier) { throw null; }
}
