package n1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.AndroidCanvas. */
@Real("androidx.compose.ui.graphics.AndroidCanvas")
public final class b_2 {
    /**
     * Throws NullPointerException instead of creating an AndroidCanvas.
     */
    public b_2() { throw null; }
}
