package app.shape;

import remap.Real;

/**
 * Name map: androidx.compose.foundation.shape.RoundedCornerShapeKt, of which app/shape/ShapeDefaults.java (out) is a
 * copy: its defaultCorners (every corner 50 percent) is the library's CircleShape.
 */
@Real("androidx.compose.foundation.shape.RoundedCornerShapeKt")
public final class ShapeDefaults {
    private ShapeDefaults() { }

    @Real("getCircleShape") public static androidx.compose.foundation.shape.RoundedCornerShape defaultCorners;
}
