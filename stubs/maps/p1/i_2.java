package p1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.drawscope.Stroke. */
@Real("androidx.compose.ui.graphics.drawscope.Stroke")
public final class i_2 {
    /**
     * Private here; Stroke's constructor is public.
     */
    private i_2() { throw null; }
}
