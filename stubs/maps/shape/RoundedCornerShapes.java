package shape;

import remap.Real;

/** Name map: androidx.compose.foundation.shape.RoundedCornerShapeKt (corner size in dp; CIRCLE is CircleShape). */
@Real("androidx.compose.foundation.shape.RoundedCornerShapeKt")
public final class RoundedCornerShapes {
    @Real("getCircleShape") public static androidx.compose.foundation.shape.RoundedCornerShape CIRCLE;
    @Real("RoundedCornerShape-0680j_4") public static androidx.compose.foundation.shape.RoundedCornerShape rounded(float size) { throw null; }
}
