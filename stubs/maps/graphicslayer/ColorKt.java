package graphicslayer;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.ColorKt, with statics of RectangleShapeKt and ColorSpaces. */
@Real("androidx.compose.ui.graphics.ColorKt")
public final class ColorKt {
    /**
     * These fields stay null here; Compose's getters return real objects.
     */
    @Real(value = "getRectangleShape", owner = "androidx.compose.ui.graphics.RectangleShapeKt")
    public static graphicslayer.Shape rectangleShape;
    @Real(value = "getRectangleShape", owner = "androidx.compose.ui.graphics.RectangleShapeKt")
    public static graphicslayer.Shape RECTANGLE_SHAPE;
    @Real(value = "getSrgb", owner = "androidx.compose.ui.graphics.colorspace.ColorSpaces",
            desc = "()Landroidx/compose/ui/graphics/colorspace/Rgb;")
    public static ColorSpace SRGB;

    @Real("Color") public static long color(long argb) { throw null; }
    @Real("Color") public static long colorOf(long argb) { throw null; }
}
