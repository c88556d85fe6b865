package m1;

import remap.Real;

/** Name map: androidx.compose.ui.geometry.Rect. */
@Real("androidx.compose.ui.geometry.Rect")
public final class c_2 {
    /**
     * Throws NullPointerException; the real Rect constructor stores the four edges.
     */
    public c_2(float left, float top, float right, float bottom) { throw null; }
}
