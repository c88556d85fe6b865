package app.ui;

import remap.Real;

/**
 * Name map: Icons.Filled.AutoAwesome (the getter AutoAwesomeKt.getAutoAwesome, whose unused receiver R8 removed: passed as
 * null). Worked out from where it is used (the VIP badge of the me tab, the "all" signature category, the daily-login
 * task); not certain.
 */
@Real("androidx.compose.material.icons.filled.AutoAwesomeKt")
public final class U4_2 {
    private U4_2() { }

    @Real(value = "getAutoAwesome", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector m() { throw null; }
}
