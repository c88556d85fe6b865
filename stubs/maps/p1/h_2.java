package p1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.drawscope.Fill (the default DrawStyle). */
@Real("androidx.compose.ui.graphics.drawscope.Fill")
public final class h_2 {
    @Real("INSTANCE") public static h_2 a;
}
