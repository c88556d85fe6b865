package app.ui;

import remap.Real;

/**
 * Name map: Icons.Filled.Store (the getter StoreKt.getStore, its unused receiver passed as null). ProductFormSlots 1, beside the shop's 店铺简介 field; not certain (no file in the build shows it).
 */
@Real("androidx.compose.material.icons.filled.StoreKt")
public final class ShopIcons {
    private ShopIcons() { }

    @Real(value = "getStore", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static t1.f_2 getIcon() { throw null; }
}
