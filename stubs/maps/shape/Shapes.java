/*
 * CircleShape is null here, unlike Compose's fifty-percent rounded shape.
 */
package shape;

import remap.Real;

/** Name map: androidx.compose.foundation.shape.RoundedCornerShapeKt (CircleShape, RoundedCornerShape(size)). */
@Real("androidx.compose.foundation.shape.RoundedCornerShapeKt")
public final class Shapes {
    @Real("getCircleShape") public static androidx.compose.foundation.shape.RoundedCornerShape CircleShape;
    @Real("RoundedCornerShape-0680j_4") public static androidx.compose.foundation.shape.RoundedCornerShape roundedCornerShape(float size) { throw null; }
}
