package p1;

import remap.Real;

/**
 * Name map: androidx.compose.ui.graphics.drawscope.CanvasDrawScope. Declared without DrawScope (its
 * members have names Java can't declare), so that the files can construct it.
 */
@Real("androidx.compose.ui.graphics.drawscope.CanvasDrawScope")
public final class b_2 {
    public b_2() { throw null; }
}
