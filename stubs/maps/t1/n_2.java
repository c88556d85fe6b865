package t1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.PathNode.MoveTo. */
@Real("androidx.compose.ui.graphics.vector.PathNode$MoveTo")
public final class n_2 {
    public n_2(float x, float y) { throw null; }
}
