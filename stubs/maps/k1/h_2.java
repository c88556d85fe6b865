package k1;

import remap.Real;

/** Name map: R8-merged statics of androidx.compose.ui.draw (ClipKt, ScaleKt). */
public final class h_2 {
    @Real(value = "clip", owner = "androidx.compose.ui.draw.ClipKt")
    public static g1.r_2 c(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) { throw null; }

    @Real(value = "scale", owner = "androidx.compose.ui.draw.ScaleKt")
    public static g1.r_2 j(androidx.compose.ui.Modifier modifier, float scaleX, float scaleY) { throw null; }
}
