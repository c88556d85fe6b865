package app.graphics;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.PathNode$MoveTo. */
@Real("androidx.compose.ui.graphics.vector.PathNode$MoveTo")
public final class MoveToNode {
    @Real("<init>") public MoveToNode(float x, float y) { }
}
