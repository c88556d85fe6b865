package app.ui;

import remap.Real;

/** Name map: Icons.Filled.Refresh (the getter RefreshKt.getRefresh, whose unused receiver is passed as null): the contacts page's load button. */
@Real("androidx.compose.material.icons.filled.RefreshKt")
public final class RefreshIcon {
    private RefreshIcon() { }

    @Real(value = "getRefresh", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static app.graphics.ImageVector get() { throw null; }
}
