package t1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.PathNode.HorizontalTo. */
@Real("androidx.compose.ui.graphics.vector.PathNode$HorizontalTo")
public final class l_2 {
    public l_2(float x) { throw null; }
}
