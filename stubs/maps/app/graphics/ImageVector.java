package app.graphics;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.ImageVector (final: values pass to real slots by a cast). */
@Real("androidx.compose.ui.graphics.vector.ImageVector")
public final class ImageVector {
}
