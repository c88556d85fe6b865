package g1;

import remap.Real;

/** Name map: androidx.compose.ui.BiasAlignment.Horizontal. */
@Real("androidx.compose.ui.BiasAlignment$Horizontal")
public final class d_2 {
    private d_2() { throw null; }

    /**
     * Throws here; Compose's align returns the computed offset.
     */
    @Real("align") public int a(int size, int space, androidx.compose.ui.unit.LayoutDirection layoutDirection) { throw null; }
}
