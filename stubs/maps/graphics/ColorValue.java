package graphics;

import remap.Real;

/**
 * Name map: androidx.compose.ui.graphics.Color (a value class: colours are longs; final, so the
 * declaration stands alone). box(argb) boxes a colour (the files' ColorValue(argb)), packed unboxes
 * it; the static fields stand for the getters of Color.Companion; withAlpha is R8's outline of copy(alpha).
 */
@Real("androidx.compose.ui.graphics.Color")
public final class ColorValue {
    @Real(value = "getBlack-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long BLACK;
    @Real(value = "getWhite-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long WHITE;
    @Real(value = "getWhite-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long white;
    @Real(value = "getTransparent-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long transparent;
    @Real("unbox-impl") public long packed;
    @Real("box-impl") public static ColorValue box(long value) { throw null; }
    @Real(value = "withAlpha", owner = "remap.Outlines") public static long withAlpha(float alpha, long color) { throw null; }
}
