package E1;

import remap.Real;

/** Name map: androidx.compose.ui.layout.LayoutCoordinates. */
@Real("androidx.compose.ui.layout.LayoutCoordinates")
public interface x_2 extends androidx.compose.ui.layout.LayoutCoordinates {
    @Real("localBoundingBoxOf") androidx.compose.ui.geometry.Rect g0(androidx.compose.ui.layout.LayoutCoordinates source, boolean clipBounds);
}
