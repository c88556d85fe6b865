package app.icons;

import remap.Real;

/**
 * Name map: Icons.Filled.Info (the getter InfoKt.getInfo, its unused receiver passed as null). ProductFormSlots' default case, which no constant reaches (they run 0 to 28); not certain.
 */
@Real("androidx.compose.material.icons.filled.InfoKt")
public final class FallbackIcons {
    private FallbackIcons() { }

    @Real(value = "getInfo", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static t1.f_2 getIcon() { throw null; }
}
