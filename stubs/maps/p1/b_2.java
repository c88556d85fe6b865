package p1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.drawscope.CanvasDrawScope. */
@Real("androidx.compose.ui.graphics.drawscope.CanvasDrawScope")
public abstract class b_2 implements androidx.compose.ui.graphics.drawscope.DrawScope {
}
