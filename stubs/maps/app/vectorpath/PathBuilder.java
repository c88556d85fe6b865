package app.vectorpath;

import java.util.List;
import remap.Real;

/**
 * Name map: androidx.compose.ui.graphics.vector.PathBuilder, under both sets of made-up member names that
 * the files use (app.dispatch2's: relativeQuadTo and quadTo are the "s" and "S" steps, checked against
 * Filled.WorkspacePremium's path data).
 */
@Real("androidx.compose.ui.graphics.vector.PathBuilder")
public final class PathBuilder {
    @Real("getNodes") public List nodes;

    /**
     * The constructor leaves nodes null and every builder method throws, whereas the real
     * PathBuilder starts with an empty node list and each step appends a node and returns the same
     * builder.
     */
    @Real("<init>") public PathBuilder() { }
    @Real("close") public PathBuilder close() { throw null; }
    @Real("moveTo") public PathBuilder moveTo(float x, float y) { throw null; }
    @Real("lineTo") public PathBuilder lineTo(float x, float y) { throw null; }
    @Real("lineToRelative") public PathBuilder lineToRelative(float dx, float dy) { throw null; }
    @Real("horizontalLineTo") public PathBuilder horizontalLineTo(float x) { throw null; }
    @Real("horizontalLineToRelative") public PathBuilder horizontalLineToRelative(float dx) { throw null; }
    @Real("verticalLineTo") public PathBuilder verticalLineTo(float y) { throw null; }
    @Real("verticalLineToRelative") public PathBuilder verticalLineToRelative(float dy) { throw null; }
    @Real("curveTo") public PathBuilder curveTo(float x1, float y1, float x2, float y2, float x3, float y3) { throw null; }
    @Real("curveToRelative") public PathBuilder curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) { throw null; }
    @Real("reflectiveCurveTo") public PathBuilder reflectiveCurveTo(float x1, float y1, float x2, float y2) { throw null; }
    @Real("reflectiveCurveToRelative") public PathBuilder reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) { throw null; }
    @Real("lineToRelative") public PathBuilder relativeLineTo(float dx, float dy) { throw null; }
    @Real("horizontalLineToRelative") public PathBuilder relativeHorizontalLineTo(float dx) { throw null; }
    @Real("verticalLineToRelative") public PathBuilder relativeVerticalLineTo(float dy) { throw null; }
    @Real("curveToRelative") public PathBuilder relativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) { throw null; }
    @Real("reflectiveCurveTo") public PathBuilder quadTo(float x1, float y1, float x2, float y2) { throw null; }
    @Real("reflectiveCurveToRelative") public PathBuilder relativeQuadTo(float dx1, float dy1, float dx2, float dy2) { throw null; }
}
