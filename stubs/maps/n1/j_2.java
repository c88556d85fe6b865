package n1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.AndroidPath_androidKt. */
@Real("androidx.compose.ui.graphics.AndroidPath_androidKt")
public final class j_2 {
    @Real("Path") public static androidx.compose.ui.graphics.Path a() { throw null; }
}
