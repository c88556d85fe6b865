package t1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo. */
@Real("androidx.compose.ui.graphics.vector.PathNode$RelativeLineTo")
public final class u_2 {
    public u_2(float dx, float dy) { throw null; }
}
