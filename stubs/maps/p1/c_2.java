package p1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.drawscope.DrawScope. */
@Real("androidx.compose.ui.graphics.drawscope.DrawScope")
public interface c_2 extends androidx.compose.ui.graphics.drawscope.DrawScope {
}
