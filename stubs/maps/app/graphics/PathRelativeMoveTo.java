package app.graphics;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.PathNode$RelativeMoveTo. */
@Real("androidx.compose.ui.graphics.vector.PathNode$RelativeMoveTo")
public final class PathRelativeMoveTo {
    /**
     * Ignores dx and dy, which Compose stores.
     */
    @Real("<init>") public PathRelativeMoveTo(float dx, float dy) { }
}
