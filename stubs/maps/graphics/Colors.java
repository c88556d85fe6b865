package graphics;

import androidx.compose.ui.graphics.Shape;
import remap.Real;

/**
 * Name map: androidx.compose.ui.graphics.ColorKt (colours are longs), with the getters of
 * Color.Companion and RectangleShape; withAlpha(alpha, color) is R8's outline of copy(alpha = ...).
 */
@Real("androidx.compose.ui.graphics.ColorKt")
public final class Colors {
    /**
     * Throws here; Compose's Color returns a packed colour.
     */
    @Real("Color") public static long fromArgb(long argb) { throw null; }
    @Real("Color") public static long color(long argb) { throw null; }
    /**
     * Fields stay 0 or null here; Compose's getters return real values.
     */
    @Real(value = "getWhite-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long White;
    @Real(value = "getWhite-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long white;
    @Real(value = "getBlack-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long Black;
    @Real(value = "getUnspecified-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long unspecified;
    @Real(value = "getRectangleShape", owner = "androidx.compose.ui.graphics.RectangleShapeKt") public static Shape rectangle;
    @Real(value = "withAlpha", owner = "remap.Outlines") public static long withAlpha(float alpha, long color) { throw null; }
}
