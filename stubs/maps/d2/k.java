package d2;

import remap.Real;

/** Name map: androidx.compose.ui.unit.IntRect. */
@Real("androidx.compose.ui.unit.IntRect")
public final class k {
    /**
     * Declares none of IntRect's members.
     */
    private k() { throw null; }
}
