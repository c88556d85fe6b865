package graphicslayer;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.Color (colours are longs; final, so the declaration stands alone); white is Color.Companion's; box(argb) boxes a colour. */
@Real("androidx.compose.ui.graphics.Color")
public final class Color {
    @Real("box-impl") public static Color box(long value) { throw null; }
    @Real(value = "getWhite-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long white;
}
