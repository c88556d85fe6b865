package app.graphics;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.PathNode$RelativeArcTo. */
@Real("androidx.compose.ui.graphics.vector.PathNode$RelativeArcTo")
public final class RelativeArcToNode {
    @Real("<init>") public RelativeArcToNode(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartDx, float arcStartDy) { }
}
