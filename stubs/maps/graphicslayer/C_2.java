package graphicslayer;

import remap.Real;

/** Name map: R8-merged statics of TileMode, AndroidTileMode_androidKt, ColorKt and RectangleShapeKt. */
public final class C_2 {
    @Real(value = "toAndroidTileMode-0vamqd0", owner = "androidx.compose.ui.graphics.AndroidTileMode_androidKt")
    public static android.graphics.Shader.TileMode M(int tileMode) { throw null; }

    @Real(value = "equals-impl0", owner = "androidx.compose.ui.graphics.TileMode")
    public static boolean t(int tileMode, int other) { throw null; }

    @Real(value = "toString-impl", owner = "androidx.compose.ui.graphics.TileMode")
    public static String S(int tileMode) { throw null; }

    /** Color(argb) as its packed long. */
    @Real(value = "Color", owner = "androidx.compose.ui.graphics.ColorKt")
    public static long d(long argb) { throw null; }

    /** RectangleShape. */
    @Real(value = "getRectangleShape", owner = "androidx.compose.ui.graphics.RectangleShapeKt")
    public static androidx.compose.ui.graphics.Shape b;
}
