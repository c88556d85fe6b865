package app.graphics;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.PathNode$HorizontalTo. */
@Real("androidx.compose.ui.graphics.vector.PathNode$HorizontalTo")
public final class PathHorizontalTo {
    @Real("<init>") public PathHorizontalTo(float x) { }
}
