package o1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.colorspace.ColorSpaces (x stands for the getter of INSTANCE). */
@Real("androidx.compose.ui.graphics.colorspace.ColorSpaces")
public final class d_2 {
    @Real("getOklab") public static androidx.compose.ui.graphics.colorspace.ColorSpace x;
}
