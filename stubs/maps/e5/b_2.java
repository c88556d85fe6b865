package e5;

import remap.Real;

/** Name map: androidx.compose.ui.graphics.vector.PathBuilder (R8 named its methods in alphabetical order). */
@Real("androidx.compose.ui.graphics.vector.PathBuilder")
public final class b_2 {
    /**
     * Throws, where PathBuilder starts with an empty node list.
     */
    public b_2() { throw null; }

    /**
     * A field here, while PathBuilder exposes the nodes through a getter.
     */
    @Real("getNodes") public java.util.List a;

    @Real("close") public b_2 b() { throw null; }

    @Real("curveTo") public b_2 c(float x1, float y1, float x2, float y2, float x3, float y3) { throw null; }

    @Real("curveToRelative") public b_2 d(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) { throw null; }

    @Real("horizontalLineTo") public b_2 e(float x) { throw null; }

    @Real("horizontalLineToRelative") public b_2 f(float dx) { throw null; }

    @Real("lineTo") public b_2 g(float x, float y) { throw null; }

    @Real("lineToRelative") public b_2 h(float dx, float dy) { throw null; }

    @Real("moveTo") public b_2 i(float x, float y) { throw null; }

    @Real("reflectiveCurveTo") public b_2 k(float x1, float y1, float x2, float y2) { throw null; }

    @Real("reflectiveCurveToRelative") public b_2 l(float dx1, float dy1, float dx2, float dy2) { throw null; }

    @Real("verticalLineTo") public b_2 m(float y) { throw null; }

    @Real("verticalLineToRelative") public b_2 n(float dy) { throw null; }
}
