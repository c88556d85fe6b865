package app.shape;

import remap.Real;

/**
 * Name map: androidx.compose.foundation.shape.RoundedCornerShapeKt, of which app/shape/ShapeDefaults.java (out) is
 * R8's copy: its defaultCorners (every corner 50 percent) is the library's CircleShape; app/ui/TextFunctions.java reads
 * it as CIRCLE. The shapes pass as app.shape.Shape.
 */
@Real("androidx.compose.foundation.shape.RoundedCornerShapeKt")
public final class ShapeDefaults {
    private ShapeDefaults() { }

    @Real("getCircleShape") public static androidx.compose.foundation.shape.RoundedCornerShape defaultCorners;
    @Real(value = "getCircleShape", desc = "()Landroidx/compose/foundation/shape/RoundedCornerShape;") public static Shape CIRCLE;
    @Real(value = "RoundedCornerShape-0680j_4", desc = "(F)Landroidx/compose/foundation/shape/RoundedCornerShape;")
    public static Shape ofSize(float size) { throw null; }
    @Real(value = "RoundedCornerShape", desc = "(I)Landroidx/compose/foundation/shape/RoundedCornerShape;")
    public static Shape ofPercent(int percent) { throw null; }
}
