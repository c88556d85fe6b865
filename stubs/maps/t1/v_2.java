package t1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo. */
@Real("androidx.compose.ui.graphics.vector.PathNode$RelativeMoveTo")
public final class v_2 {
    public v_2(float dx, float dy) { throw null; }
}
