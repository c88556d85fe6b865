package G1;

import remap.Real;

/** Name map: androidx.compose.ui.node.LayoutNodeDrawScope (the ContentDrawScope of draw modifiers). */
@Real("androidx.compose.ui.node.LayoutNodeDrawScope")
public abstract class I_2 implements androidx.compose.ui.graphics.drawscope.ContentDrawScope {
    @Real("drawContent") public void b() { throw null; }
}
