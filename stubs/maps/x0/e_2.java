package x0;

import remap.Real;

/** Name map: androidx.compose.foundation.shape.RoundedCornerShapeKt. */
@Real("androidx.compose.foundation.shape.RoundedCornerShapeKt")
public final class e_2 {
    /** CircleShape. */
    @Real("getCircleShape") public static d_2 a;

    /** CircleShape. */
    @Real(value = "getCircleShape", desc = "()Landroidx/compose/foundation/shape/RoundedCornerShape;")
    public static d_2 e() { throw null; }

    /** RoundedCornerShape(percent). */
    @Real(value = "RoundedCornerShape", desc = "(I)Landroidx/compose/foundation/shape/RoundedCornerShape;")
    public static d_2 a(int percent) { throw null; }

    /** RoundedCornerShape(size). */
    @Real(value = "RoundedCornerShape-0680j_4", desc = "(F)Landroidx/compose/foundation/shape/RoundedCornerShape;")
    public static d_2 b(float size) { throw null; }

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart). */
    @Real(value = "RoundedCornerShape-a9UjIt4", desc = "(FFFF)Landroidx/compose/foundation/shape/RoundedCornerShape;")
    public static d_2 c(float topStart, float topEnd, float bottomEnd, float bottomStart) { throw null; }

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) with defaults (mask). */
    @Real(value = "RoundedCornerShape-a9UjIt4$default", desc = "(FFFFILjava/lang/Object;)Landroidx/compose/foundation/shape/RoundedCornerShape;")
    public static d_2 d(float topStart, float topEnd, float bottomEnd, float bottomStart, int mask) { throw null; }
}
