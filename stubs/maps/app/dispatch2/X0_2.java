package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.filled.Phone (the getter PhoneKt.getPhone, whose unused receiver R8 removed: passed as null). From its uses
 * (app/ui3/FriendActionCard.kt's phone row; app/ui3/PackDialogLambda.java's voice call beside Y5_2 for video) and R8's
 * alphabetical order (after V0_2, PhoneAndroid); not certain.
 */
@Real("androidx.compose.material.icons.filled.PhoneKt")
public final class X0_2 {
    private X0_2() { }

    @Real(value = "getPhone", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static t1.f_2 a() { throw null; }
}
