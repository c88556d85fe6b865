package app.vectorpath;

import java.util.List;
import remap.Real;

/**
 * Name map: androidx.compose.ui.graphics.vector.PathBuilder under app.dispatch2's made-up member names
 * (checked against Filled.WorkspacePremium's path data: relativeQuadTo and quadTo are its "s" and "S" steps).
 */
@Real("androidx.compose.ui.graphics.vector.PathBuilder")
public final class PathBuilder {
    @Real("getNodes") public List nodes;

    private PathBuilder() { }
    @Real("close") public PathBuilder close() { throw null; }
    @Real("moveTo") public PathBuilder moveTo(float x, float y) { throw null; }
    @Real("lineTo") public PathBuilder lineTo(float x, float y) { throw null; }
    @Real("lineToRelative") public PathBuilder relativeLineTo(float dx, float dy) { throw null; }
    @Real("horizontalLineTo") public PathBuilder horizontalLineTo(float x) { throw null; }
    @Real("horizontalLineToRelative") public PathBuilder relativeHorizontalLineTo(float dx) { throw null; }
    @Real("verticalLineTo") public PathBuilder verticalLineTo(float y) { throw null; }
    @Real("verticalLineToRelative") public PathBuilder relativeVerticalLineTo(float dy) { throw null; }
    @Real("curveTo") public PathBuilder curveTo(float x1, float y1, float x2, float y2, float x3, float y3) { throw null; }
    @Real("curveToRelative") public PathBuilder relativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) { throw null; }
    @Real("reflectiveCurveTo") public PathBuilder quadTo(float x1, float y1, float x2, float y2) { throw null; }
    @Real("reflectiveCurveToRelative") public PathBuilder relativeQuadTo(float dx1, float dy1, float dx2, float dy2) { throw null; }
}
