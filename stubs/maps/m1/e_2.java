package m1;

import remap.Real;

/** Name map: androidx.compose.ui.geometry.Size. */
@Real("androidx.compose.ui.geometry.Size")
public final class e_2 {
    private e_2() { throw null; }
}
