package app.ui;

import remap.Real;

/**
 * Name map: Icons.filled.Check (the getter CheckKt.getCheck, whose unused receiver R8 removed: passed as null). Worked out from where app/ui3/CheckInScreen.kt uses it (a done check-in or task) and from R8 naming the icon classes in alphabetical order; not certain.
 */
@Real("androidx.compose.material.icons.filled.CheckKt")
public final class G5_2 {
    private G5_2() { }

    @Real(value = "getCheck", desc = "(Landroidx/compose/material/icons/Icons$Filled;)Landroidx/compose/ui/graphics/vector/ImageVector;")
    public static androidx.compose.ui.graphics.vector.ImageVector a() { throw null; }
}
