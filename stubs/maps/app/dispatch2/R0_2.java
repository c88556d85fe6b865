package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.Filled.Person (the getter PersonKt.getPerson, whose unused receiver R8 removed: passed as null). Worked out from its uses (avatar placeholders, the guest-name row, TA的主页) and from R8 naming the icon classes in alphabetical order (the next after Q0_2, PersonAdd: PersonAddKt sorts before PersonKt).
 */
@Real("androidx.compose.material.icons.filled.PersonKt")
public final class R0_2 {
    private R0_2() { }

    @Real(value = "getPerson", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
