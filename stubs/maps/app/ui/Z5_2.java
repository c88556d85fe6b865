package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.Delete (the getter DeleteKt.getDelete, whose unused receiver R8 removed: passed as null).
 * R8 named the icon classes in alphabetical order: Z5_2 lies between U5_2 (ContactsKt) and m6_2 (ErrorOutlineKt);
 * app/ui3/ComposeLambda.kt shows it before 申请注销账号, and Delete is the app's delete icon elsewhere. Not certain.
 */
@Real("androidx.compose.material.icons.filled.DeleteKt")
public final class Z5_2 {
    private Z5_2() { }

    @Real(value = "getDelete", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
