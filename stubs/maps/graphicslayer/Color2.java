package graphicslayer;

import remap.Real;

/**
 * Name map: androidx.compose.ui.graphics.Color (a value class: colours are longs). The static fields
 * stand for the getters of Color.Companion; the icon files' default fill is Compose's icon default,
 * black.
 */
@Real("androidx.compose.ui.graphics.Color")
public final class Color2 extends androidx.compose.ui.graphics.Color {
    @Real(value = "getBlack-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long Black;
    @Real(value = "getBlack-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long black;
    @Real(value = "getBlack-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long BLACK;
    @Real(value = "getBlack-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long DEFAULT;
    @Real(value = "getBlack-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long DEFAULT_COLOR;
    @Real(value = "getBlack-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long DEFAULT_FILL;
    @Real(value = "getBlack-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long defaultFill;
    @Real(value = "getBlack-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long defaultColor;
    @Real(value = "getWhite-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long White;
    @Real(value = "getWhite-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long white;
    @Real(value = "getWhite-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long WHITE;
    /** TextFunctions' card colour (its friend-name and footer cards, beside the theme's white ones). */
    @Real(value = "getWhite-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long BORDER;
    @Real(value = "getUnspecified-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long Unspecified;
    @Real(value = "getUnspecified-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long unspecified;
    @Real(value = "getUnspecified-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long unspecifiedColor;
    @Real(value = "getTransparent-0d7_KjU", owner = "androidx.compose.ui.graphics.Color$Companion") public static long Transparent;

    @Real("box-impl") public Color2(long value) { throw null; }

    /** The boxed colour's value. */
    @Real("unbox-impl") public long packedValue;

    /** copy(color, alpha, red, green, blue, mask): Color.copy with the mask's defaults (for remap.Outlines). */
    @Real(value = "copy-wmQWz5c$default", desc = "(JFFFFILjava/lang/Object;)J")
    public static long copy(long color, float alpha, float red, float green, float blue, int defaults) { throw null; }
    /** copy(alpha, color): R8's outline of color.copy(alpha = alpha). */
    @Real(value = "withAlpha", owner = "remap.Outlines") public static long copy(float alpha, long color) { throw null; }
    @Real(value = "withAlpha", owner = "remap.Outlines") public static long withAlpha(float alpha, long color) { throw null; }
    @Real("equals-impl0") public static boolean valuesEqual(long a, long b) { throw null; }
    @Real("equals-impl0") public static boolean areEqual(long a, long b) { throw null; }
}
