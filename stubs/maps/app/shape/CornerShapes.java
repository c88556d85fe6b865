package app.shape;

import remap.Real;

/** Name map: androidx.compose.foundation.shape.RoundedCornerShapeKt (corner sizes in dp as floats). */
@Real("androidx.compose.foundation.shape.RoundedCornerShapeKt")
public final class CornerShapes {
    @Real("getCircleShape") public static androidx.compose.foundation.shape.RoundedCornerShape circle;
    @Real("RoundedCornerShape-0680j_4") public static androidx.compose.foundation.shape.RoundedCornerShape roundedCorner(float size) { throw null; }
}
