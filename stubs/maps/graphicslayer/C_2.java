package graphicslayer;

import remap.Real;

/** Name map: R8-merged statics of TileMode, AndroidTileMode_androidKt, ColorKt, Color.Companion, RectangleShapeKt and GraphicsLayerModifierKt. */
/** Name map: R8-merged statics of TileMode, AndroidTileMode_androidKt, ColorKt and RectangleShapeKt. */
public final class C_2 {
    @Real(value = "toAndroidTileMode-0vamqd0", owner = "androidx.compose.ui.graphics.AndroidTileMode_androidKt")
    public static android.graphics.Shader.TileMode M(int tileMode) { throw null; }

    @Real(value = "equals-impl0", owner = "androidx.compose.ui.graphics.TileMode")
    public static boolean t(int tileMode, int other) { throw null; }

    @Real(value = "toString-impl", owner = "androidx.compose.ui.graphics.TileMode")
    public static String S(int tileMode) { throw null; }

    @Real(value = "Color$default", owner = "androidx.compose.ui.graphics.ColorKt", args = "0,1,2,3,-1,4,-1",
            desc = "(FFFFLandroidx/compose/ui/graphics/colorspace/ColorSpace;ILjava/lang/Object;)J")
    public static long e(float red, float green, float blue, float alpha, int defaults) { throw null; }

    @Real(value = "getWhite-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion")
    public static long y() { throw null; }

    @Real(value = "getBlack-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion")
    public static long u() { throw null; }

    @Real(value = "getTransparent-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion")
    public static long x() { throw null; }

    @Real(value = "graphicsLayer", owner = "androidx.compose.ui.graphics.GraphicsLayerModifierKt")
    public static g1.r_2 z(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 block) { throw null; }

    /** Color(argb) as its packed long. */
    @Real(value = "Color", owner = "androidx.compose.ui.graphics.ColorKt")
    public static long d(long argb) { throw null; }

    /** RectangleShape. */
    @Real(value = "getRectangleShape", owner = "androidx.compose.ui.graphics.RectangleShapeKt")
    public static O_2 b;

    /**
     * Modifier.graphicsLayer(scaleX, scaleY, alpha) with every other argument at its default (mask
     * 131064: only the first three given; graphicsLayer-Ap8cVGQ's 17 arguments). R8 left two of the
     * defaulted ones in the call, which the mask overrides.
     */
    @Real(value = "graphicsLayer-Ap8cVGQ$default", owner = "androidx.compose.ui.graphics.GraphicsLayerModifierKt",
            args = "0,1,2,3,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,6,-1",
            desc = "(Landroidx/compose/ui/Modifier;FFFFFFFFFFJLandroidx/compose/ui/graphics/Shape;ZLandroidx/compose/ui/graphics/RenderEffect;JJIILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static g1.r_2 A(androidx.compose.ui.Modifier modifier, float scaleX, float scaleY, float alpha, float translationX, Object shape, int mask) { throw null; }

    /**
     * The same with graphicsLayer-_6ThJ44's 19 arguments (mask 524280: only the first three given); R8
     * left five of the defaulted ones in the call.
     */
    @Real(value = "graphicsLayer-_6ThJ44$default", owner = "androidx.compose.ui.graphics.GraphicsLayerModifierKt",
            args = "0,1,2,3,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,9,-1",
            desc = "(Landroidx/compose/ui/Modifier;FFFFFFFFFFJLandroidx/compose/ui/graphics/Shape;ZLandroidx/compose/ui/graphics/RenderEffect;JJIILandroidx/compose/ui/graphics/ColorFilter;ILjava/lang/Object;)Landroidx/compose/ui/Modifier;")
    public static g1.r_2 B(androidx.compose.ui.Modifier modifier, float scaleX, float scaleY, float alpha, float translationX,
            float translationY, float shadowElevation, Object shape, boolean clip, int mask) { throw null; }
}
