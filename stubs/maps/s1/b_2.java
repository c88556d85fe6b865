package s1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.painter.Painter. */
@Real("androidx.compose.ui.graphics.painter.Painter")
public abstract class b_2 extends androidx.compose.ui.graphics.painter.Painter {
    public static int $stable;
}
