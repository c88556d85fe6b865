package t1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.PathNode.LineTo. */
@Real("androidx.compose.ui.graphics.vector.PathNode$LineTo")
public final class m_2 {
    public m_2(float x, float y) { throw null; }
}
