package app.ui;

import remap.Real;

/**
 * Name map: Icons.Filled.Close (the getter CloseKt.getClose, its unused receiver passed as null). ProductFormSlots 2 and 3: a 16-unit icon on a filled circle in the 20-unit button at the top end of an image tile (ImageListItem, out), which removes that image; not certain.
 */
@Real("androidx.compose.material.icons.filled.CloseKt")
public final class WalletIcons {
    private WalletIcons() { }

    @Real(value = "getClose", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static t1.f_2 getIcon() { throw null; }
}
