package o1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.colorspace.ColorSpace (its constructors are not open to the declaration). */
@Real("androidx.compose.ui.graphics.colorspace.ColorSpace")
public abstract class c_2 {
    private c_2() { throw null; }
}
