package t1;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo. */
@Real("androidx.compose.ui.graphics.vector.PathNode$RelativeArcTo")
public final class r_2 {
    public r_2(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartDx, float arcStartDy) { throw null; }
}
