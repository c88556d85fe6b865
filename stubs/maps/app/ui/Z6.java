package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.Inventory (the getter InventoryKt.getInventory, whose unused receiver R8 removed: passed as null). Worked out from the group store's empty product list (app/ui3/ApprovalFieldsKt.kt) and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.InventoryKt")
public final class Z6 {
    private Z6() { }

    @Real(value = "getInventory", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
