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

    @Real("size-3ABfNKs") public static Modifier o(Modifier modifier, float size) { throw null; }

    @Real("size-VpY3zN4") public static Modifier p(Modifier modifier, float width, float height) { throw null; }

    @Real("width-3ABfNKs") public static Modifier s(Modifier modifier, float width) { throw null; }

    @Real("height-3ABfNKs") public static Modifier g(Modifier modifier, float height) { throw null; }

    @Real("fillMaxWidth") public static Modifier e(Modifier modifier, float fraction) { throw null; }

    /** Modifier.fillMaxHeight(fraction) (used on vertical dividers). */
    @Real("fillMaxHeight") public static Modifier c(Modifier modifier, float fraction) { throw null; }

    /** Modifier.fillMaxWidth(). */
    @Real(value = "fillMaxWidth", owner = "o0.LayoutForwards") public static Modifier f(Modifier modifier) { throw null; }

    /** Modifier.fillMaxSize(). */
    @Real(value = "fillMaxSize", owner = "o0.LayoutForwards") public static Modifier d(Modifier modifier) { throw null; }

    /** Uncertain: Modifier.fillMaxHeight() (one call, on an overlay). */
    @Real(value = "fillMaxHeight", owner = "o0.LayoutForwards") public static Modifier u(Modifier modifier) { throw null; }

    /** Modifier.widthIn(min, max) with defaults (mask). */
    @Real(value = "widthIn-VpY3zN4$default", desc = "(Landroidx/compose/ui/Modifier;FFILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static Modifier t(Modifier modifier, float min, float max, int mask) { throw null; }

    /** Modifier.heightIn(min, max) with defaults (mask). */
    @Real(value = "heightIn-VpY3zN4$default", desc = "(Landroidx/compose/ui/Modifier;FFILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static Modifier i(Modifier modifier, float min, float max, int mask) { throw null; }

    /** Uncertain: Modifier.heightIn(min, max) (one call, after a widthIn). */
    @Real("heightIn-VpY3zN4") public static Modifier h(Modifier modifier, float min, float max) { throw null; }

    /** Modifier.defaultMinSize(minWidth, minHeight). */
    @Real("defaultMinSize-VpY3zN4") public static Modifier a(Modifier modifier, float minWidth, float minHeight) { throw null; }
}
