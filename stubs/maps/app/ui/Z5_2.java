package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.DeleteForever (the getter DeleteForeverKt.getDeleteForever, whose unused receiver R8 removed:
 * passed as null). app.ui and i4 are one R8 package (see a6_2), whose a6_2 is Delete, so Z5_2, the name just before
 * it, is another class: R8 named the icon classes in alphabetical order, and DeleteForever is the one icon that sorts
 * directly before Delete. app/ui3/ComposeLambda.kt shows it before 申请注销账号 (the account deletion request).
 */
@Real("androidx.compose.material.icons.filled.DeleteForeverKt")
public final class Z5_2 {
    private Z5_2() { }

    @Real(value = "getDeleteForever", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
