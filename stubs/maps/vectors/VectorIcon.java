package vectors;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.ImageVector (final, so the declaration stands alone). */
@Real("androidx.compose.ui.graphics.vector.ImageVector")
public final class VectorIcon {
}
