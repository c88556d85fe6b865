package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.filled.PersonAdd (the getter PersonAddKt.getPersonAdd, whose unused receiver R8 removed: passed as null). Worked out from where app/ui3/CheckInScreen.kt uses it (the add-friend task) and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.PersonAddKt")
public final class Q0_2 {
    private Q0_2() { }

    @Real(value = "getPersonAdd", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static t1.f_2 a() { throw null; }
}
