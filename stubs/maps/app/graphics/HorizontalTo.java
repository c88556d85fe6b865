package app.graphics;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.PathNode$HorizontalTo. */
@Real("androidx.compose.ui.graphics.vector.PathNode$HorizontalTo")
public final class HorizontalTo {
    @Real("<init>") public HorizontalTo(float x) { }
}
