package o0;

import androidx.compose.ui.Modifier;
import remap.Real;

/**
 * Name map: androidx.compose.foundation.layout.SizeKt (sizes in dp as floats). The forms with a
 * fraction of 1 left out, and the shared fill element, go through o0.LayoutForwards.
 */
@Real("androidx.compose.foundation.layout.SizeKt")
public final class K0 {
    /** Modifier.fillMaxSize() on the Modifier companion (SizeKt's private FillWholeMaxSize). */
    @Real(value = "fillMaxSize", owner = "o0.LayoutForwards", desc = "()Landroidx/compose/ui/Modifier;") public static N_2 c;

    @Real("size-3ABfNKs") public static g1.r_2 o(Modifier modifier, float size) { throw null; }

    @Real("size-VpY3zN4") public static g1.r_2 p(Modifier modifier, float width, float height) { throw null; }

    @Real("width-3ABfNKs") public static g1.r_2 s(Modifier modifier, float width) { throw null; }

    @Real("height-3ABfNKs") public static g1.r_2 g(Modifier modifier, float height) { throw null; }

    @Real("fillMaxWidth") public static g1.r_2 e(Modifier modifier, float fraction) { throw null; }

    /** Modifier.fillMaxHeight(fraction) (used on vertical dividers). */
    @Real("fillMaxHeight") public static g1.r_2 c(Modifier modifier, float fraction) { throw null; }

    /** Modifier.fillMaxWidth(). */
    @Real(value = "fillMaxWidth", owner = "o0.LayoutForwards") public static g1.r_2 f(Modifier modifier) { throw null; }

    /** Modifier.fillMaxSize(). */
    @Real(value = "fillMaxSize", owner = "o0.LayoutForwards") public static g1.r_2 d(Modifier modifier) { throw null; }

    /** Uncertain: Modifier.fillMaxHeight() (one call, on an overlay). */
    @Real(value = "fillMaxHeight", owner = "o0.LayoutForwards") public static g1.r_2 u(Modifier modifier) { throw null; }

    /** Modifier.widthIn(min, max) with defaults (mask). */
    @Real(value = "widthIn-VpY3zN4$default", desc = "(Landroidx/compose/ui/Modifier;FFILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static g1.r_2 t(Modifier modifier, float min, float max, int mask) { throw null; }

    /** Modifier.heightIn(min, max) with defaults (mask). */
    @Real(value = "heightIn-VpY3zN4$default", desc = "(Landroidx/compose/ui/Modifier;FFILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static g1.r_2 i(Modifier modifier, float min, float max, int mask) { throw null; }

    /** Uncertain: Modifier.heightIn(min, max) (one call, after a widthIn). */
    @Real("heightIn-VpY3zN4") public static g1.r_2 h(Modifier modifier, float min, float max) { throw null; }

    /** Modifier.defaultMinSize(minWidth, minHeight). */
    @Real("defaultMinSize-VpY3zN4") public static g1.r_2 a(Modifier modifier, float minWidth, float minHeight) { throw null; }
}
