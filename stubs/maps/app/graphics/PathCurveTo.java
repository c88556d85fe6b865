package app.graphics;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.PathNode$CurveTo. */
@Real("androidx.compose.ui.graphics.vector.PathNode$CurveTo")
public final class PathCurveTo {
    @Real("<init>") public PathCurveTo(float x1, float y1, float x2, float y2, float x3, float y3) { }
}
