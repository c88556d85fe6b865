/*
 * Every method throws NullPointerException, whereas Compose's size, width, height, fill and
 * padding functions return a sized or padded Modifier; the modifier field starts null, unlike
 * fillMaxSize(), which returns a Modifier.
 */
package app.layout;

import androidx.compose.ui.Modifier;
import remap.Real;

/** Name map: androidx.compose.foundation.layout.SizeKt (sizes in dp as floats). */
@Real("androidx.compose.foundation.layout.SizeKt")
public final class SizeKt {
    @Real("size-3ABfNKs") public static app.ui.modifier.Modifier size(Modifier modifier, float size) { throw null; }
    @Real("width-3ABfNKs") public static app.ui.modifier.Modifier width(Modifier modifier, float width) { throw null; }
    @Real("height-3ABfNKs") public static app.ui.modifier.Modifier height(Modifier modifier, float height) { throw null; }
    @Real("fillMaxWidth") public static app.ui.modifier.Modifier fillMaxWidth(Modifier modifier, float fraction) { throw null; }
    @Real("fillMaxSize") public static FillModifier fillMaxSize(Modifier modifier, float fraction) { throw null; }
    @Real("fillMaxHeight") public static app.ui.modifier.Modifier fillMaxHeight(Modifier modifier, float fraction) { throw null; }
    @Real(value = "widthIn-VpY3zN4$default", desc = "(Landroidx/compose/ui/Modifier;FFILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static app.ui.modifier.Modifier widthIn(Modifier modifier, float min, float max, int defaults) { throw null; }
    @Real(value = "heightIn-VpY3zN4$default", desc = "(Landroidx/compose/ui/Modifier;FFILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static app.ui.modifier.Modifier heightIn(Modifier modifier, float min, float max, int defaults) { throw null; }
    /** paddingEdges(modifier, start, top, end, mask): padding(start, top, end, bottom) with the mask's defaults. */
    @Real(value = "padding-qDBjuR0$default", owner = "androidx.compose.foundation.layout.PaddingKt", args = "0,1,2,3,-1,4,-1",
            desc = "(Landroidx/compose/ui/Modifier;FFFFILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static app.ui.modifier.Modifier paddingEdges(Modifier modifier, float start, float top, float end, int defaults) { throw null; }
    /** Modifier.fillMaxSize() (R8 read foundation's private FillWholeMaxSize). */
    @Real(value = "fillMaxSize", owner = "remap.Outlines", desc = "()Landroidx/compose/ui/Modifier;")
    public static Modifier modifier;
}
