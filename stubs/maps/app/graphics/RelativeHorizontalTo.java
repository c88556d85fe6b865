package app.graphics;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.PathNode$RelativeHorizontalTo. */
@Real("androidx.compose.ui.graphics.vector.PathNode$RelativeHorizontalTo")
public final class RelativeHorizontalTo {
    @Real("<init>") public RelativeHorizontalTo(float dx) { }
}
