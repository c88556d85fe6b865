package graphicslayer;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.ColorKt (colours are longs), with RectangleShape. */
@Real("androidx.compose.ui.graphics.ColorKt")
public final class ColorValues {
    /**
     * Throws here; Compose's Color returns a packed colour.
     */
    @Real("Color") public static long color(long argb) { throw null; }
    @Real("Color") public static long colorOf(int argb) { throw null; }
    @Real(value = "getRectangleShape", owner = "androidx.compose.ui.graphics.RectangleShapeKt") public static androidx.compose.ui.graphics.Shape rectangleShape;
}
