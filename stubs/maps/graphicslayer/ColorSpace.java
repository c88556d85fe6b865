package graphicslayer;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.colorspace.ColorSpace. */
@Real("androidx.compose.ui.graphics.colorspace.ColorSpace")
public abstract class ColorSpace {
}
