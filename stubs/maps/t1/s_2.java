package t1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo. */
@Real("androidx.compose.ui.graphics.vector.PathNode$RelativeCurveTo")
public final class s_2 {
    public s_2(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) { throw null; }
}
