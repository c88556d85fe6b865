package app.ui;

import remap.Real;

/**
 * Name map: Icons.Filled.Check (the getter CheckKt.getCheck, its unused receiver passed as null), as
 * app.ui.G5_2. Worked out from its one use, app/ui3/SelectableCard.kt: the white check of a selected
 * option's badge.
 */
@Real("androidx.compose.material.icons.filled.CheckKt")
public final class SelectedIcon {
    private SelectedIcon() { }

    @Real(value = "getCheck", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector vector() { throw null; }
}
