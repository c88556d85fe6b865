package k1;

import remap.Real;

/** Name map: R8-merged statics of androidx.compose.ui.draw (ClipKt, ShadowKt, ScaleKt). */
public final class h_2 {
    @Real(value = "clip", owner = "androidx.compose.ui.draw.ClipKt")
    public static g1.r_2 c(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) { throw null; }

    /** shadow(elevation, shape, clip, ambientColor, spotColor) with its default mask; R8 dropped the clip argument (its default stays in the mask). */
    @Real(value = "shadow-s4CzXII$default", owner = "androidx.compose.ui.draw.ShadowKt", args = "0,1,2,-1,3,4,5,-1",
            desc = "(Landroidx/compose/ui/Modifier;FLandroidx/compose/ui/graphics/Shape;ZJJILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static g1.r_2 k(androidx.compose.ui.Modifier modifier, float elevation, androidx.compose.ui.graphics.Shape shape,
            long ambientColor, long spotColor, int mask) { throw null; }

    @Real(value = "scale", owner = "androidx.compose.ui.draw.ScaleKt")
    public static g1.r_2 j(androidx.compose.ui.Modifier modifier, float scaleX, float scaleY) { throw null; }
}
