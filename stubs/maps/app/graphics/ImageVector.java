package app.graphics;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.ImageVector (extends t1.f_2, so that its values fit both). */
@Real("androidx.compose.ui.graphics.vector.ImageVector")
public final class ImageVector extends t1.f_2 {
}
