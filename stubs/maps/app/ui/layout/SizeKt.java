package app.ui.layout;

import androidx.compose.ui.Modifier;
import remap.Real;

/** Name map: androidx.compose.foundation.layout.SizeKt (sizes in dp as floats). */
@Real("androidx.compose.foundation.layout.SizeKt")
public final class SizeKt {
    /**
     * Every method here throws a NullPointerException, while the real SizeKt functions return the
     * modifier with the size applied.
     */
    @Real("size-3ABfNKs") public static app.ui.modifier.Modifier size(Modifier modifier, float size) { throw null; }
    @Real("width-3ABfNKs") public static app.ui.modifier.Modifier width(Modifier modifier, float width) { throw null; }
    @Real("height-3ABfNKs") public static app.ui.modifier.Modifier height(Modifier modifier, float height) { throw null; }
    @Real("fillMaxWidth") public static app.ui.modifier.Modifier fillMaxWidth(Modifier modifier, float fraction) { throw null; }
    @Real("fillMaxHeight") public static app.ui.modifier.Modifier fillMaxHeight(Modifier modifier, float fraction) { throw null; }
    @Real("fillMaxSize") public static FillModifier fillMaxSize(Modifier modifier, float fraction) { throw null; }
}
