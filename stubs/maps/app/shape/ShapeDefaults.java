package app.shape;

import remap.Real;

/**
 * Name map: androidx.compose.foundation.shape.RoundedCornerShapeKt, for app/ui/TextFunctions.java (src/main/java's
 * app/shape/ShapeDefaults.java is R8's copy of that class, out of the build). The shapes pass as app.shape.Shape.
 */
@Real("androidx.compose.foundation.shape.RoundedCornerShapeKt")
public final class ShapeDefaults {
    @Real(value = "getCircleShape", desc = "()Landroidx/compose/foundation/shape/RoundedCornerShape;") public static Shape CIRCLE;
    @Real(value = "RoundedCornerShape-0680j_4", desc = "(F)Landroidx/compose/foundation/shape/RoundedCornerShape;")
    public static Shape ofSize(float size) { throw null; }
    @Real(value = "RoundedCornerShape", desc = "(I)Landroidx/compose/foundation/shape/RoundedCornerShape;")
    public static Shape ofPercent(int percent) { throw null; }
}
