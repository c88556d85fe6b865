package app.dispatch2;

import remap.Real;

/**
 * Name map: Icons.filled.Storefront (the getter StorefrontKt.getStorefront, whose unused receiver R8 removed: passed as null). Worked out from the group store not yet opened (app/ui3/ApprovalFieldsKt.kt) and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.StorefrontKt")
public final class F5_2 {
    private F5_2() { }

    @Real(value = "getStorefront", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
