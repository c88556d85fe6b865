package graphicslayer;

import remap.Real;

/**
 * Name map: androidx.compose.ui.graphics.GraphicsLayerScope (a graphicsLayer block's receiver). A, B and f
 * as a shadow's layer sets them (app/http/LambdaAdapter.kt: elevation times density, shape, clip).
 */
@Real("androidx.compose.ui.graphics.GraphicsLayerScope")
public interface P_2 extends androidx.compose.ui.graphics.GraphicsLayerScope {
    @Real("setShadowElevation") void A(float shadowElevation);
    @Real("setShape") void B(androidx.compose.ui.graphics.Shape shape);
    @Real("setClip") void f(boolean clip);
}
