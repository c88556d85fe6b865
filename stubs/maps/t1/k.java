package t1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.PathNode.CurveTo. */
@Real("androidx.compose.ui.graphics.vector.PathNode$CurveTo")
public final class k {
    public k(float x1, float y1, float x2, float y2, float x3, float y3) { throw null; }
}
